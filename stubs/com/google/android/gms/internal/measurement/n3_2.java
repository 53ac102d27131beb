// Stand-in for androidx.browser.customtabs.CustomTabsIntent (shrunk name): holds the custom-tabs Intent.
package com.google.android.gms.internal.measurement;

import android.content.Intent;

public final class n3_2 {
    public final Object G;

    public n3_2(Intent intent) {
        G = intent;
    }
}
