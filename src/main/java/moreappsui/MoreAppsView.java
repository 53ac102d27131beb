/*
 * Embeds a bridge web view in a FrameLayout and routes the page's calls to native code. The
 * constructor builds the web view, exposes Bridge to its script, attaches a lifecycle observer
 * holding this view, then loads the bundled page. Bridge methods hop to the main thread through
 * runOnMainThread before reading closeHandler or writing pendingMessage.
 */
package moreappsui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function0;

import kr.co.sysavan.SSGameAppLaunch;
import kr.co.sysavan.moreapps.MoreAppsView$ActivityOnResumeChecker;
import kr.co.sysavan.ssgamelib.R;

import org.json.JSONObject;

import base.ContextUtils;

import wendu.dsbridge.clone.DWebView;

/**
 * The more-apps page (res/raw/moreapps.html) in a bridge web view. The page calls
 * _dsbridge.close() and _dsbridge.install(json); an install request is kept in pendingMessage
 * until the activity resumes (see MoreAppsView$ActivityOnResumeChecker).
 */
@SuppressLint("ViewConstructor")
public final class MoreAppsView extends FrameLayout {
    /**
     * Bridge.install overwrites this on the main thread, so only the latest request is held.
     */
    public JSONObject pendingMessage;
    public final AppChecker appChecker = new AppChecker();
    public final WebViewHolder webViewHolder;
    /**
     * Null until setOnCloseMoreAppsHandler runs; a close() before that does nothing.
     */
    private Function0<?> closeHandler;

    /**
     * The activity must also be a LifecycleOwner, or the cast throws during construction.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public MoreAppsView(Activity activity) {
        super(activity);
        webViewHolder = new WebViewHolder(new DWebView(activity));
        addView(webViewHolder.webView);
        // Registered before the page loads, so its script can reach _dsbridge.
        webViewHolder.webView.addJavascriptInterface(new Bridge(), "_dsbridge");
        ((LifecycleOwner) activity).getLifecycle().addObserver(new MoreAppsView$ActivityOnResumeChecker(this));
        try (InputStream in = getResources().openRawResource(R.raw.moreapps)) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            webViewHolder.webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
        } catch (Exception e) {
            // A failed read aborts construction instead of leaving an empty view.
            throw new IllegalStateException(e);
        }
    }

    public void setOnCloseMoreAppsHandler(Function0<?> handler) {
        closeHandler = handler;
    }

    public static final class WebViewHolder {
        public final DWebView webView;

        WebViewHolder(DWebView webView) {
            this.webView = webView;
        }
    }

    /** Whether the app a page message names ("package", else a handler for "scheme") is on the device. */
    public static final class AppChecker {
        public boolean checkAppInstalled(JSONObject message) {
            return SSGameAppLaunch.isAppAvailable(Uri.parse(message.optString("scheme")), message.optString("package"));
        }
    }

    final class Bridge {
        @JavascriptInterface
        public void close() {
            // JavaScript-interface calls arrive on a background thread, hence the hop before
            // touching the handler.
            webViewHolder.webView.runOnMainThread(() -> {
                if (closeHandler != null) {
                    closeHandler.invoke();
                }
            });
        }

        /** Keeps the request and opens its "url" (the app's store page). */
        @JavascriptInterface
        public void install(String json) throws Exception {
            // Parsed before the hop, so malformed JSON throws here and nothing is stored or
            // opened.
            JSONObject message = new JSONObject(json);
            webViewHolder.webView.runOnMainThread(() -> {
                pendingMessage = message;
                ContextUtils.openUri(Uri.parse(message.optString("url")), null, false, 7);
            });
        }
    }
}
