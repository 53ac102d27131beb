// Stand-in for the Mobile Ads RequestConfiguration (shrunk name): a plain holder.
package a6;

import java.util.List;

public class p_2 {
    public final int a;
    public final int b;
    public final String c;
    public final List d;

    public p_2(int a, int b, String c, List d, o_2 personalizationState) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
