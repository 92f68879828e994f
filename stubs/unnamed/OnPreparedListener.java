// Stands in for the video library's listener told when the video is ready to play.
package unnamed;

public interface OnPreparedListener {
    void onPrepared();
}
