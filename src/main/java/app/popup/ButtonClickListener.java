/*
 * Click handler for one popup hotspot: it closes the popup, then reports through the close
 * callback whether the clicked hotspot was the confirming one.
 */
package app.popup;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class ButtonClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final ImagePopupHandler popup;
    public final Function1<Object, Object> onPopupClosed;

    public ButtonClickListener(ImagePopupHandler popup, PatcherEventAction onPopupClosed, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.popup = popup;
        this.onPopupClosed = onPopupClosed;
    }

    @Override
    public final void onClick(View view) {
        int index = this.buttonIndex;
        Function1<Object, Object> closedCallback = this.onPopupClosed;
        ImagePopupHandler handler = this.popup;
        // A null popup or callback fails here with NullPointerException before anything is
        // dismissed.
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(closedCallback, "$onPopupClosed");
        // Dismissal comes first, so the callback always runs with the popup already closed.
        handler.dismiss();
        // Index 0 is the OK hotspot; every other one closes without confirming.
        Boolean okClicked = Boolean.FALSE;
        switch (index) {
            case 0:
                okClicked = Boolean.TRUE;
                break;
            default:
                break;
        }

        closedCallback.invoke(okClicked);
    }
}
