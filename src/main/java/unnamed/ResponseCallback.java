package unnamed;

import cz.msebera.android.httpclient.Header;

/**
 * Receives a successful response with the body already decoded to a String.
 */
public interface ResponseCallback {

    public void onResponse(int statusCode, Header[] headers, String response);
}
