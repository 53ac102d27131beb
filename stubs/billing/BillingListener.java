// Stand-in for Play Billing's PurchasesUpdatedListener (host, readable name; type only).
package billing;

public interface BillingListener {
}
