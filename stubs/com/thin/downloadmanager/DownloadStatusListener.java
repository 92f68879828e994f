// Stands in for the download library's status listener. Called on the main thread.
package com.thin.downloadmanager;

public interface DownloadStatusListener {

    /** The download is complete. */
    void onDownloadComplete(int id);

    /** The download failed: errorCode is the HTTP status, or -1 for an I/O error. */
    void onDownloadFailed(int id, int errorCode, String message);

    /** Progress; total is -1 when the server gives no length, and percent then stays 0. */
    void onProgress(int id, long total, long downloaded, int percent);
}
