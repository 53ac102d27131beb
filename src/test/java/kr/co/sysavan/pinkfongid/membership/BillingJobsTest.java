/*
 * Runs the Google billing manager and its lifecycle singleton under Robolectric and checks what
 * each store call reports back. One test builds RSA-signed purchases and shows that purchase
 * processing counts one only when its signature verifies against the configured public key and its
 * other fields qualify. The other test sends each store operation through the manager and checks
 * the value its callback receives. Callback values are appended to one shared list in arrival
 * order, so the test waits on the list size before reading an index.
 */
package kr.co.sysavan.pinkfongid.membership;

import static kr.co.sysavan.testing.TestSupport.logged;
import static kr.co.sysavan.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.util.Base64;

import billing.g_2;
import com.android.billingclient.api.Purchase;
import config.BillingConfig;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kr.co.sysavan.pinkfongid.membership.data.param.ConsumeParams;
import kr.co.sysavan.pinkfongid.membership.data.param.MarketPurchaseParams;
import kr.co.sysavan.pinkfongid.membership.data.param.ProductDetailParams;
import kr.co.sysavan.pinkfongid.membership.data.param.RestoreParams;
import kr.co.sysavan.pinkfongid.membership_google.BillingClientLifecycle;
import kr.co.sysavan.pinkfongid.membership_google.GoogleBillingManager;
import kr.co.sysavan.testing.AppProcessRunner;
import membership.PurchaseResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppProcessRunner.class)
public class BillingJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by collect in the order the callbacks fire; JUnit 4 makes a new instance for each
     * test method, so every test starts with an empty list.
     */
    private final List<Object> results = new ArrayList<>();
    /**
     * Adapts the callback to the Kotlin Function1 type that the param classes take; Function1 must
     * return a value, hence Unit.INSTANCE.
     */
    private final Function1<Object, Unit> collect = r -> {
        results.add(r);
        return Unit.INSTANCE;
    };

    /**
     * Signs the JSON with SHA1withRSA and wraps it in a Purchase. With goodSignature false, the
     * text signed is json plus a trailing space, so the signature is well formed but does not
     * verify against json itself.
     */
    private static Purchase signed(KeyPair keys, String json, boolean goodSignature) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update((goodSignature ? json : json + " ").getBytes("UTF-8"));
        // NO_WRAP keeps the Base64 signature on one line with no newline characters.
        return new Purchase(json, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
    }

    @Test
    public void storeConnectionFindsNoStoreAndCountsOnlyVerifiedUnacknowledgedPurchases() throws Exception {
        // The constructor is called only for its side effects: afterwards the lifecycle singleton
        // must exist and the setup result must have been logged.
        new GoogleBillingManager(app);
        BillingClientLifecycle lifecycle = BillingClientLifecycle.INSTANCE;
        assertNotNull(lifecycle);
        assertTrue(logged("onBillingSetupFinished: 3"));

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // Only this purchase should be counted. Each of the other three differs in one respect: a
        // different purchaseState, acknowledged already true, or a signature made over altered
        // text.
        String unacknowledged = "{\"productId\":\"a\",\"purchaseState\":1,\"acknowledged\":false,\"token\":\"t1\"}";
        List<Purchase> purchases = List.of(
                signed(keys, unacknowledged, true),
                signed(keys, "{\"productId\":\"b\",\"purchaseState\":4,\"acknowledged\":false}", true),
                signed(keys, "{\"productId\":\"c\",\"purchaseState\":1,\"acknowledged\":true}", true),
                signed(keys, "{\"productId\":\"d\",\"purchaseState\":1,\"acknowledged\":false}", false));

        // Without the app's key (none ships) nothing is counted.
        lifecycle.processPurchases(purchases);
        // A fixed sleep rather than waitFor, because the check is that a log line does not appear;
        // 200 ms is how long the absence is watched.
        Thread.sleep(200);
        assertFalse(logged("token(s)"));

        // The static key now matches the signing key, so the same four purchases can verify; the
        // value stays set for any later test in the same process.
        BillingConfig.BASE_64_ENCODED_PUBLIC_KEY = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        lifecycle.processPurchases(purchases);
        // Exactly one token is expected: the well-signed, unacknowledged purchase with
        // purchaseState 1.
        waitFor(() -> logged("acknowledgeNonConsumablePurchases: 1 token(s)"));
    }

    @Test
    public void storeOperationsReachTheStandInAndEndNotPurchased() throws Exception {
        GoogleBillingManager manager = new GoogleBillingManager(app);
        // A created and started activity is needed because the purchase params take an Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Each call below adds one entry to results, so waiting for size n means the n-th callback
        // has arrived; consume reports null.
        manager.consume(new ConsumeParams.Google("a", collect));
        waitFor(() -> results.size() == 1);
        assertNull(results.get(0));

        // Product details arrive as a Pair of a result object and a product list, and the list is
        // empty here.
        manager.queryProductDetails(new ProductDetailParams.Google(List.of("a"), "subs", collect));
        waitFor(() -> results.size() == 2);
        Pair<?, ?> details = (Pair<?, ?>) results.get(1);
        assertEquals(-1, ((billing.k_2) details.getFirst()).a);
        assertTrue(((List<?>) details.getSecond()).isEmpty());

        // Both purchases are started before waiting, so their results may arrive in either order;
        // the loop applies the same checks to both.
        manager.purchase(new MarketPurchaseParams.Google.Subs(activity, new g_2.Details(), "offer", collect));
        manager.purchase(new MarketPurchaseParams.Google.NonConsume(activity, new g_2.Details(), collect));
        waitFor(() -> results.size() == 4);
        for (Object result : results.subList(2, 4)) {
            assertEquals(-1, ((PurchaseResult) result).getBillingResult().a);
            assertNull(((PurchaseResult) result).getPurchases());
        }

        // Restore with true reports null, while false reports a map keyed by product type whose
        // "inapp" entry holds an empty list.
        manager.restore(new RestoreParams.Google(true, collect));
        waitFor(() -> results.size() == 5);
        assertNull(results.get(4));
        manager.restore(new RestoreParams.Google(false, collect));
        waitFor(() -> results.size() == 6);
        billing.u_2 history = (billing.u_2) ((Map<?, ?>) results.get(5)).get("inapp");
        assertEquals(3, history.a.a);
        assertTrue(history.b.isEmpty());

        // The base ProductDetailParams, not its Google subtype, fails a Kotlin require() check,
        // whose default message is "Failed requirement.".
        try {
            manager.queryProductDetails(new ProductDetailParams());
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Failed requirement.", expected.getMessage());
        }
    }
}
