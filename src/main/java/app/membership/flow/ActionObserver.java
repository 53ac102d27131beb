package app.membership.flow;

import androidx.lifecycle.Observer;

/** Hands each event value to the handler; kind only tells the event sources apart. */
public final class ActionObserver implements Observer<Object> {
    public final int kind;
    public final MembershipActionHandler handler;

    public ActionObserver(int kind, MembershipActionHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onChanged(Object value) {
        handler.invoke(value);
    }
}
