package billing

import com.google.android.gms.internal.play_billing.f_2
import kotlinx.coroutines.CoroutineScope
import kr.co.sysavan.pinkfongid.membership.data.param.ConsumeParams
import kr.co.sysavan.pinkfongid.membership.data.param.MarketPurchaseParams
import kr.co.sysavan.pinkfongid.membership.data.param.ProductDetailParams
import kr.co.sysavan.pinkfongid.membership.data.param.RestoreParams

/** Consumes the purchase of the product and hands the result on. */
class ConsumeCoroutine(
    private val billing: BillingClientWrapper,
    private val params: ConsumeParams.Google,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        params.onResult(billing.lifecycle.consumePurchase(params.productId))
    }
}

/** Queries the product details and hands the (result, list) pair on. */
class ProductDetailsCoroutine(
    private val params: ProductDetailParams.Google,
    private val billing: BillingClientWrapper,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val query = y_2()
        query.a = params.productIds
        query.b = params.productType
        params.onResult(billing.lifecycle.queryProductDetails(query))
    }
}

private suspend fun launchFlow(billing: BillingClientWrapper, params: MarketPurchaseParams.Google) {
    val productParams = g_2()
    productParams.a = params.productDetails
    productParams.b = params.offerToken
    val flowParams = i_2()
    flowParams.f = f_2(productParams)
    flowParams.g = ArrayList<Any?>()
    flowParams.e = androidx.activity.result.i_2()
    params.onResult(billing.lifecycle.launchBillingFlow(params.activity, flowParams))
}

/** Buys a subscription and hands the purchase update on. */
class SubsPurchaseCoroutine(
    private val billing: BillingClientWrapper,
    private val params: MarketPurchaseParams.Google.Subs,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = launchFlow(billing, params)
}

/** Buys a non-consumable product and hands the purchase update on. */
class NonConsumePurchaseCoroutine(
    private val billing: BillingClientWrapper,
    private val params: MarketPurchaseParams.Google.NonConsume,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = launchFlow(billing, params)
}

/** Restores from the current purchases (null when the store is not ready). */
class RestoreCoroutine(
    private val billing: BillingClientWrapper,
    private val params: RestoreParams.Google,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        params.onResult(billing.lifecycle.queryPurchases())
    }
}

/** Restores from the purchase history. */
class RestoreFallbackCoroutine(
    private val billing: BillingClientWrapper,
    private val params: RestoreParams.Google,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        params.onResult(billing.lifecycle.queryPurchaseHistory())
    }
}
