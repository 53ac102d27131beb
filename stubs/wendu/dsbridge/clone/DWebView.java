// Stand-in for DSBridge's DWebView (bundled bridge copy, not served): a web view whose calls to the page
// wait in callInfoList until the page has loaded, then run on the main thread.
package wendu.dsbridge.clone;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

public class DWebView extends WebView {
    /** Call id counter. */
    public int callID;
    /** Calls made before the page is ready; null once it is. */
    public ArrayList callInfoList = new ArrayList();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ArrayList queued;
                synchronized (DWebView.this) {
                    queued = callInfoList;
                    callInfoList = null;
                }
                if (queued != null) {
                    for (Object call : queued) {
                        runOnMainThread(new EvaluateJavascriptTask(DWebView.this, String.format("window._handleMessageFromNative(%s)", call)));
                    }
                }
            }
        });
    }

    /** Runs on the main thread. */
    public final void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }
}
