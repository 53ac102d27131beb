/*
 * Maps a button press in a state dialog to a StateDialogResult for an optional callback, and
 * dismisses the dialog in every branch. The index fixed at construction picks the result: 0 and 2
 * give Cancel, 1 and 3 give Retry, and 4 or any other index gives Confirm. Unlike the product and
 * purchase listeners, this one skips a null callback, so the dialog then simply closes.
 */
package app.membership.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class StateDialogClickListener implements DialogInterface.OnClickListener {

    public final StateDialogParams params;
    /**
     * Not range-checked; any value above 4 or below 0 lands in the default branch, so for example
     * 7 yields Confirm.
     */
    public final int index;

    public StateDialogClickListener(StateDialogParams params, int index) {
        this.params = params;
        this.index = index;
    }

    /**
     * The Android button id (which) is ignored, because the switch reads the index field. The
     * callback may be null, and the dialog is dismissed either way.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // All three results are read up front, though each branch uses one; they are enum
        // constants, so nothing is allocated.
        StateDialogResult confirm = StateDialogResult.Confirm;
        StateDialogResult retry = StateDialogResult.Retry;
        StateDialogResult cancel = StateDialogResult.Cancel;

        switch (this.index) {

            case 0: {
                // The callback is read into a local once, so the null check and the call see the
                // same reference.
                Function1<Object, Object> callback = this.params.callback;
                if (callback != null) {
                    callback.invoke(cancel);
                }
                // dismiss sits outside the null check, so the dialog closes even without a
                // callback.
                dialog.dismiss();
                break;
            }
            case 1: {
                Function1<Object, Object> callback = this.params.callback;
                if (callback != null) {
                    callback.invoke(retry);
                }
                dialog.dismiss();
                break;
            }
            case 2: {
                Function1<Object, Object> callback = this.params.callback;
                if (callback != null) {
                    callback.invoke(cancel);
                }
                dialog.dismiss();
                break;
            }
            case 3: {
                Function1<Object, Object> callback = this.params.callback;
                if (callback != null) {
                    callback.invoke(retry);
                }
                dialog.dismiss();
                break;
            }
            case 4: {
                Function1<Object, Object> callback = this.params.callback;
                if (callback != null) {
                    callback.invoke(confirm);
                }
                dialog.dismiss();
                break;
            }
            default: {
                Function1<Object, Object> callback = this.params.callback;
                if (callback != null) {
                    callback.invoke(confirm);
                }
                dialog.dismiss();
                break;
            }

        }

    }


}
