/*
 * Maps a state through StateOrdinalMap's code table to one message, then picks the buttons: codes
 * 3 to 6 get Cancel and Retry, while codes 1, 2 and any other code get a single Confirm. Back and
 * outside touches do not close the dialog.
 */
package ui;

import androidx.appcompat.app.AlertDialog;
import app.membership.dialog.StateDialogClickListener;
import app.membership.dialog.StateDialogParams;
import app.membership.dialog.StateOrdinalMap;
import kr.co.sysavan.ssgamelib.R;

/** The error state dialog: a message per state; Cancel and Retry where a retry can help, else Confirm. */
public final class StateDialogs {
    private StateDialogs() {
    }

    public static void show(StateDialogParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        boolean retryable = false;
        int message;
        // Example: a state whose ordinal maps to code 4 shows the server-error message with Cancel
        // and Retry.
        switch (StateOrdinalMap.CODE_BY_ORDINAL[params.state.ordinal()]) {
            case 1: message = R.string.membership_state_bad_request; break;
            case 2: message = R.string.membership_state_unauthorized; break;
            case 3: message = R.string.membership_state_timeout; retryable = true; break;
            case 4: message = R.string.membership_state_server_error; retryable = true; break;
            case 5: message = R.string.membership_state_no_internet; retryable = true; break;
            case 6: message = R.string.membership_state_retry_over; retryable = true; break;
            default: message = R.string.membership_unknown_error;
        }
        builder.setMessage(message);
        if (retryable) {
            // The listener's index, not the button pressed, picks the answer: 0 is Cancel, 1 is
            // Retry and 4 is Confirm, as MembershipDialogsTest checks.
            builder.setNegativeButton(R.string.membership_cancel, new StateDialogClickListener(params, 0))
                    .setPositiveButton(R.string.membership_retry, new StateDialogClickListener(params, 1));
        } else {
            builder.setPositiveButton(R.string.membership_confirm, new StateDialogClickListener(params, 4));
        }
        builder.setCancelable(false);
        builder.show();
    }
}
