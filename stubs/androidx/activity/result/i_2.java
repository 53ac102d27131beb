// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (shrunk name): plain holder.
package androidx.activity.result;

public class i_2 {
    public Object I;
    public Object J;

    public int i() {
        return 0;
    }

    public int k() {
        return 0;
    }
}
