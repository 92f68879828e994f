package unnamed;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * Receives a successful response with the body already parsed to a JSONObject.
 */
public interface JsonResponseHandler {

    public void onResponse(int statusCode, Header[] headers, JSONObject response);
}
