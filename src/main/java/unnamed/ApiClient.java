package unnamed;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * Lazily created singleton around one AsyncHttpClient, like StringApiClient, but the body reaches
 * the handler as a JSONObject.
 */
public class ApiClient {

    private AsyncHttpClient client;
    private static ApiClient instance;

    protected ApiClient() {
        this.client = new AsyncHttpClient();
    }

    public static ApiClient getInstance() {
        if (instance == null)
            instance = new ApiClient();

        return instance;
    }

    public void fetch(String url, final JsonResponseHandler handler) {

        this.client.get(url, new JsonHttpResponseHandler() {

            // The handler is invoked only when the body is a JSON object.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                handler.onResponse(statusCode, headers, response);
            }
        });
    }
}
