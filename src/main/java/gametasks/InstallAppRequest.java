/*
 * Opens the store page of appId in the market found by name through StoreLauncher.marketForId. A
 * UriModifier adds the utm_medium and utm_campaign query parameters to the page's URI. The
 * function returns Unit.
 */
package gametasks;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


import kr.co.sysavan.sscore.StoreLauncher;
import kr.co.sysavan.sscore.UriModifier;

/**
 * Opens the store page of appId on the store named by market; the utm values become the
 * store's referrer query.
 */
public final class InstallAppRequest extends Lambda<Object> implements Function0<Object> {
    public final String utmMedium;
    public final String utmCampaign;
    public final String market;
    public final String appId;

    public InstallAppRequest(String utmMedium, String utmCampaign, String market, String appId) {
        super(0);
        this.utmMedium = utmMedium;
        this.utmCampaign = utmCampaign;
        this.market = market;
        this.appId = appId;
    }

    @Override
    public Object invoke() {
        StoreLauncher.openMarketPage(StoreLauncher.marketForId(market), appId, false, new UriModifier() {
            @Override
            public Uri modify(Uri uri) {
                // For example, utmMedium "game" and utmCampaign "menu" add utm_medium=game and
                // utm_campaign=menu to whatever query the URI already has.
                return uri.buildUpon().appendQueryParameter("utm_medium", utmMedium).appendQueryParameter("utm_campaign", utmCampaign).build();
            }
        });
        return Unit.INSTANCE;
    }
}
