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
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Uri data = getIntent().getData();
        WebViewBuilder builder = new WebViewBuilder(this);
        Boolean bool = Boolean.FALSE;
        builder.showToolbar = bool;
        builder.showMenu = bool;
        builder.showSwipeRefresh = bool;
        builder.showProgressBar = bool;
        builder.activityClass = PIDLocalWebBrowserImpl.class;
        builder.url = String.valueOf(data);
        builder.extraData = null;
        Context context = builder.context;
        builder.key = Integer.valueOf(System.identityHashCode(builder));
        List list = builder.listeners;
        if (!list.isEmpty()) {
            Integer num = builder.key;
            Intrinsics.checkNotNull(num);
            new ListenerBroadcaster(context, num.intValue(), list);
        }
        Intent intent = new Intent(context, builder.activityClass);
        intent.putExtra("FinestWebView", builder);
        intent.addFlags(268435456);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(builder.animationEnter, builder.animationExit);
        }
        finish();
    }
}
