/*
 * Shows a patcher event as an AlertDialog built from its title, message and button texts, and
 * routes button presses and dismissal to the given action through adapter objects. dismiss closes
 * the most recently created dialog.
 */
package app.popup;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import membership.ButtonAdapter;
import membership.DismissAdapter;

import patcher.EventDialog;
import patcher.PatcherEvent;

public final class DialogPopupHandler implements PopupHandler {
    public final Activity activity;
    public AlertDialog dialog;

    public DialogPopupHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean show(PatcherEvent event, PatcherEventAction action) {
        Intrinsics.checkNotNullParameter(event, "event");
        EventDialog eventDialog = event.dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage(eventDialog.message);
        builder.setTitle(eventDialog.title);
        String okText = eventDialog.okText;
        // An empty text leaves the button out, so with both texts empty the dialog has no buttons
        // and closes only by being dismissed.
        if (okText.length() > 0) {
            builder.setPositiveButton(okText, new ButtonAdapter(2, action));
        }

        String cancelText = eventDialog.cancelText;
        if (cancelText.length() > 0) {
            builder.setNegativeButton(cancelText, new ButtonAdapter(3, action));
        }

        builder.setOnDismissListener(new DismissAdapter(1, action));
        AlertDialog created = builder.create();
        // Shown unless the host activity is finishing.
        if (!this.activity.isFinishing()) {
            created.show();
        }
        // Stored even when it was not shown, and replaces any earlier dialog without dismissing
        // that one.
        this.dialog = created;
        return true;
    }

    @Override
    public final void dismiss() {
        AppCompatDialog current = this.dialog;
        // Null before the first show, so dismiss does nothing then.
        if (current != null) {
            current.dismiss();
        }
    }
}
