/*
 * Exercises the membership view model's purchase tasks and the product screen under Robolectric.
 * REST calls go to a local server started through MembershipDataJobsTest.startServer, and store
 * calls go through GoogleBillingManager, which completes no purchase here. Tests observe LiveData
 * events into lists and wait on their sizes, and read prompts through ShadowDialog's latest
 * dialog, so each step must have shown its dialog before the next lookup. openScreen and
 * openWhileServerDown bring ProductActivity to a known dialog; press then clicks a button and
 * drains the main looper.
 */
package kr.co.sysavan.pinkfongid.membership;

import static kr.co.sysavan.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.membership.flow.MembershipActionHandler;
import app.membership.flow.MembershipViewObserver;
import kr.co.sysavan.pinkfongid.PIDManagementActivity;
import kr.co.sysavan.pinkfongid.membership.ui.interactive.ProductActivity;
import org.json.JSONArray;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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
import org.robolectric.android.controller.ActivityController;
import purchase.ProductFragment;

/** The purchase tasks (P1-P5) and the product screen (job 5: J7, M1-M3). */
@RunWith(AppProcessRunner.class)
public class PurchaseTasksTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void productPageLoadsThenPurchaseRestoreAndRetryEndNotPurchased() throws Exception {
        // The require_login status is what makes the page load post the login message checked in
        // P1.
        MembershipStandInServer server = MembershipDataJobsTest.startServer(
                "[{\"product_id\":\"p1\",\"product_type\":\"subs\",\"title\":\"T\",\"status\":\"require_login\"}]");
        // Market.INSTANCE is static, so this manager also stays set for later tests in the
        // process.
        Market.INSTANCE = new GoogleBillingManager(app);
        ProductUseCase useCase = new ProductUseCase(new ProductRemoteImpl(),
                new MembershipCacheImpl(new PreferenceStorage(app)), new Request("google", app.getPackageName(), "en"));
        // The second argument is null; the page load starts on its own after construction, as the
        // first wait shows.
        MembershipViewModel vm = new MembershipViewModel(useCase, null);
        List<Object> messages = new ArrayList<>();
        List<Object> states = new ArrayList<>();
        List<Object> retryOver = new ArrayList<>();
        List<Object> selected = new ArrayList<>();
        // observeForever needs no lifecycle owner and receives every value, so each list records
        // its events in order.
        vm.messageResEvent.observeForever(messages::add);
        vm.stateEvent.observeForever(states::add);
        vm.retryEvent.observeForever(retryOver::add);
        vm.productEvent.observeForever(selected::add);

        // P1: the page is loaded on start; a product that needs login asks for it.
        waitFor(() -> vm.getProductItems().getValue() != null);
        Product.Interactive p1 = ((ProductItem) vm.getProductItems().getValue().get(0)).getProduct();
        assertEquals("p1", p1.getProductId());
        // Exactly one message so far, the login request for the require_login product, and loading
        // has already turned false.
        assertEquals(List.of(R.string.require_login_when_has_total_subs), messages);
        assertEquals(Boolean.FALSE, vm.loading.getValue());

        // P2: selecting by the store item id shows the product's prompt.
        vm.selectProductById("p1");
        waitFor(() -> selected.size() == 1);
        assertEquals(p1, selected.get(0));

        // P3: the store stand-in buys nothing, so the purchase ends in an error state.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        vm.purchase(activity, new PurchaseRequest.Google("p1", "subs"));
        waitFor(() -> vm.getState().getValue() == State.UnknownError);
        assertFalse(vm.getSubscriptionFlag().getValue() != null);

        // With the server stopped, the restore and retry calls below fail on the network.
        server.stop();
        // P4: a failed restore shows the fail message.
        vm.restore();
        // messages already holds the P1 message, so size 2 means the restore message has arrived.
        waitFor(() -> messages.size() == 2);
        assertEquals(R.string.restore_all_fail, messages.get(1));
        // P5: a failed retry asks again with the next attempt, until the fifth.
        vm.retry(3);
        waitFor(() -> states.size() == 1);
        assertEquals(new Pair<>(State.NotConnectedToInternet, 4), states.get(0));
        vm.retry(5);
        waitFor(() -> retryOver.size() == 1);
        assertEquals(1, states.size());
    }

    /**
     * Returns the message of the newest dialog, or null when none was shown or it is no longer
     * showing; the tests poll it, so null means not shown yet.
     */
    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    /**
     * Clicks a button of the newest dialog, which must be an AppCompat AlertDialog, then idles the
     * main looper so work posted by the click runs before the next check.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Starts the server with these products, opens ProductActivity with user_group g1, waits for
     * the single product button titled T and taps it, leaving that product's prompt showing. The
     * caller keeps the products array; the login test edits it afterwards and expects the next
     * page load to return the edited status.
     */
    private static ProductActivity openScreen(JSONArray products) throws Exception {
        MembershipDataJobsTest.startServer(products);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("user_group", "g1");
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        // The fragment's root view is the product list; it is looked up once and then polled while
        // the page loads.
        ViewGroup list = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("product_fragment").getView();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("T", ((Button) list.getChildAt(0)).getText().toString());
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Job 5: the screen loads the page, a tapped product gets its prompt, Purchase goes to the store, which sells nothing. */
    @Test
    public void productScreenShowsProductsAndPurchaseEndsUnpaid() throws Exception {
        ProductActivity activity = openScreen(new JSONArray("[{\"product_id\":\"p1\",\"product_type\":\"subs\",\"title\":\"T\",\"status\":\"purchasable\"}]"));
        assertEquals("g1", activity.getViewModel().userGroup.getValue());
        // A purchasable subs product gets this prompt; its positive button starts the purchase.
        assertEquals(activity.getString(R.string.subscribed_subs_but_can_purchase), latestDialogText());
        press(DialogInterface.BUTTON_POSITIVE);
        // The store completes no purchase, so the flow ends with the unknown-error dialog and
        // state and no subscription flag.
        waitFor(() -> activity.getString(R.string.membership_unknown_error).equals(latestDialogText()));
        assertEquals(State.UnknownError, activity.getViewModel().getState().getValue());
        assertEquals(null, activity.getViewModel().getSubscriptionFlag().getValue());
    }

    /** Recreated (e.g. on rotation), the screen keeps the one restored product list. */
    @Test
    public void recreatedScreenKeepsOneProductList() throws Exception {
        MembershipDataJobsTest.startServer("[]");
        ActivityController<ProductActivity> controller = Robolectric.buildActivity(ProductActivity.class).setup();
        // recreate() destroys and rebuilds the activity; the fragment manager restores the old
        // fragment, so a count of 2 would mean a second list was added on top.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProductFragment).count());
    }

    /** Each status gets its own prompt; a status no check knows, or no store item, gets the unavailable toast. */
    @Test
    public void promptFollowsTheProductStatus() {
        // Created but not set up; the AppCompat theme is set because AppCompat dialogs cannot be
        // built without one.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        MembershipActionHandler tapped = new MembershipActionHandler(new MembershipViewObserver(activity, null), 3);
        // Each row is product type, status and expected prompt. "purchased" gives the same
        // duplicate prompt for subs and consumables, and a consumable with a null status gets the
        // purchasable prompt.
        Object[][] cases = {
                {"subs", "purchasable", R.string.subscribed_subs_but_can_purchase},
                {"subs", "purchased", R.string.duplicate_subscribe},
                {"subs", "subscribed_by_other_pid", R.string.subscribed_subs_by_other_pid_but_can_purchase},
                {"subs", "require_login", R.string.require_login_when_purchase_subs},
                {"subs", "unsubscribed_by_other_pid", R.string.unsubscribed_subs_by_other_pid_and_require_login},
                {"nonconsumable", "purchased_by_other_pid", R.string.purchased_nc_item_by_other_pid_but_can_purchase},
                {"consumable", "purchased", R.string.duplicate_subscribe},
                {"consumable", null, R.string.subscribed_subs_but_can_purchase},
        };
        for (Object[] c : cases) {
            tapped.invoke(new Product.Interactive("p1", (String) c[0], "T", null, new Product.InApp("p1"), (String) c[1]));
            assertEquals(activity.getString((Integer) c[2]), latestDialogText());
            // Dismissed so the next row reads a newly shown dialog and not this one.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // No dialog in these two cases: a consumable that needs login, and a product without an
        // InApp entry, each show the unavailable toast; a count of 2 confirms that the second call
        // also showed one.
        tapped.invoke(new Product.Interactive("p1", "consumable", "T", null, new Product.InApp("p1"), "require_login"));
        assertEquals(activity.getString(R.string.membership_item_unavailable), ShadowToast.getTextOfLatestToast());
        tapped.invoke(new Product.Interactive("p2", "subs", "T", null, null, "purchasable"));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** Login first: the login prompt opens PID login; when it returns, the product is selected again with its new status. */
    @Test
    public void loginPromptOpensLoginAndResumesThePurchase() throws Exception {
        JSONArray products = new JSONArray("[{\"product_id\":\"p1\",\"product_type\":\"subs\",\"title\":\"T\",\"status\":\"require_login\"}]");
        ProductActivity activity = openScreen(products);
        assertEquals(activity.getString(R.string.require_login_when_purchase_subs), latestDialogText());
        press(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity shadow = shadowOf(activity);
        // The login screen is started asynchronously, so the test polls the queue before taking
        // the intent off it.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(257, login.requestCode);
        assertEquals(PIDManagementActivity.class.getName(), login.intent.getComponent().getClassName());
        // The product id stays recorded while login is open, so the purchase can be resumed when
        // the result returns.
        assertEquals("p1", activity.activityResultDelegate.getProductForLoginAfterPurchase());

        // Changing the shared array makes the next page load report purchasable, so seeing the
        // purchasable prompt proves the page was fetched again after login.
        products.getJSONObject(0).put("status", "purchasable");
        shadow.receiveResult(login.intent, Activity.RESULT_OK, null);
        waitFor(() -> activity.getString(R.string.subscribed_subs_but_can_purchase).equals(latestDialogText()));
    }

    /** A notice status gets its notice dialog in place of the prompt; the dialog's Login opens PID login. */
    @Test
    public void noticeDialogShowsAndItsLoginOpensLogin() throws Exception {
        ProductActivity activity = openScreen(new JSONArray(
                "[{\"product_id\":\"p1\",\"product_type\":\"subs\",\"title\":\"T\",\"status\":\"subscribed_by_other_pid_require_login\"}]"));
        assertEquals(activity.getString(R.string.subscribed_subs_by_other_pid_and_require_login), latestDialogText());
        // The positive button is the notice dialog's Login, which opens the same login request
        // code.
        press(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        assertEquals(257, shadow.getNextStartedActivityForResult().requestCode);
    }

    /** Opens the screen while the server is down: the failed page load's state dialog shows. */
    private static ProductActivity openWhileServerDown() throws Exception {
        MembershipDataJobsTest.startServer("[]").stop();
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class).setup().get();
        waitFor(() -> activity.getString(R.string.membership_state_no_internet).equals(latestDialogText()));
        return activity;
    }

    /** A failed page load shows the state dialog; its Retry loads the page once the server answers. */
    @Test
    public void failedLoadShowsTheStateDialogAndRetryLoadsThePage() throws Exception {
        ProductActivity activity = openWhileServerDown();
        // The server is restarted before Retry is pressed; the new clients answer, and the retried
        // load fills the list.
        MembershipDataJobsTest.startServer("[{\"product_id\":\"p1\",\"product_type\":\"subs\",\"title\":\"T\"}]");
        press(DialogInterface.BUTTON_POSITIVE);
        ViewGroup list = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("product_fragment").getView();
        waitFor(() -> list.getChildCount() == 1);
    }

    /** A retry that fails again asks again: the state dialog with Retry. */
    @Test
    public void failedRetryShowsTheRetryDialog() throws Exception {
        ProductActivity activity = openWhileServerDown();
        // Kept by reference because the dialog shown after the failed retry has the same text, so
        // identity is the only way to tell the two apart.
        Dialog first = ShadowDialog.getLatestDialog();
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> ShadowDialog.getLatestDialog() != first && latestDialogText() != null);
        assertEquals(activity.getString(R.string.membership_state_no_internet), latestDialogText());
        // The positive button's label shows that this is the Retry dialog.
        assertEquals(activity.getString(R.string.membership_retry),
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
