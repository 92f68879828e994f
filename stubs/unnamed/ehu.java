// Stands in for the download library's download request: where from, where to, and who to tell.
package unnamed;

import android.net.Uri;

public class ehu {

    /** Priority of a request. */
    public enum a {
        LOW
    }

    Uri source;
    Uri destination;
    a priority;
    ehz retryPolicy;
    String tag;
    ehw listener;

    public ehu(Uri source) {
        this.source = source;
    }

    /** Sets the destination: a file path. */
    public ehu a(Uri destination) {
        this.destination = destination;
        return this;
    }

    /** Sets the priority; the queue runs requests in the order they came. */
    public ehu a(a priority) {
        this.priority = priority;
        return this;
    }

    public ehu a(ehz retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public ehu a(String tag) {
        this.tag = tag;
        return this;
    }

    public ehu a(ehw listener) {
        this.listener = listener;
        return this;
    }
}
