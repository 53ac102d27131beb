// Stand-in for androidx.browser's CustomTabsIntent.Builder as AppAuth gives it, under a readable name: hands on to the real one.
package browsertabs;

import android.content.Intent;

import androidx.browser.customtabs.CustomTabsIntent;

public final class TabIntentBuilder {
    private final CustomTabsIntent.Builder real;
    public final Intent intent = new Intent();

    public TabIntentBuilder(CustomTabsIntent.Builder real) {
        this.real = real;
    }

    /** Applies the options put on intent (the title visibility) to the real builder. */
    public void applyOptions() {
        real.setShowTitle(intent.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0) == 1);
    }

    public CustomTabsIntent build() {
        return real.build();
    }
}
