// Stand-in for Play Billing's PurchasesUpdatedListener (shrunk name): plain host stand-in.
// Its member o(k_2, List<com.android.billingclient.api.Purchase>) waits for that Purchase type.
package billing;

public interface v_2 {
}
