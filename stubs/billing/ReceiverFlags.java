// Stand-in for a Play Billing broadcast-manager static flag (host, readable name).
package billing;

public final class ReceiverFlags {
    public static boolean enabled;
}
