// Stand-in for the Mobile Ads internal singleton that holds the request configuration: no ads service,
// so no settings binder.
package com.google.android.gms.ads.internal.client;

import java.util.ArrayList;

import com.google.android.gms.ads.RequestConfiguration;

public class MobileAdsSettings {
    private static final MobileAdsSettings INSTANCE = new MobileAdsSettings();
    public final Object lock = new Object();
    public MobileAdsSettingManagerBinder settingManager;
    public RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, new ArrayList(), RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT);

    public static MobileAdsSettings getInstance() {
        return INSTANCE;
    }
}
