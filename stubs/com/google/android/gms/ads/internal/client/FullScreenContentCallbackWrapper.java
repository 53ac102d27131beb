// Stand-in for the Mobile Ads full-screen content callback wrapper: a plain holder.
package com.google.android.gms.ads.internal.client;

public class FullScreenContentCallbackWrapper {
    public final Object callback;

    public FullScreenContentCallbackWrapper(Object fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }
}
