package app.membership.flow;

import androidx.lifecycle.Observer;

import app.membership.dialog.ProductDialogResult;
import app.membership.dialog.StateDialogParams;
import app.purchase.MembershipViewModel;
import kr.co.sysavan.pinkfongid.membership.data.State;
import kr.co.sysavan.pinkfongid.membership.data.request.PurchaseRequest;
import ui.StateDialogs;

/**
 * kind 0: retries are used up, so the RetryOver dialog (Retry starts over). kind 1: a product waits
 * for login, so login opens. kind 2: the purchase named by the event starts.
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
        if (kind == 0) {
            StateDialogs.show(new StateDialogParams(host.activity, State.RetryOver, new MembershipActionHandler(host, 0)));
        } else if (kind == 1) {
            new MembershipActionHandler(host, 6).c(ProductDialogResult.Login);
        } else {
            ((MembershipViewModel) host.viewModel).purchase(host.activity, (PurchaseRequest) value);
        }
    }
}
