package kr.co.sysavan.pinkfongid.membership.data.param

import android.app.Activity
import billing.g_2
import membership.PurchaseResult

/** Consume the in-app purchase of one product; the result (or null) goes to onResult. */
sealed class ConsumeParams {
    class Google(val productId: String, val onResult: (Any?) -> Unit) : ConsumeParams()
}

/** Ask the store for the details of products of one type; the (result, list) pair goes to onResult. */
open class ProductDetailParams {
    class Google(val productIds: List<String>, val productType: String, val onResult: (Any?) -> Unit) :
        ProductDetailParams()
}

/** Buy one product with its store details and offer token; the purchase update goes to onResult. */
sealed class MarketPurchaseParams {
    sealed class Google(
        val activity: Activity,
        val productDetails: g_2.Details,
        val offerToken: String?,
        val onResult: (PurchaseResult) -> Unit,
    ) : MarketPurchaseParams() {
        class Subs(activity: Activity, productDetails: g_2.Details, offerToken: String?, onResult: (PurchaseResult) -> Unit) :
            Google(activity, productDetails, offerToken, onResult)

        class NonConsume(activity: Activity, productDetails: g_2.Details, onResult: (PurchaseResult) -> Unit) :
            Google(activity, productDetails, null, onResult)
    }
}

/** Restore from the current purchases (fromCurrentPurchases() true) or from the purchase history (false). */
sealed class RestoreParams {
    class Google(private val currentPurchases: Boolean, val onResult: (Any?) -> Unit) : RestoreParams() {
        fun fromCurrentPurchases(): Boolean = currentPurchases
    }
}

/** A market purchase asked for by the product screen. */
class PurchaseParams(val activity: Activity, val productId: String, val productType: String)
