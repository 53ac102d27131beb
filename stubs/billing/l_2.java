// Stand-in for Play Billing's QueryPurchasesParams / QueryPurchaseHistoryParams / ConsumeParams (shrunk name): plain holder.
package billing;

public class l_2 {
    public String a;

    public l_2(int kind) {
    }

    public l_2(p6.d_2 builder) {
        a = builder.b;
    }
}
