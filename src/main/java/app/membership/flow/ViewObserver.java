/*
 * LiveData observer whose kind, fixed at construction, picks the onChanged branch. Dialogs are
 * given a MembershipActionHandler on the same host, built with 0 for the state dialog and 6 for
 * product dialogs, and they all run over host.activity.
 */
package app.membership.flow;

import androidx.lifecycle.Observer;

import app.membership.dialog.ProductDialogParams;
import app.membership.dialog.ProductDialogResult;
import app.membership.dialog.ProductDialogs;
import app.membership.dialog.StateDialogParams;
import app.purchase.MembershipViewModel;
import kr.co.sysavan.pinkfongid.membership.data.Product;
import kr.co.sysavan.pinkfongid.membership.data.State;
import kr.co.sysavan.pinkfongid.membership.data.request.PurchaseRequest;
import ui.StateDialogs;

/**
 * kind 0: retries are used up, so the RetryOver dialog (Retry starts over). kind 1: the product's
 * notice dialog, or login when a product waits for it. kind 2: the purchase named by the event starts.
 */
public final class ViewObserver implements Observer<Object> {
    public final MembershipViewObserver host;
    public final int kind;

    public ViewObserver(MembershipViewObserver host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Kind 0 ignores the value, so any change shows the state dialog. Every kind other than 0
        // and 1 reaches the last branch, which casts the value to PurchaseRequest and
        // host.viewModel to MembershipViewModel.
        if (kind == 0) {
            StateDialogs.show(new StateDialogParams(host.activity, State.RetryOver, new MembershipActionHandler(host, 0)));
        } else if (kind == 1) {
            // A value that is not a Product throws ClassCastException.
            Product product = (Product) value;
            ProductDialogParams params = new ProductDialogParams(host.activity, product, new MembershipActionHandler(host, 6));
            // String.valueOf keeps a null status from throwing NullPointerException in the string
            // switch; a status without a case opens no dialog.
            switch (String.valueOf(product.getStatus())) {
                case Product.SCHEDULED_FOR_SALE: ProductDialogs.showScheduledForSaleDialog(params); break;
                case Product.NOT_SUPPORTED_COUNTRY: ProductDialogs.showNotSupportedCountryDialog(params); break;
                case Product.UPGRADABLE: ProductDialogs.showReadyForUpgradeDialog(params); break;
                case Product.PURCHASED_BY_OTHER_PID_REQUIRE_LOGIN: ProductDialogs.showPurchasedOtherPidLoginDialog(params); break;
                case Product.SUBSCRIBED: ProductDialogs.showSubscribedDialog(params); break;
                case Product.SUBSCRIBED_BY_OTHER_PID_ONLY: ProductDialogs.showSubscribedByOtherPidDialog(params); break;
                case Product.SUBSCRIBED_BY_OTHER_PID_REQUIRE_LOGIN: ProductDialogs.showSubscribedByOtherPidLoginDialog(params); break;
                // A purchase waiting for login (the purchase prompt's Login answer): login opens.
                default: params.callback.invoke(ProductDialogResult.Login);
            }
        } else {
            ((MembershipViewModel) host.viewModel).purchase(host.activity, (PurchaseRequest) value);
        }
    }
}
