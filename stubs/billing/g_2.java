// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (shrunk name): plain holder.
package billing;

import org.json.JSONObject;

public class g_2 {
    public Details a;
    public String b;

    public static final class Details {
        public JSONObject b;
        public String c;
        public String d;
        public String f;
        public String g;
    }
}
