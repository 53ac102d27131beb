package membership;

/** Whether membership runs; MainApplication gives the flag it also hands to push. */
public final class MembershipOption {
    public final boolean enabled;

    public MembershipOption(boolean enabled) {
        this.enabled = enabled;
    }
}
