/*
 * Holds the context, the State a dialog describes and an optional callback, shared by the dialog's
 * StateDialogClickListener instances. Unlike the product and purchase params, the callback is a
 * plain Function1 and may be null. equals, hashCode and toString cover all three fields.
 */
package app.membership.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import kr.co.sysavan.pinkfongid.membership.data.State;

public final class StateDialogParams {

    public final Context context;
    public final State state;
    public final Function1<Object, Object> callback;

    /**
     * callback may be null; the listener and hashCode both handle that case.
     */
    public StateDialogParams(FragmentActivity context, State state, Function1<Object, Object> callback) {
        this.context = context;
        this.state = state;
        this.callback = callback;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StateDialogParams)) {
            return false;
        } else {
            StateDialogParams otherParams = (StateDialogParams)other;
            if (!Intrinsics.areEqual(this.context, otherParams.context)) {
                return false;
            } else if (this.state != otherParams.state) {
                return false;
            } else {
                return Intrinsics.areEqual(this.callback, otherParams.callback);
            }
        }
    }

    @Override
    public final int hashCode() {
        // context and state must be non-null here. Only the callback is null-guarded, and it adds
        // 0 when absent.
        int contextHash = this.context.hashCode();
        int result = (contextHash * 31 + this.state.hashCode()) * 31;
        Function1<Object, Object> callback = this.callback;
        return result + (callback == null ? 0 : callback.hashCode());
    }

    @Override
    public final String toString() {
        return "Params(context=" + this.context + ", state=" + this.state + ", callback=" + this.callback + ")";
    }
}
