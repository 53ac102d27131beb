/*
 * Reads the serialized builder back from the launching intent, builds the web view and loads the
 * builder's url into it. The public webView field is only set in onCreate, so it is null before
 * that runs.
 */
package webbrowser;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/** A full-screen web view showing the builder's url; back goes back in the page history first. */
public class WebViewActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewBuilder builder = (WebViewBuilder) getIntent().getSerializableExtra("FinestWebView");
        webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        if (builder != null) {
            webView.loadUrl(builder.url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
