/*
 * Watches the host lifecycle so that, on each resume, a message the web page left in the view's
 * pendingMessage is answered. If the view's appChecker reports the app named in that message as
 * installed, the message goes back to the page through the DWebView bridge. Either way the pending
 * message is then cleared. Every callback other than onResume is empty.
 */
package kr.co.sysavan.moreapps;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import moreappsui.MoreAppsView;

import org.json.JSONObject;

import wendu.dsbridge.clone.CallInfo;
import wendu.dsbridge.clone.DWebView;
import wendu.dsbridge.clone.EvaluateJavascriptTask;

public final class MoreAppsView$ActivityOnResumeChecker implements DefaultLifecycleObserver {
    public final MoreAppsView moreAppsView;

    public MoreAppsView$ActivityOnResumeChecker(MoreAppsView moreAppsView) {
        this.moreAppsView = moreAppsView;
    }

    // On resume, tells the page about the app it asked for once that app is installed.
    @Override
    public final void onResume(LifecycleOwner owner) {
        MoreAppsView moreAppsView = this.moreAppsView;
        JSONObject pending = moreAppsView.pendingMessage;
        if (pending != null) {
            if (moreAppsView.appChecker.checkAppInstalled(pending)) {
                DWebView webView = moreAppsView.webViewHolder.webView;
                Object[] args = new Object[1];
                JSONObject message = moreAppsView.pendingMessage;
                // The field is read again and asserted non-null because the install check above
                // only saw the earlier local copy.
                Intrinsics.checkNotNull(message);
                args[0] = message;
                // Locking the web view makes the callID increment and the choice between queueing
                // and evaluating one step, so no two calls share an ID.
                synchronized (webView) {
                    CallInfo callInfo = new CallInfo(++webView.callID, args);
                    ArrayList queue = webView.callInfoList;
                    // A non-null callInfoList means calls are being buffered for later delivery.
                    // With no list, the script is evaluated at once on the main thread.
                    if (queue != null) {
                        queue.add(callInfo);
                    } else {
                        String script = String.format("window._handleMessageFromNative(%s)", callInfo.toString());
                        webView.runOnMainThread(new EvaluateJavascriptTask(webView, script));
                    }
                }
            }
            // This is cleared even when the app is not installed, so each stored message is
            // checked on exactly one resume.
            this.moreAppsView.pendingMessage = null;
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }
}
