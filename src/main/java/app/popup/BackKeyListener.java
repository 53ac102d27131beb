package app.popup;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


/**
 * Key handler for the image popup. Only the back key is consumed.
 */
public final class BackKeyListener implements View.OnKeyListener {
    public final ImagePopupHandler popup;
    public final Function1<Object, Object> onPopupClosed;

    public BackKeyListener(ImagePopupHandler popup, PatcherEventAction onPopupClosed) {
        this.popup = popup;
        this.onPopupClosed = onPopupClosed;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        ImagePopupHandler handler = this.popup;
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Function1<Object, Object> closedCallback = this.onPopupClosed;
        Intrinsics.checkNotNullParameter(closedCallback, "$onPopupClosed");
        boolean handled = false;
        // Back key: consume it and close the popup when it is released.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handled = true;
            // The down event is consumed without closing, so one press reports exactly once.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                handler.dismiss();
                // Back counts as not confirmed, the same result as a non-OK hotspot.
                closedCallback.invoke(Boolean.FALSE);
            }
        }

        return handled;
    }
}
