/*
 * Remembers the product whose purchase waited for login, and resumes that purchase when the login
 * activity returns. If no id was set, it is taken from the view model's pending product when asked
 * for. onActivityResult clears both the stored id and the pending product before deciding whether
 * to resume.
 */
package flow;

import android.app.Activity;
import android.content.Intent;

import kr.co.sysavan.pinkfongid.membership.data.Product;

/** Keeps the product whose purchase waits for login, and resumes it when login returns (request code 257). */
public final class ActivityResultDelegate {
    public static final int LOGIN_REQUEST_CODE = 257;
    public final ProductStateHandler handler;
    private String productForLoginAfterPurchase;

    public ActivityResultDelegate(ProductStateHandler handler) {
        this.handler = handler;
    }

    public String getProductForLoginAfterPurchase() {
        Product.Interactive pending = handler.viewModel.purchaseHandler.getPending();
        if (productForLoginAfterPurchase == null && pending != null) {
            // The in-app part's product id is used first, and the product's own id only when there
            // is no in-app part.
            productForLoginAfterPurchase = pending.getInApp() != null ? pending.getInApp().getProductId() : pending.getProductId();
        }
        return productForLoginAfterPurchase;
    }

    public void setProductForLoginAfterPurchase(String productId) {
        productForLoginAfterPurchase = productId;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE) {
            return;
        }
        String productId = getProductForLoginAfterPurchase();
        // Both are cleared whatever the result, so a cancelled login cannot resume this purchase
        // later.
        productForLoginAfterPurchase = null;
        handler.viewModel.purchaseHandler.setPending(null);
        if (resultCode == Activity.RESULT_OK && productId != null) {
            handler.resumePurchase(productId);
        }
    }
}
