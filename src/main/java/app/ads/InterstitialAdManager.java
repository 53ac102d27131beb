/*
 * Loads one interstitial for the activity, using the unit id from the app's string resources.
 * loadIfNeeded starts the request, and its callback writes back the shared interstitialAd and
 * isLoading fields.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Collection;

/** Keeps at most one interstitial loaded for the activity, and at most one load running. */
public final class InterstitialAdManager {
    private static final String TAG = "InterstitialAdManager";
    public final Activity activity;
    public final Collection testDeviceIds = new ArrayList();
    public InterstitialAd interstitialAd;
    public boolean isLoading;
    public boolean isShowing;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    public void loadIfNeeded() {
        if (interstitialAd != null || isLoading) {
            return;
        }
        // Set before the request so that calls made before a callback arrives return early.
        isLoading = true;
        InterstitialAd.load(activity, activity.getString(kr.co.sysavan.superphonics.R.string.interstitial_ad_unit_id), new InterstitialAd.LoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                isLoading = false;
            }

            @Override
            public void onAdFailedToLoad(String error) {
                // Clearing the flag while interstitialAd is still null lets the next loadIfNeeded
                // call try again.
                isLoading = false;
                Log.w(TAG, "interstitial load failed: " + error);
            }
        });
    }
}
