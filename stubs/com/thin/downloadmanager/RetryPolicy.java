// Stands in for the download library's retry policy: how often a failed download is tried again,
// and how long to wait before each new try.
package com.thin.downloadmanager;

public interface RetryPolicy {

    /** How many more tries after a failed first one. */
    int getRetryCount();

    /** Milliseconds to wait before trying again. */
    long getBackoffMillis();
}
