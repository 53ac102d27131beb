/*
 * Reloads the product list, then selects the item whose in-app product ID equals productId,
 * passing along the repository's current subscription status. If the list is unset or nothing
 * matches, it returns quietly without selecting.
 */
package app.purchase

import catalog.ProductItem
import kotlinx.coroutines.withContext
import kr.co.sysavan.pinkfongid.membership.data.ProductPage
import kr.co.sysavan.pinkfongid.membership.data.Result

internal suspend fun findProductByIdTask(viewModel: MembershipViewModel, productId: String) {
    viewModel.run {
        loading.value = true

        val result = withContext(dispatcher) { loadProductsTask(viewModel) }
        loading.value = false
        when (result) {
            is Result.Success -> {
                val page = result.data
                require(page is ProductPage.Interactive)
                val products = page.products
                applyProducts(products)
                applyProductList(products)
                val items = productItems.value ?: return@run
                val productList = items.map { (it as ProductItem).product }
                // Takes the first match; products without an inApp part never match.
                val product = productList.find { candidate ->
                    candidate.inApp?.productId == productId
                } ?: return@run
                selectProduct(ProductItem(product, repository.isSubscribed()), items)
            }
            is Result.Error -> {
                // On error the list is cleared and no selection is made.
                applyProductList(null)
            }
            else -> {}
        }
    }
}
