// Stand-in for Play Billing's BillingClientStateListener (shrunk name): plain host stand-in.
package billing;

public interface e_2 {
    void n(k_2 result);
}
