/*
 * Loads the product page on the view model's dispatcher while the loading flag is raised, then
 * writes the outcome into the view model's observable values. A success pushes the products,
 * display items and promo data, and may post a login message. An error clears the same values and
 * publishes the error state. Any other result changes nothing.
 */
package app.purchase

import catalog.ProductItem
import kotlinx.coroutines.withContext
import kr.co.sysavan.pinkfongid.membership.data.ProductPage
import kr.co.sysavan.pinkfongid.membership.data.Result
import kr.co.sysavan.pinkfongid.membership.data.isRequiredLogin
import kr.co.sysavan.ssgamelib.R

internal suspend fun applyProductPageTask(viewModel: MembershipViewModel) {
    viewModel.run {
        loading.value = true
        val result = withContext(dispatcher) { loadProductPageTask(viewModel) }
        loading.value = false

        when (result) {
            is Result.Success -> {
                val page = result.data
                // Throws IllegalArgumentException for any other page type and smart-casts page for
                // the lines below.
                require(page is ProductPage.Interactive)
                val products = page.products
                applyProducts(products)
                applyProductList(products)
                displayItems.value = page.displayItems ?: emptyList()
                promoCode.value = page.promoCode
                promoResult.value = page.promoResult
                // Only false is flipped to true; a null value is left as it is.
                if (loginRequired.value == false) {
                    loginRequired.value = true
                }
                // Each item is cast to ProductItem, so any other item type throws; the list is
                // null if productItems is unset.
                val selectedProducts = productItems.value?.map { (it as ProductItem).product }

                if (isRequiredLogin(selectedProducts)) {
                    messageResEvent.value = R.string.require_login_when_has_total_subs
                }
            }
            is Result.Error -> {
                applyProductList(null)
                displayItems.value = emptyList()
                promoCode.value = null
                promoResult.value = null
                errorState.value = result.state
            }
            else -> {}
        }
    }
}
