package app.coroutines

import domain.ProductUseCase
import kr.co.sysavan.pinkfongid.membership.data.ProductPage
import kr.co.sysavan.pinkfongid.membership.data.Result

/**
 * Product-page repository over the product use case.
 */
class PageRepository(private val useCase: ProductUseCase) {
    /** The product page, or null when it could not be loaded. */
    suspend fun load(): ProductPage? = (useCase.loadProductPage() as? Result.Success)?.data

    /** The page of the product with the given id (the whole page when the id is null). */
    suspend fun loadDetail(productId: Any?): Any? {
        val page = load() as? ProductPage.Interactive ?: return null
        return if (productId == null) page else page.copy(products = page.products.filter { it.productId == productId })
    }

    /** A freshly loaded page, or the given one when loading fails. */
    suspend fun loadProduct(page: ProductPage?): ProductPage? = load() ?: page
}
