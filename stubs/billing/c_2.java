// Temporary placeholder for Play Billing's BillingClientImpl (shrunk name, written elsewhere): dropped at merge.
package billing;

public class c_2 {
}
