/*
 * Starts membership with an enabled configuration and checks what initialize and start set up: the
 * holder's package name and debug flag, the Google use case and billing manager, the GOOGLE_PLAY
 * market and the pfm-os header. It then waits for the billing setup callback, which here reports
 * response 3, and last checks that test mode is off.
 */
package membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static kr.co.sysavan.testing.TestSupport.logged;
import static kr.co.sysavan.testing.TestSupport.waitFor;

import android.app.Application;

import kr.co.sysavan.pinkfongid.membership.data.Headers;
import kr.co.sysavan.pinkfongid.membership.data.Market;
import kr.co.sysavan.pinkfongid.membership_google.GoogleBillingManager;
import kr.co.sysavan.testing.AppProcessRunner;
import membership.google.GoogleMembershipUseCase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppProcessRunner.class)
public class MembershipStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Defaults are applied first and the option after, so the enabled flag given here is the last
     * value set on the builder.
     */
    private static ClientConfig config(boolean enabled) {
        MembershipConfigBuilder builder = Membership.newConfigBuilder();
        builder.useDefaults();
        builder.setOption(new MembershipOption(enabled));
        return builder.build();
    }

    @Test
    public void initializeFillsTheHolderAndConnectsToAStoreThatIsUnavailable() throws Exception {
        // isEnabled is expected to hold even before initialize is called.
        assertTrue(Membership.isEnabled());
        Membership.initialize(app, config(true));
        Membership.start();
        assertEquals(app.getPackageName(), MembershipHolder.INSTANCE.getAppPackageName());
        assertFalse(MembershipHolder.isDebug);
        assertTrue(MembershipHolder.INSTANCE.getUseCase().getMarketUseCase() instanceof GoogleMembershipUseCase);
        assertEquals(Market.GOOGLE_PLAY, Market.current);
        assertTrue(Market.Companion.getINSTANCE() instanceof GoogleBillingManager);
        assertEquals("android", Headers.params.get("pfm-os"));
        // Play Billing stand-in: BILLING_UNAVAILABLE (3).
        waitFor(() -> logged("onBillingSetupFinished: 3"));
        assertFalse(Membership.isTestMode());
    }
}
