/*
 * Bundles the context a product dialog is built on, the product it concerns and the callback that
 * receives its ProductDialogResult. One instance goes to a ProductDialogs method and is shared by
 * every button listener of that dialog. equals, hashCode and toString work over all three fields.
 */
package app.membership.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.membership.flow.MembershipActionHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import kr.co.sysavan.pinkfongid.membership.data.Product;

public final class ProductDialogParams {

    public final Context context;
    public final Product product;
    public final Function1<Object, Object> callback;

    /**
     * A FragmentActivity is stored as a plain Context and a MembershipActionHandler as a
     * Function1, so the handler type must implement Function1.
     */
    public ProductDialogParams(FragmentActivity context, Product product, MembershipActionHandler callback) {
        this.context = context;
        this.product = product;
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProductDialogParams)) {
            return false;
        } else {
            ProductDialogParams otherParams = (ProductDialogParams)other;
            if (!Intrinsics.areEqual(this.context, otherParams.context)) {
                return false;
            } else if (!Intrinsics.areEqual(this.product, otherParams.product)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.callback, otherParams.callback);
            }
        }
    }

    /**
     * Calls hashCode on each field directly, so a null field throws here, while equals accepts
     * nulls through Intrinsics.areEqual. The factor 31 combines the three hashes in field order.
     */
    @Override
    public final int hashCode() {
        int contextHash = this.context.hashCode();
        return (contextHash * 31 + this.product.hashCode()) * 31 + this.callback.hashCode();
    }

    @Override
    public final String toString() {
        return "Params(context=" + this.context + ", product=" + this.product + ", callback=" + this.callback + ")";
    }
}
