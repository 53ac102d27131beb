package flow;

import app.membership.dialog.StateDialogParams;
import app.purchase.MembershipViewModel;
import kr.co.sysavan.pinkfongid.membership.ui.interactive.ProductActivity;
import ui.StateDialogs;

/** Shows the outcome state of a purchase on the screen, and resumes a purchase once login returned. */
public final class ProductStateHandler {
    public final MembershipViewModel viewModel;

    public ProductStateHandler(MembershipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void attach(ProductActivity activity) {
        viewModel.getState().observe(activity, state -> {
            if (state != null) {
                StateDialogs.show(new StateDialogParams(activity, state, null));
            }
        });
    }

    /** Selects the product again: the page is reloaded for the logged-in user and its prompt shows. */
    public void resumePurchase(String productId) {
        viewModel.selectProductById(productId);
    }
}
