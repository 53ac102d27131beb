// Temporary placeholder for Play Billing's BillingResult (shrunk name, written elsewhere): dropped at merge.
package billing;

public class k_2 {
    public final int a;
    public final String b;

    public k_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
