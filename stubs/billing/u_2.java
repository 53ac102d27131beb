// Stand-in for Play Billing's PurchasesResult (shrunk name): plain holder.
// Its field b (List<com.android.billingclient.api.Purchase>) waits for that Purchase type.
package billing;

public class u_2 {
    public k_2 a;
}
