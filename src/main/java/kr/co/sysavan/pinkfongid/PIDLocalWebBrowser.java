/*
 * Opens the URI from the launching intent in PIDLocalWebBrowserImpl and then finishes, so this
 * activity only passes the request along. The WebViewBuilder is set up with the toolbar, menu,
 * swipe refresh and progress bar turned off. It then travels to the new activity as the
 * "FinestWebView" intent extra.
 */
package kr.co.sysavan.pinkfongid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import webbrowser.WebViewActivity;
import webbrowser.WebViewBuilder;

import weblisteners.ListenerBroadcaster;

public final class PIDLocalWebBrowser extends AppCompatActivity {

    public static final class PIDLocalWebBrowserImpl extends WebViewActivity {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        WebViewBuilder builder = new WebViewBuilder(this);
        builder.showToolbar = Boolean.FALSE;
        builder.showMenu = Boolean.FALSE;
        builder.showSwipeRefresh = Boolean.FALSE;
        builder.showProgressBar = Boolean.FALSE;
        builder.activityClass = PIDLocalWebBrowserImpl.class;
        // With no data URI, String.valueOf yields the text "null" as the URL.
        builder.url = String.valueOf(data);
        builder.extraData = null;
        Context context = builder.context;
        // The builder's identity hash becomes its key, so the ListenerBroadcaster and the started
        // activity refer to the same value.
        builder.key = Integer.valueOf(System.identityHashCode(builder));
        List listeners = builder.listeners;
        if (!listeners.isEmpty()) {
            Integer key = builder.key;
            Intrinsics.checkNotNull(key);
            new ListenerBroadcaster(context, key.intValue(), listeners);
        }
        Intent intent = new Intent(context, builder.activityClass);
        intent.putExtra("FinestWebView", builder);
        // NEW_TASK lets startActivity work from whatever context the builder holds, even one that
        // is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(builder.animationEnter, builder.animationExit);
        }
        // Finishing right after the launch keeps this activity out of the back stack.
        finish();
    }
}
