// Stand-in for Play Billing's PurchasesResult (shrunk name): plain holder of the result and purchases.
package billing;

import java.util.List;

public class u_2 {
    public final k_2 a;
    public final List<com.android.billingclient.api.Purchase> b;

    public u_2(k_2 a, List<com.android.billingclient.api.Purchase> b) {
        this.a = a;
        this.b = b;
    }
}
