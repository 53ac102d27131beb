package kr.co.sysavan.moreapps;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import moreappsui.MoreAppsView;

import org.json.JSONObject;

import wendu.dsbridge.clone.DWebView;
import wendu.dsbridge.clone.c_2;
import wendu.dsbridge.clone.g_2;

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
                MoreAppsView currentView = this.moreAppsView;
                DWebView webView = (DWebView) currentView.webViewHolder.webView;
                Object[] args = new Object[1];
                JSONObject message = currentView.pendingMessage;
                Intrinsics.checkNotNull(message);
                args[0] = message;
                synchronized (webView) {
                    g_2 callInfo = new g_2(++webView.H, args);
                    ArrayList queue = webView.K;
                    if (queue != null) {
                        queue.add(callInfo);
                    } else {
                        String script = String.format("window._handleMessageFromNative(%s)", callInfo.toString());
                        webView.i(new c_2(0, webView, script));
                    }
                }
            }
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
