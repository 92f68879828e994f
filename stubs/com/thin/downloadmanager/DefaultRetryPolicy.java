// Stands in for the download library's default retry policy: one more try, a second later.
package com.thin.downloadmanager;

public class DefaultRetryPolicy implements RetryPolicy {

    @Override
    public int getRetryCount() {
        return 1;
    }

    @Override
    public long getBackoffMillis() {
        return 1000;
    }
}
