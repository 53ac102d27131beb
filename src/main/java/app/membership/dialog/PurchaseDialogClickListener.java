/*
 * Converts a button press in a purchase dialog into a PurchaseResult for the params callback, then
 * dismisses the dialog. The fixed index set by PurchaseDialogs picks the branch, and the which
 * argument is unused. Even indices 0 to 10 give case 1 with no product. Indices 1 and 9 give case
 * 3 with the params product. Indices 3, 5 and 7, and any other index, give case 2 with the
 * product.
 */
package app.membership.dialog;

import android.content.DialogInterface;

public final class PurchaseDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * PurchaseDialogs uses indices 0 to 5: cancel buttons take even values and action buttons odd
     * ones.
     */
    public final int index;
    public final PurchaseDialogParams params;

    public PurchaseDialogClickListener(PurchaseDialogParams params, int index) {
        this.index = index;
        this.params = params;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // A new PurchaseResult is built on each press.
        PurchaseResult result;

        switch(index) {

            // Case 1 carries a null product, so a receiver must check for null before reading it.
            case 0: {
                result = new PurchaseResult(1, null);
                // The callback is called without a null check, so the params must hold a non-null
                // handler.
                this.params.callback.invoke(result);
                dialog.dismiss();
                break;
            }
            case 1: {
                // The login button of showLoginRequired sends case 3 together with the product.
                result = new PurchaseResult(3, this.params.product);
                this.params.callback.invoke(result);
                dialog.dismiss();
                break;
            }
            case 2: {
                result = new PurchaseResult(1, null);
                this.params.callback.invoke(result);
                dialog.dismiss();
                break;
            }
            case 3: {
                // The purchase buttons of showPurchasable (3) and showAlreadyPurchased (5) send
                // case 2 with the product.
                result = new PurchaseResult(2, this.params.product);
                this.params.callback.invoke(result);
                dialog.dismiss();
                break;
            }
            case 4: {
                result = new PurchaseResult(1, null);
                this.params.callback.invoke(result);
                dialog.dismiss();
                break;
            }
            case 5: {
                result = new PurchaseResult(2, this.params.product);
                this.params.callback.invoke(result);
                dialog.dismiss();
                break;
            }
            case 6: {
                result = new PurchaseResult(1, null);
                this.params.callback.invoke(result);
                dialog.dismiss();
                break;
            }
            case 7: {
                result = new PurchaseResult(2, this.params.product);
                this.params.callback.invoke(result);
                dialog.dismiss();
                break;
            }
            case 8: {
                result = new PurchaseResult(1, null);
                this.params.callback.invoke(result);
                dialog.dismiss();
                break;
            }
            case 9: {
                result = new PurchaseResult(3, this.params.product);
                this.params.callback.invoke(result);
                dialog.dismiss();
                break;
            }
            case 10: {
                result = new PurchaseResult(1, null);
                this.params.callback.invoke(result);
                dialog.dismiss();
                break;
            }
            // Catches every index not listed above, so for example 11 or -1 still produces case 2
            // with the product.
            default: {
                result = new PurchaseResult(2, this.params.product);
                this.params.callback.invoke(result);
                dialog.dismiss();
            }
        }

    }
}
