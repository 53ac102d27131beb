// Stand-in for Firebase Analytics' connector registrar (host library, not served): there is no analytics connector.
package com.google.firebase.analytics.connector.internal;

import androidx.appcompat.widget.e4_2;

public final class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(e4_2 container) {
        return null;
    }
}
