// Stand-in for the Mobile Ads InterstitialAd (shrunk name): never made, because ads never fill.
package k6;

import android.app.Activity;

public abstract class a_2 {
    public abstract void b(Activity activity);
}
