// Stand-in for the Mobile Ads InterstitialAd (shrunk name): never made, because ads never fill.
package k6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
    public interface LoadCallback {
        void onAdLoaded(a_2 ad);

        void onAdFailedToLoad(String error);
    }

    public abstract void b(Activity activity);

    /** InterstitialAd.load: there is no ad server here, so every load ends in "no fill" (posted). */
    public static void load(Context context, String adUnitId, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad("No fill"));
    }
}
