// Stands in for the download library's default retry policy: one more try, a second later.
package unnamed;

public class ehs implements ehz {

    @Override
    public int getRetryCount() {
        return 1;
    }

    @Override
    public long getBackoffMillis() {
        return 1000;
    }
}
