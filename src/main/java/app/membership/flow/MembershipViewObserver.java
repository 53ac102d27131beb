/*
 * Binds a view model's event streams to reactions on an activity. Each observe method subscribes
 * one stream with the activity as owner. ViewObserver takes this object and a case number, while
 * ActionObserver wraps a MembershipActionHandler whose caseId picks the reaction. No call order is
 * enforced, and a stream is subscribed only when its method is called.
 */
package app.membership.flow;

import androidx.fragment.app.FragmentActivity;

import viewmodel.MembershipBaseViewModel;

import app.purchase.MembershipViewModel;

public final class MembershipViewObserver {
    public final FragmentActivity activity;
    public final MembershipBaseViewModel viewModel;

    /**
     * The view model is stored as its base type, and MembershipActionHandler case 2 casts it back
     * to MembershipViewModel.
     */
    public MembershipViewObserver(FragmentActivity activity, MembershipViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    public final void observePurchase() {
        viewModel.purchaseEvent.observe(activity, new ViewObserver(this, 2));
    }

    public final void observeMessage() {
        viewModel.messageEvent.observe(activity, new ActionObserver(3, new MembershipActionHandler(this, 1)));
    }

    public final void observeProduct() {
        viewModel.productEvent.observe(activity, new ActionObserver(4, new MembershipActionHandler(this, 3)));
    }

    public final void observeErrorCode() {
        viewModel.messageResEvent.observe(activity, new ActionObserver(1, new MembershipActionHandler(this, 4)));
    }

    public final void observeState() {
        viewModel.stateEvent.observe(activity, new ActionObserver(2, new MembershipActionHandler(this, 5)));
    }

    public final void observeRetry() {
        viewModel.retryEvent.observe(activity, new ViewObserver(this, 0));
    }

    public final void observeDialogAction() {
        viewModel.dialogActionEvent.observe(activity, new ViewObserver(this, 1));
    }
}
