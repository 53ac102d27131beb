// StoreLauncher's uri modifier: openMarketPage hands it Uri.EMPTY and sends the encoded query of the uri it
// returns as the Play Store referrer. By default the uri stays unchanged.
package kr.co.sysavan.sscore;

import android.net.Uri;

public class UriModifier {
    protected UriModifier() {
    }

    public Uri modify(Uri uri) {
        return uri;
    }
}
