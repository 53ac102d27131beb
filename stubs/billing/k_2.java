// Stand-in for Play Billing's BillingResult (shrunk name): plain holder of response code and debug message.
package billing;

public final class k_2 {
    public final int a;
    public final String b;

    public k_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
