package observer;

import androidx.lifecycle.Observer;

import app.membership.dialog.StateDialogParams;
import app.membership.flow.ActionCallback;
import app.membership.flow.MembershipViewObserver;
import kr.co.sysavan.pinkfongid.membership.data.State;
import kr.co.sysavan.pinkfongid.membership.ui.interactive.ProductActivity;
import ui.StateDialogs;

/** kind 10: shows the screen's error state (a failed page load) in the state dialog; its Retry is the first retry. */
public final class MessageObserver implements Observer<State> {
    public final int kind;
    public final ProductActivity host;

    public MessageObserver(int kind, ProductActivity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onChanged(State state) {
        if (state != null) {
            StateDialogs.show(new StateDialogParams(host, state, new ActionCallback(new MembershipViewObserver(host, host.getViewModel()), 1, 0)));
        }
    }
}
