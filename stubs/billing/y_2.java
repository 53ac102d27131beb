// Stand-in for Play Billing's QueryProductDetailsParams (shrunk name): plain holder.
package billing;

public class y_2 {
    public java.util.List a;
    public String b;
}
