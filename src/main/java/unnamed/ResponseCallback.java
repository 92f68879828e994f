package unnamed;

import cz.msebera.android.httpclient.Header;

/**
 * Receives a response with the body already decoded to a String; a failed request gives an empty one.
 */
public interface ResponseCallback {

    public void onResponse(int statusCode, Header[] headers, String response);
}
