/*
 * Turns a button press in a product dialog into a ProductDialogResult, passes it to the params
 * callback, and then dismisses the dialog. Each listener gets a fixed index from a ProductDialogs
 * method. The switch reads that index, not the Android button position, to pick the result.
 * Indices 3, 11 and 13, and any index outside 0 to 14, yield Login; every other index yields
 * Confirm.
 */
package app.membership.dialog;

import android.content.DialogInterface;

public final class ProductDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Shared by all listeners of one dialog; its callback receives the result.
     */
    public final ProductDialogParams params;
    /**
     * Chooses the switch branch. For example, the cancel button of
     * showSubscribedByOtherPidLoginDialog uses 14, which yields Confirm, and its login button uses
     * 15, which yields Login.
     */
    public final int index;

    public ProductDialogClickListener(ProductDialogParams params, int index) {
        this.params = params;
        this.index = index;
    }

    /**
     * The position argument is never read. The callback is called without a null check, so it must
     * be non-null. It runs before dismiss, while the dialog is still showing.
     */
    @Override
    public final void onClick(DialogInterface dialog, int position) {

        ProductDialogResult confirm = ProductDialogResult.Confirm;
        ProductDialogResult login = ProductDialogResult.Login;

        switch (this.index) {
            case 0: {
                this.params.callback.invoke(confirm);
                dialog.dismiss();
                break;
            }
            case 1: {
                this.params.callback.invoke(confirm);
                dialog.dismiss();
                break;
            }
            case 2: {
                this.params.callback.invoke(confirm);
                dialog.dismiss();
                break;
            }
            case 3: {
                this.params.callback.invoke(login);
                dialog.dismiss();
                break;
            }
            case 4: {
                this.params.callback.invoke(confirm);
                dialog.dismiss();
                break;
            }
            case 5: {
                this.params.callback.invoke(confirm);
                dialog.dismiss();
                break;
            }
            case 6: {
                this.params.callback.invoke(confirm);
                dialog.dismiss();
                break;
            }
            case 7: {
                this.params.callback.invoke(confirm);
                dialog.dismiss();
                break;
            }
            case 8: {
                this.params.callback.invoke(confirm);
                dialog.dismiss();
                break;
            }
            case 9: {
                this.params.callback.invoke(confirm);
                dialog.dismiss();
                break;
            }
            case 10: {
                this.params.callback.invoke(confirm);
                dialog.dismiss();
                break;
            }
            case 11: {
                this.params.callback.invoke(login);
                dialog.dismiss();
                break;
            }
            case 12: {
                this.params.callback.invoke(confirm);
                dialog.dismiss();
                break;
            }
            case 13: {
                this.params.callback.invoke(login);
                dialog.dismiss();
                break;
            }
            case 14: {
                this.params.callback.invoke(confirm);
                dialog.dismiss();
                break;
            }
            // Index 15 reaches this branch, as does any other unlisted index; the result is Login.
            default: {
                params.callback.invoke(login);
                dialog.dismiss();
            }
        }
    }
}
