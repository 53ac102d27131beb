// Stand-in for Play Billing's log-payload factory (shrunk name): plain host stand-in, no payload.
package billing;

public final class f0_2 {
    public static Object b(int reason, int api, k_2 result) {
        return null;
    }

    public static Object c(int api) {
        return null;
    }
}
