// Stand-in for net.openid.appauth.TokenRequest.Builder (shrunk name): plain holder; its build member waits for a project type.
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.Map;

public class hq {
    public final Object configuration;
    public final String clientId;
    public String H;
    public String I;
    public Uri J;
    public String L;
    public String M;
    public String N;
    public Map<String, String> O;

    public hq(Object configuration, String clientId) {
        this.configuration = configuration;
        this.clientId = clientId;
    }
}
