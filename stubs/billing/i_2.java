// Stand-in for Play Billing's BillingFlowParams (shrunk name): plain holder.
package billing;

public class i_2 {
    public String a;
    public String b;
    public boolean c;
    public boolean d;
    public Object e;
    public Object f;
    public Object g;
}
