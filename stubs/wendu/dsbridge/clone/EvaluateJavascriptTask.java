// Stand-in for DWebView's evaluate-on-main-thread runnable (bundled bridge copy, written for real).
package wendu.dsbridge.clone;

import android.webkit.WebView;

public class EvaluateJavascriptTask implements Runnable {
    private final WebView view;
    private final String script;

    public EvaluateJavascriptTask(WebView view, String script) {
        this.view = view;
        this.script = script;
    }

    @Override
    public void run() {
        view.evaluateJavascript(script, null);
    }
}
