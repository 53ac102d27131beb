/*
 * An immutable pair of a result case code and an optional product, handed to the purchase
 * callback. PurchaseDialogClickListener creates codes 1 to 3 and pairs code 1 with a null product.
 */
package app.membership.dialog;

import enums.Cases;

import hashing.CaseHash;
import kotlin.jvm.internal.Intrinsics;

import kr.co.sysavan.pinkfongid.membership.data.Product;

public final class PurchaseResult {

    public final int resultCase;
    public final Product product;

    public PurchaseResult(int resultCase, Product product) {
        this.resultCase = resultCase;
        this.product = product;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PurchaseResult)) {
            return false;
        } else {
            PurchaseResult otherResult = (PurchaseResult)other;
            // Equal only when the case codes match and the products match, with null equal to
            // null.
            return this.resultCase != otherResult.resultCase ? false : Intrinsics.areEqual(this.product, otherResult.product);
        }
    }

    @Override
    public final int hashCode() {
        // The case is hashed through CaseHash and named through Cases in toString. A null product
        // adds 0 to the hash.
        int caseHash = CaseHash.hash(this.resultCase);
        Product product = this.product;
        return caseHash * 31 + (product == null ? 0 : product.hashCode());
    }

    @Override
    public final String toString() {
        return "ReturnData(case=" + Cases.name(this.resultCase) + ", product=" + this.product + ")";
    }
}
