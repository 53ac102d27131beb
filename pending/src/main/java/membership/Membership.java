package membership;

import android.app.Application;

import kr.co.sysavan.pinkfongid.membership.data.Market;
import kr.co.sysavan.sscore.ReadTestModeFlag;

/** The membership module's entry, set up by MainApplication at start. */
public final class Membership {
    private Membership() {
    }

    public static MembershipConfigBuilder newConfigBuilder() {
        return new MembershipConfigBuilder();
    }

    /** Membership runs when a store's classes are bundled: the probe MembershipInitializer makes. */
    public static boolean isEnabled() {
        for (Market market : new Market[]{Market.AMAZON, Market.GOOGLE_PLAY}) {
            try {
                Class.forName(market.getStoreClassName());
                return true;
            } catch (ClassNotFoundException ignored) {
                // not bundled
            }
        }
        return false;
    }

    /** Sets up the REST clients, store, headers, sign-in session and use cases, when enabled. */
    public static void initialize(Application app, ClientConfig config) {
        if (config.option.enabled) {
            new MembershipInitializer(app, config);
        }
    }

    /**
     * The store connection is already started by the market manager that initialize made (its
     * lifecycle observer connects when the process starts); skipped when initialize was.
     */
    public static void start() {
    }

    /** A trusted sibling app has turned test mode on. */
    public static boolean isTestMode() {
        return (Boolean) m9.c1_2.e0(new ReadTestModeFlag(null));
    }
}
