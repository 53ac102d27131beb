package observer;

import androidx.lifecycle.Observer;

import app.membership.flow.MembershipActionHandler;
import app.membership.flow.MembershipViewObserver;
import kotlin.Pair;
import kr.co.sysavan.pinkfongid.membership.data.State;
import kr.co.sysavan.pinkfongid.membership.ui.interactive.ProductActivity;

/** kind 10: shows the screen's error state (a failed page load) as the stateEvent path does; its Retry is the first retry. */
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
            new MembershipActionHandler(new MembershipViewObserver(host, host.getViewModel()), 5).invoke(new Pair(state, 1));
        }
    }
}
