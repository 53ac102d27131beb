// Stand-in for Play Billing's PurchasesUpdatedListener (shrunk name): plain host stand-in.
package billing;

public interface v_2 {
    void o(k_2 result, java.util.List<com.android.billingclient.api.Purchase> purchases);
}
