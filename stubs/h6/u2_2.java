// Stand-in for the Mobile Ads RequestConfigurationParcel (shrunk name): a plain holder.
package h6;

import a6.p_2;

public class u2_2 {
    public final p_2 a;

    public u2_2(p_2 configuration) {
        a = configuration;
    }
}
