package unnamed;

/**
 * Reports on a download: done, failed, and progress.
 */
public interface StatusCallback {

    public void onStatusUpdate(int id);

    public void onStatusError(int id, int errorCode, String errorMessage);

    public void onStatusProgress(int id, long currentBytes, long totalBytes, int percent);
}
