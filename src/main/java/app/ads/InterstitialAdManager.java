package app.ads;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

/** Keeps at most one interstitial loaded for the activity, and at most one load running. */
public final class InterstitialAdManager {
    private static final String TAG = "InterstitialAdManager";
    public final Activity activity;
    public final Collection testDeviceIds = new ArrayList();
    public k6.a_2 interstitialAd;
    public boolean isLoading;
    public boolean isShowing;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    public void loadIfNeeded() {
        if (interstitialAd != null || isLoading) {
            return;
        }
        isLoading = true;
        k6.a_2.load(activity, activity.getString(kr.co.sysavan.superphonics.R.string.interstitial_ad_unit_id), new k6.a_2.LoadCallback() {
            @Override
            public void onAdLoaded(k6.a_2 ad) {
                interstitialAd = ad;
                isLoading = false;
            }

            @Override
            public void onAdFailedToLoad(String error) {
                isLoading = false;
                Log.w(TAG, "interstitial load failed: " + error);
            }
        });
    }
}
