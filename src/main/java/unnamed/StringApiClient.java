/*
 * Wraps one shared AsyncHttpClient in a lazily created singleton and offers a single asynchronous
 * GET whose body reaches a ResponseCallback as text. The first getInstance call creates the
 * client, and later calls reuse it.
 */
package unnamed;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

public class StringApiClient {

    private AsyncHttpClient client;
    private static StringApiClient instance;

    protected StringApiClient() {
        this.client = new AsyncHttpClient();
    }

    public static StringApiClient getInstance() {
        if (instance == null)
            instance = new StringApiClient();

        return instance;
    }

    public void fetch(String url, final ResponseCallback callback) {

        this.client.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {

                    // The bytes are decoded as UTF-8 whatever charset the response headers name.
                    String response = new String(binaryData, "UTF-8");

                    // Success and failure both end in onResponse, so a caller can tell them apart
                    // only by statusCode.
                    callback.onResponse(statusCode, headers, response);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRetry(int retryNo) {

            }

            // On failure the callback gets an empty body, so the caller stops waiting.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onResponse(statusCode, headers, "");
            }


        });
    }
}
