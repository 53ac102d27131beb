package app.popup;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;

import alert.AlertBuilder;
import alert.AlertDialog;
import alert.AlertParams;
import alert.DialogBase;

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
        int type = eventDialog.type;
        Activity host;
        // The same activity builds the dialog and hosts its display.
        AlertBuilder builder = new AlertBuilder(host = this.activity);
        AlertParams params = builder.params;
        params.message = eventDialog.message;
        builder.setTitle(eventDialog.title);
        String okText = eventDialog.okText;
        // An empty label leaves that button out, so a dialog can have no OK or no cancel button.
        if (okText.length() > 0) {
            ButtonAdapter okListener = new ButtonAdapter(2, action);
            params.positiveText = okText;
            params.positiveListener = okListener;
        }

        String cancelText = eventDialog.cancelText;
        if (cancelText.length() > 0) {
            ButtonAdapter cancelListener = new ButtonAdapter(3, action);
            params.negativeText = cancelText;
            params.negativeListener = cancelListener;
        }

        // The buttons and the dismiss listener all report to the same action.
        params.dismissListener = new DismissAdapter(1, action);
        AlertDialog created = builder.create();
        Intrinsics.checkNotNullExpressionValue(created, "show$lambda$3");
        // Shown unless the host activity is finishing.
        if (!host.isFinishing()) {
            created.show();
        }
        // Stored only after showing, so dismiss() before any show() does nothing.
        this.dialog = created;
        return true;
    }

    @Override
    public final void dismiss() {
        // Holds only the most recently shown dialog and is null until the first show().
        DialogBase current = this.dialog;
        if (current != null) {
            current.dismiss();
        }
    }
}
