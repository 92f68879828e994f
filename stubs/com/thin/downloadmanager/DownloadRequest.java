// Stands in for the download library's download request: where from, where to, and who to tell.
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {

    /** Priority of a request. */
    public enum Priority {
        LOW
    }

    Uri source;
    Uri destination;
    Priority priority;
    RetryPolicy retryPolicy;
    Object downloadContext;
    DownloadStatusListener listener;

    public DownloadRequest(Uri source) {
        this.source = source;
    }

    /** Sets the destination: a file path. */
    public DownloadRequest setDestinationURI(Uri destination) {
        this.destination = destination;
        return this;
    }

    /** Sets the priority; the queue runs requests in the order they came. */
    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    /** Sets an object of the caller's own, kept with the request. */
    public DownloadRequest setDownloadContext(Object downloadContext) {
        this.downloadContext = downloadContext;
        return this;
    }

    public DownloadRequest setDownloadListener(DownloadStatusListener listener) {
        this.listener = listener;
        return this;
    }
}
