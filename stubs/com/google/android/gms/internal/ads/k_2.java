// Stand-in for a merged ads Runnable (shrunk name): kind 8 runs an OMID script on the WebView's thread.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class k_2 implements Runnable {
    private final Object view;
    private final Object script;
    private final int kind;

    public k_2(Object owner, Object view, Object script, int kind) {
        this.view = view;
        this.script = script;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8 && view != null) {
            ((WebView) view).evaluateJavascript((String) script, null);
        }
    }
}
