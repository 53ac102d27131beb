// Stand-in for Play Billing's QueryPurchaseHistoryParams (shrunk name): a plain holder.
package t2;

import billing.l_2;

public final class a_2 {
    public final l_2 a;

    public a_2(l_2 params) {
        a = params;
    }
}
