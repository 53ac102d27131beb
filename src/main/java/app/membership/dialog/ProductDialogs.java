/*
 * Shows modal alert dialogs about a product's sale, country or subscription state, each built from
 * a ProductDialogParams. Every method builds an AlertDialog on params.context, sets one string
 * message and attaches buttons whose ProductDialogClickListener carries a fixed index. It then
 * makes the dialog non-cancelable and shows it. With back press and outside taps disabled, the
 * user leaves only through a button, and each button reports a result to the callback.
 */
package app.membership.dialog;

import androidx.appcompat.app.AlertDialog;

import kr.co.sysavan.ssgamelib.R;

public abstract class ProductDialogs {

    public static final void showScheduledForSaleDialog(ProductDialogParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.scheduled_for_sale);
        // setNegativeButton returns the same builder, so result and builder are one object. Index
        // 8 yields Confirm.
        AlertDialog.Builder result = builder.setNegativeButton(R.string.membership_confirm, new ProductDialogClickListener(params, 8));
        // Non-cancelable, so the dialog cannot close through back press or an outside touch, which
        // would skip the callback.
        result.setCancelable(false);
        result.show();
    }

    public static final void showNotSupportedCountryDialog(ProductDialogParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.not_supported_country);
        // Index 7 yields Confirm.
        AlertDialog.Builder result = builder.setNegativeButton(R.string.membership_confirm, new ProductDialogClickListener(params, 7));
        result.setCancelable(false);
        result.show();
    }

    public static final void showReadyForUpgradeDialog(ProductDialogParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.ready_for_down_up_grade);
        // Index 0 yields Confirm.
        AlertDialog.Builder result = builder.setNegativeButton(R.string.membership_confirm, new ProductDialogClickListener(params, 0));
        result.setCancelable(false);
        result.show();
    }

    // 로그인 요구
    public static final void showPurchasedOtherPidLoginDialog(ProductDialogParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.purchased_nc_item_by_other_pid_and_require_login);
        // Index 6 yields Confirm in ProductDialogClickListener.
        AlertDialog.Builder result = builder.setNegativeButton(R.string.membership_confirm, new ProductDialogClickListener(params, 6));
        result.setCancelable(false);
        result.show();
    }

    public static final void showSubscribedDialog(ProductDialogParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.common_subscribed_text);
        // Index 9 yields Confirm.
        AlertDialog.Builder result = builder.setNegativeButton(R.string.membership_confirm, new ProductDialogClickListener(params, 9));
        result.setCancelable(false);
        result.show();
    }

    public static final void showSubscribedByOtherPidDialog(ProductDialogParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.subscribed_subs_by_other_pid);
        // Index 1 yields Confirm.
        AlertDialog.Builder result = builder.setNegativeButton(R.string.membership_confirm, new ProductDialogClickListener(params, 1));
        result.setCancelable(false);
        result.show();
    }

    public static final void showSubscribedByOtherPidLoginDialog(ProductDialogParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        builder.setMessage(R.string.subscribed_subs_by_other_pid_and_require_login);
        // This is the only product dialog with two buttons. Cancel uses index 14 (Confirm), and
        // the login button uses index 15, which reaches the listener's default branch (Login).
        AlertDialog.Builder result = builder.setNegativeButton(R.string.membership_cancel, new ProductDialogClickListener(params, 14))
                .setPositiveButton(R.string.membership_do_login, new ProductDialogClickListener(params, 15));
        result.setCancelable(false);
        result.show();
    }
}
