// Stand-in for Play Billing's canned BillingResults (shrunk name): plain host stand-in.
package billing;

public final class h0_2 {
    public static final k_2 c = a(3, "Billing service unavailable on device.");
    public static final k_2 d = a(5, "Client is already in the process of connecting to billing service.");
    public static final k_2 f = a(-2, "Client does not support extra params.");
    public static final k_2 i = a(0, "");
    public static final k_2 j = a(-1, "Service connection is disconnected.");
    public static final k_2 k = a(-3, "Timeout communicating with service.");
    public static final k_2 l = a(-2, "Client does not support subscriptions.");
    public static final k_2 n = a(-2, "Client does not support multi-item purchases.");
    public static final k_2 o = a(-2, "Client does not support offer_id_token.");
    public static final k_2 p = a(-2, "Client does not support ProductDetails.");
    public static final k_2 r = a(5, "No purchases updated listener.");

    public static k_2 a(int code, String message) {
        return new k_2(code, message);
    }
}
