/*
 * Loads the product page and runs store purchases for the product screen. loadProductPage turns a
 * successful page fetch into a ProductPage.Interactive, and loadProducts only delegates to it.
 * isSubscribed reads the cached owned items. purchase handles a Google request as two waits in a
 * row on Market.INSTANCE: first for the product's details, then for the billing flow's result.
 */
package domain

import android.app.Activity
import billing.g_2
import billing.k_2
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.sysavan.pinkfongid.membership.data.Market
import kr.co.sysavan.pinkfongid.membership.data.Product
import kr.co.sysavan.pinkfongid.membership.data.ProductPage
import kr.co.sysavan.pinkfongid.membership.data.Result
import kr.co.sysavan.pinkfongid.membership.data.State
import kr.co.sysavan.pinkfongid.membership.data.param.MarketPurchaseParams
import kr.co.sysavan.pinkfongid.membership.data.param.ProductDetailParams
import kr.co.sysavan.pinkfongid.membership.data.request.PurchaseRequest
import kr.co.sysavan.pinkfongid.membership.data.request.Request
import kr.co.sysavan.pinkfongid.membership.data.response.ProductPageResponse
import kr.co.sysavan.pinkfongid.membership.data.source.local.membership.MembershipCache
import kr.co.sysavan.pinkfongid.membership.data.source.remote.product.ProductRemote
import membership.PurchaseResult

/**
 * The product screen's repository: the product page from the product API, the subscription state
 * from the owned items cache (with its offline expiry) and market purchases through Market.INSTANCE.
 */
open class ProductUseCase(
    private val productRemote: ProductRemote,
    private val membershipCache: MembershipCache,
    private val request: Request,
) {
    suspend fun loadProductPage(): Result<ProductPage> {
        val result = productRemote.fetchProducts(request)
        // A success's data is cast to ProductPageResponse.Interactive. An error passes through
        // unchanged, and any other result becomes State.UnknownError.
        return when (result) {
            is Result.Success<*> -> {
                val page = result.data as ProductPageResponse.Interactive
                // A missing product list becomes an empty one, and products for which Product.from
                // returns null are left out.
                Result.Success(
                    ProductPage.Interactive(
                        page.products.orEmpty().mapNotNull { Product.from(it) },
                        page.displayItems,
                        page.promoCode,
                        page.promoResult,
                    ),
                )
            }
            is Result.Error -> result
            else -> Result.Error(State.UnknownError)
        }
    }

    suspend fun loadProducts(): Result<ProductPage> = loadProductPage()

    /** Subscribed while an owned subscription is cached and not past its offline expiry. */
    fun isSubscribed(): Boolean = membershipCache.ownedItems.orEmpty().any { it.productType?.contains("subs") == true }

    /** Buys the request's product in the store: its details first, then the billing flow. */
    @Suppress("UNCHECKED_CAST")
    suspend fun purchase(activity: Activity, request: PurchaseRequest): PurchaseResult {
        // Only Google requests are handled. Any other request ends at once with a PurchaseResult
        // built from k_2(-2, "Market not supported.") and null.
        val google = request as? PurchaseRequest.Google ?: return PurchaseResult(k_2(-2, "Market not supported."), null)
        // A productType containing "subs", such as "subs" or "auto_subs", is queried and bought as
        // a subscription. Anything else, such as "inapp", is treated as an in-app product.
        val type = if (google.productType.contains("subs")) "subs" else "inapp"
        val market = Market.INSTANCE
        // The details query reports through a callback, so the coroutine suspends until that
        // callback delivers its pair of status and product list.
        val details =
            suspendCancellableCoroutine { c ->
                market.queryProductDetails(ProductDetailParams.Google(listOf(google.productId), type) { c.resume(it as Pair<k_2, List<*>>) })
            }
        // If the first listed item is not a g_2.Details, or the list is empty, the purchase ends
        // with the query's status and null.
        val product = details.second.firstOrNull() as? g_2.Details ?: return PurchaseResult(details.first, null)
        return suspendCancellableCoroutine { c ->
            val done: (PurchaseResult) -> Unit = { c.resume(it) }
            // Subscriptions use the Subs params with null as the third argument, and other
            // products use NonConsume. Either way, the flow's callback resumes this coroutine with
            // its PurchaseResult.
            market.purchase(
                if (type == "subs") MarketPurchaseParams.Google.Subs(activity, product, null, done)
                else MarketPurchaseParams.Google.NonConsume(activity, product, done),
            )
        }
    }
}
