// Stands in for the video library's listener told when the video has played to the end.
package unnamed;

public interface OnCompletionListener {
    void onCompletion();
}
