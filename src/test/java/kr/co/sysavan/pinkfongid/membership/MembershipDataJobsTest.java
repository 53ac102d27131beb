/*
 * Tests the membership data layer: the owned-item cache kept in preference storage, and the REST
 * clients aimed at a local server. startServer replaces the static Api.MEMBERSHIP and Api.PRODUCT
 * services and Server.productBaseOverride, so every later REST call in the process goes to that
 * server until startServer runs again; the purchase tests reuse it. The cache test drives one
 * MembershipCacheImpl through a chain of writes in which each step depends on the stored state the
 * previous step left.
 */
package kr.co.sysavan.pinkfongid.membership;

import static kr.co.sysavan.testing.TestSupport.block;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kr.co.sysavan.pinkfongid.membership.data.OwnedItem;
import kr.co.sysavan.pinkfongid.membership.data.Result;
import kr.co.sysavan.pinkfongid.membership.data.State;
import kr.co.sysavan.pinkfongid.membership.data.request.Request;
import kr.co.sysavan.pinkfongid.membership.data.request.restapi.OwnedItemRequest;
import kr.co.sysavan.pinkfongid.membership.data.response.OwnedItemResponse;
import kr.co.sysavan.pinkfongid.membership.data.response.ProductPageResponse;
import kr.co.sysavan.pinkfongid.membership.data.source.local.PreferenceStorage;
import kr.co.sysavan.pinkfongid.membership.data.source.local.membership.MembershipCacheImpl;
import kr.co.sysavan.pinkfongid.membership.data.source.local.product.ProductCacheImpl;
import kr.co.sysavan.pinkfongid.membership.data.source.remote.Api;
import kr.co.sysavan.pinkfongid.membership.data.source.remote.MembershipRemoteImpl;
import kr.co.sysavan.pinkfongid.membership.data.source.remote.ProductRemoteImpl;
import kr.co.sysavan.pinkfongid.membership.data.source.remote.membership.MembershipApiService;
import kr.co.sysavan.pinkfongid.membership.data.source.remote.product.ProductApiService;
import kr.co.sysavan.testing.AppProcessRunner;
import membership.ClientConfig;
import membership.Server;
import membershipserver.MembershipStandInServer;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppProcessRunner.class)
public class MembershipDataJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Points the REST clients at the stand-in server, as MembershipInitializer builds them. */
    static MembershipStandInServer startServer(String productsJson) throws Exception {
        // Parses the product list first, so malformed JSON throws JSONException before any global
        // client is replaced.
        return startServer(new JSONArray(productsJson));
    }

    /**
     * The server is created before the globals are changed, so a failure there leaves the previous
     * clients in place.
     */
    static MembershipStandInServer startServer(JSONArray products) throws Exception {
        MembershipStandInServer server = new MembershipStandInServer(products);
        Server.productBaseOverride = server.baseUrl();
        // Both Retrofit builders below are built fresh from this one config, with a 5000 timeout
        // and the server's base URL.
        ClientConfig config = new ClientConfig(Server.LIVE, new ClientConfig.Endpoint(server.baseUrl()), new ClientConfig.Timeout(5000));
        Api.MEMBERSHIP = Api.createBaseRetrofitBuilder(config).baseUrl(config.membership.baseUrl).build().create(MembershipApiService.class);
        Api.PRODUCT = Api.createBaseRetrofitBuilder(config).baseUrl(config.server.productBaseUrl()).build().create(ProductApiService.class);
        return server;
    }

    @Test
    public void ownedItemsAreCachedUntilTheOfflineExpiry() {
        PreferenceStorage storage = new PreferenceStorage(app);
        MembershipCacheImpl cache = new MembershipCacheImpl(storage);
        OwnedItem item = new OwnedItem("p1", "subs", "google", 10L, 7L);
        // The list holds a duplicate and a null to test the clean-up later. While no expiry in the
        // future is set, nothing comes back: both the read and the stored key are null.
        cache.setOwnedItems(new ArrayList<>(Arrays.asList(item, item, null)));
        assertNull(cache.getOwnedItems());
        assertNull(storage.getString(MembershipCacheImpl.OWNED_ITEM));

        // With an expiry one hour ahead, the same list reads back as one item: the duplicate and
        // the null are gone, and the stored JSON array has length 1.
        cache.setOwnedItems(new ArrayList<>(Arrays.asList(item, item, null)));
        cache.setOfflineExpiresDate(System.currentTimeMillis() / 1000 + 3600);
        assertEquals(List.of(item), cache.getOwnedItems());
        assertEquals(1, new com.google.gson.Gson().fromJson(storage.getString(MembershipCacheImpl.OWNED_ITEM), List.class).size());

        // Expiry is in epoch seconds; one second in the past already counts as expired, and the
        // stored items are gone too.
        cache.setOfflineExpiresDate(System.currentTimeMillis() / 1000 - 1);
        assertNull(cache.getOwnedItems());
        assertNull(storage.getString(MembershipCacheImpl.OWNED_ITEM));

        cache.setOfflineExpiresDate(System.currentTimeMillis() / 1000 + 3600);
        // Corrupt stored JSON reads as null and the bad value is removed instead of an exception
        // being thrown.
        storage.putString2(MembershipCacheImpl.OWNED_ITEM, "{not json");
        assertNull(cache.getOwnedItems());
        assertNull(storage.getString(MembershipCacheImpl.OWNED_ITEM));

        cache.setRgToken("rg");
        // clear() resets the expiry to -1 and removes the rg token.
        cache.clear();
        assertEquals(-1, storage.getOfflineExpiresDate());
        assertNull(cache.getRgToken());
        // Cleared, then the expiry set before any new items: no items rather than a crash.
        cache.setOfflineExpiresDate(System.currentTimeMillis() / 1000 + 3600);
        assertNull(cache.getOwnedItems());
        // Clearing the product cache leaves the literal string "null" under interactive_page_v4
        // rather than removing the key.
        new ProductCacheImpl(storage, Server.LIVE).clear();
        assertEquals("null", storage.getString("interactive_page_v4"));
    }

    @Test
    public void restCallsReachTheStandInServerAndAFailedCallIsNotAMember() throws Exception {
        MembershipStandInServer server = startServer("[{\"product_id\":\"p1\",\"product_type\":\"subs\",\"title\":\"T\"}]");
        MembershipRemoteImpl membership = new MembershipRemoteImpl();
        // One request object serves both the membership check and the product page call below.
        Request request = new Request("google", app.getPackageName(), "en");
        try {
            // block runs the suspend call to completion; a successful call yields Result.Success
            // carrying the parsed response.
            Result.Success owned = (Result.Success) block((scope, c) -> membership.fetchOwnedItems(
                    new OwnedItemRequest("google", app.getPackageName(), null, true), c));
            assertTrue(((OwnedItemResponse) owned.getData()).getOwnedItems().isEmpty());
            // checkMembership returns a plain Boolean, not a Result.
            assertEquals(false, block((scope, c) -> membership.checkMembership(request, c)));

            Result.Success page = (Result.Success) block((scope, c) -> new ProductRemoteImpl().fetchProducts(request, c));
            ProductPageResponse.Interactive products = (ProductPageResponse.Interactive) page.getData();
            assertEquals("p1", products.getProducts().get(0).getProductId());
            // The server records request lines in arrival order: index 0 is the owned-items call,
            // index 2 the product page, and the membership check in between takes index 1.
            assertTrue(server.requests.get(0).startsWith("GET /api/appservice/v1/owned_items/google/" + app.getPackageName() + "?show_all=true"));
            assertTrue(server.requests.get(2).startsWith("GET /api/v3/products?app_identifier="));
        } finally {
            // In finally so the server is stopped even when an assertion fails.
            server.stop();
        }
        // With the server stopped, the same client reports State.NotConnectedToInternet in a
        // Result.Error, and checkMembership returns false instead of throwing.
        Result.Error failed = (Result.Error) block((scope, c) -> membership.fetchOwnedItems(
                new OwnedItemRequest("google", app.getPackageName(), "rg", false), c));
        assertEquals(State.NotConnectedToInternet, failed.getState());
        assertEquals(false, block((scope, c) -> membership.checkMembership(request, c)));
    }
}
