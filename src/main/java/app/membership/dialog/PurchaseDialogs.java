/*
 * Shows the non-cancelable two-button dialogs of the purchase flow. Each has a cancel button with
 * an even index and an action button with an odd index, both wired to PurchaseDialogClickListener.
 * Only the message and labels differ per method. The listener turns the pressed index into a
 * PurchaseResult for the callback.
 */
package app.membership.dialog;

import androidx.appcompat.app.AlertDialog;

import kr.co.sysavan.ssgamelib.R;

public abstract class PurchaseDialogs {

    public static final void showLoginRequired(PurchaseDialogParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.require_login_when_purchase_subs);
        // Cancel sends case 1 without a product; login sends case 3 with it.
        AlertDialog.Builder result = builder.setNegativeButton(R.string.membership_cancel, new PurchaseDialogClickListener(params, 0))
                .setPositiveButton(R.string.membership_do_login, new PurchaseDialogClickListener(params, 1));
        result.setCancelable(false);
        result.show();
    }

    public static final void showPurchasable(PurchaseDialogParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.subscribed_subs_but_can_purchase);
        AlertDialog.Builder result = builder.setNegativeButton(R.string.membership_cancel, new PurchaseDialogClickListener(params, 2))
                .setPositiveButton(R.string.membership_purchase, new PurchaseDialogClickListener(params, 3));
        result.setCancelable(false);
        result.show();
    }

    public static final void showAlreadyPurchased(PurchaseDialogParams params) {

        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.duplicate_subscribe);
        // The negative button carries the cancel-purchase label but yields the same case 1 as the
        // other cancels.
        AlertDialog.Builder result = builder.setNegativeButton(R.string.membership_cancel_purchase, new PurchaseDialogClickListener(params, 4))
                .setPositiveButton(R.string.membership_purchase, new PurchaseDialogClickListener(params, 5));
        result.setCancelable(false);
        result.show();
    }
}
