package dialog;

import androidx.fragment.app.FragmentActivity;

/** The step before a market purchase: the prompt was answered with Purchase, so the purchase starts. */
public final class PrePurchaseStep {
    public final FragmentActivity activity;
    public final Runnable listener;
    public final Object cancelAction;

    public PrePurchaseStep(FragmentActivity activity, Runnable listener, Object cancelAction) {
        this.activity = activity;
        this.listener = listener;
        this.cancelAction = cancelAction;
    }

    public void show() {
        listener.run();
    }
}
