package app.membership.flow;

import androidx.fragment.app.FragmentActivity;

import viewmodel.MembershipBaseViewModel;

import app.purchase.MembershipViewModel;

import event.LiveEvent;

/**
 * Binds the view model's LiveEvents to the activity as lifecycle owner. The numbers given to
 * ViewObserver and ActionObserver select their behaviour.
 */
public final class MembershipViewObserver {
    public final FragmentActivity activity;
    public final MembershipBaseViewModel viewModel;

    /**
     * The parameter type guarantees the cast back to MembershipViewModel in
     * MembershipActionHandler case 2.
     */
    public MembershipViewObserver(FragmentActivity activity, MembershipViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    public final void observePurchase() {
        LiveEvent event = viewModel.purchaseEvent;
        event.observe(activity, new ViewObserver(this, 2));
    }

    public final void observeMessage() {
        LiveEvent event = viewModel.messageEvent;
        event.observe(activity, new ActionObserver(3, new MembershipActionHandler(this, 1)));
    }

    public final void observeProduct() {
        LiveEvent event = viewModel.productEvent;
        event.observe(activity, new ActionObserver(4, new MembershipActionHandler(this, 3)));
    }

    public final void observeErrorCode() {
        LiveEvent event = viewModel.messageResEvent;
        event.observe(activity, new ActionObserver(1, new MembershipActionHandler(this, 4)));
    }

    public final void observeState() {
        LiveEvent event = viewModel.stateEvent;
        event.observe(activity, new ActionObserver(2, new MembershipActionHandler(this, 5)));
    }

    public final void observeRetry() {
        LiveEvent event = viewModel.retryEvent;
        event.observe(activity, new ViewObserver(this, 0));
    }

    public final void observeDialogAction() {
        LiveEvent event = viewModel.dialogActionEvent;
        event.observe(activity, new ViewObserver(this, 1));
    }
}
