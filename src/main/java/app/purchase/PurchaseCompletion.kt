/*
 * Runs purchaseWork on the dispatcher, clears the loading flag, then handles the result. Only a
 * Success with no state refreshes the products, reports the purchase through
 * MembershipViewModel.purchaseComplete with the bought product's title, in-app ID and description
 * plus the current price and currency, and sets subscriptionFlag. A Success that carries a state,
 * or an Error, only publishes that state.
 */
package app.purchase

import kotlinx.coroutines.withContext
import kr.co.sysavan.pinkfongid.membership.data.Product
import kr.co.sysavan.pinkfongid.membership.data.ProductPage
import kr.co.sysavan.pinkfongid.membership.data.Result
import kr.co.sysavan.pinkfongid.membership.data.findProduct
import kr.co.sysavan.pinkfongid.membership.data.request.PurchaseRequest

internal suspend fun purchaseCompletion(viewModel: MembershipViewModel, request: PurchaseRequest) {
    viewModel.apply {
        val result = withContext(dispatcher) { purchaseWork(viewModel, request) }
        loading.value = false
        when (result) {
            is Result.Success -> {
                if (null == result.state) {
                    val page = result.data
                    require(page is ProductPage.Interactive)
                    // Read before the new products are applied; the flag set below uses it so it
                    // is raised only when the user was not subscribed beforehand.
                    val oldSubs = repository.isSubscribed()
                    val products = page.products
                    applyProducts(products)
                    applyProductList(products)
                    // For a Google request the type comes from the request; for an Amazon request
                    // it is the matching product's type, or an empty string when no product
                    // matches, which makes the subscription check false.
                    val sku = when (request) {
                        is PurchaseRequest.Google -> request.productType
                        is PurchaseRequest.Amazon -> {
                            val products = (result.data as ProductPage.Interactive).products
                            (findProduct(request.productId, products) as Product.Interactive?)?.productType ?: ""
                        }
                    }
                    // Both fall back to "0" when the view model holds no value.
                    val givenPrice = priceAmount.value ?: "0"
                    val givenCurrency = currencyCode.value ?: "0"
                    when (request) {
                        is PurchaseRequest.Google -> {
                            val products = (result.data as ProductPage.Interactive).products
                            val product = findProduct(request.productId, products) as Product.Interactive?
                            if (product != null) {
                                val skuTitle = product.title
                                val inAppId = product.inApp?.productId ?: ""
                                val description = product.description ?: ""
                                // Reached only when the product is found; a missing in-app ID or
                                // description is passed as an empty string.
                                MembershipViewModel.purchaseComplete(givenCurrency, givenPrice, skuTitle, inAppId, description)
                            }
                        }
                        is PurchaseRequest.Amazon -> {
                            val products = (result.data as ProductPage.Interactive).products
                            val product = findProduct(request.productId, products) as Product.Interactive?
                            if (product != null) {
                                val skuTitle = product.title
                                val inAppId = product.inApp?.productId ?: ""
                                val description = product.description ?: ""
                                MembershipViewModel.purchaseComplete(givenCurrency, givenPrice, skuTitle, inAppId, description)
                            }
                        }
                    }
                    // A substring match: oldSubs false with a type containing "subs" gives true,
                    // while oldSubs true always gives false.
                    subscriptionFlag.value = oldSubs.not() && sku.contains("subs")
                } else {
                    state.value = result.state
                }
            }
            is Result.Error -> state.value = result.state
            else -> {}
        }
    }
}
