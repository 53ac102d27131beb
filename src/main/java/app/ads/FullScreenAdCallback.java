package app.ads;

import callbacks.AdResultCallback;

import game.AdShowResult;

/** The ads SDK's full-screen content callback: turns the end of a shown ad into its result. */
public final class FullScreenAdCallback {
    public final AdResultCallback callback;

    public FullScreenAdCallback(AdResultCallback callback) {
        this.callback = callback;
    }

    public void onAdDismissedFullScreenContent() {
        callback.invoke(AdShowResult.Shown);
    }

    public void onAdFailedToShowFullScreenContent(String error) {
        callback.invoke(AdShowResult.FailToShow);
    }
}
