// Stand-in for a Play Billing broadcast-manager callback (host, readable name; type only).
package billing;

public interface BillingCallback {
}
