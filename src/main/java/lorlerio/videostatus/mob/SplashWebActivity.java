/*
 * Activity whose whole content is a WebView that loads the refer page when it is created.
 */
package lorlerio.videostatus.mob;

import android.os.Bundle;
import android.webkit.WebView;

import unnamed.BaseActivity;

/**
 * Shows the server's refer page in a WebView.
 */
public class SplashWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code, with no layout file.
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("http://statusapp.example/videostatus/refer.html");
    }
}
