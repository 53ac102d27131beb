package membership;

/** Builds the membership configuration that Membership.initialize hands to MembershipInitializer. */
public final class MembershipConfigBuilder {
    private Server server;
    private MembershipOption option = new MembershipOption(false);

    /** The production servers. */
    public void useDefaults() {
        server = Server.PRODUCTION;
    }

    public void setOption(MembershipOption option) {
        this.option = option;
    }

    public ClientConfig build() {
        return new ClientConfig(server, option);
    }
}
