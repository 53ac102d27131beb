package kr.co.sysavan.pinkfongid.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import app.purchase.MembershipViewModel;
import catalog.ProductItem;
import domain.ProductUseCase;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kr.co.sysavan.pinkfongid.membership.data.Market;
import kr.co.sysavan.pinkfongid.membership.data.Product;
import kr.co.sysavan.pinkfongid.membership.data.State;
import kr.co.sysavan.pinkfongid.membership.data.request.PurchaseRequest;
import kr.co.sysavan.pinkfongid.membership.data.request.Request;
import kr.co.sysavan.pinkfongid.membership.data.source.local.PreferenceStorage;
import kr.co.sysavan.pinkfongid.membership.data.source.local.membership.MembershipCacheImpl;
import kr.co.sysavan.pinkfongid.membership.data.source.remote.ProductRemoteImpl;
import kr.co.sysavan.pinkfongid.membership_google.GoogleBillingManager;
import kr.co.sysavan.ssgamelib.R;
import kr.co.sysavan.testing.AppProcessRunner;
import membershipserver.MembershipStandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppProcessRunner.class)
public class PurchaseTasksTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void productPageLoadsThenPurchaseRestoreAndRetryEndNotPurchased() throws Exception {
        MembershipStandInServer server = MembershipDataJobsTest.startServer(
                "[{\"product_id\":\"p1\",\"product_type\":\"subs\",\"title\":\"T\",\"status\":\"require_login\"}]");
        Market.INSTANCE = new GoogleBillingManager(app);
        ProductUseCase useCase = new ProductUseCase(new ProductRemoteImpl(() -> "token"),
                new MembershipCacheImpl(new PreferenceStorage(app)), new Request("google", app.getPackageName(), "en"));
        MembershipViewModel vm = new MembershipViewModel(useCase, null);
        List<Object> messages = new ArrayList<>();
        List<Object> states = new ArrayList<>();
        List<Object> retryOver = new ArrayList<>();
        List<Object> selected = new ArrayList<>();
        vm.messageResEvent.observeForever(messages::add);
        vm.stateEvent.observeForever(states::add);
        vm.retryEvent.observeForever(retryOver::add);
        vm.productEvent.observeForever(selected::add);

        // P1: the page is loaded on start; a product that needs login asks for it.
        BillingJobsTest.waitFor(() -> vm.getProductItems().getValue() != null);
        Product.Interactive p1 = ((ProductItem) vm.getProductItems().getValue().get(0)).getProduct();
        assertEquals("p1", p1.getProductId());
        assertEquals(List.of(R.string.require_login_when_has_total_subs), messages);
        assertEquals(Boolean.FALSE, vm.loading.getValue());

        // P2: selecting by the store item id shows the product's prompt.
        vm.selectProductById("p1");
        BillingJobsTest.waitFor(() -> selected.size() == 1);
        assertEquals(p1, selected.get(0));

        // P3: the store stand-in buys nothing, so the purchase ends in an error state.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        vm.purchase(activity, new PurchaseRequest.Google("p1", "subs"));
        BillingJobsTest.waitFor(() -> vm.getState().getValue() == State.UnknownError);
        assertFalse(vm.getSubscriptionFlag().getValue() != null);

        server.stop();
        // P4: a failed restore shows the fail message.
        vm.restore();
        BillingJobsTest.waitFor(() -> messages.size() == 2);
        assertEquals(R.string.restore_all_fail, messages.get(1));
        // P5: a failed retry asks again with the next attempt, until the fifth.
        vm.retry(3);
        BillingJobsTest.waitFor(() -> states.size() == 1);
        assertEquals(new Pair<>(State.NotConnectedToInternet, 4), states.get(0));
        vm.retry(5);
        BillingJobsTest.waitFor(() -> retryOver.size() == 1);
        assertEquals(1, states.size());
    }
}
