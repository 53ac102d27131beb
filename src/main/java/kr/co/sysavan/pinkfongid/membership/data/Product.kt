package kr.co.sysavan.pinkfongid.membership.data

import kr.co.sysavan.pinkfongid.membership.data.response.ProductResponse

/**
 * A product of the product page.
 */
sealed class Product {
    abstract val productId: String

    /** An interactive-app product; inApp is its store item, status the server's purchase status. */
    data class Interactive(
        override val productId: String,
        val productType: String,
        val title: String?,
        val description: String?,
        val inApp: InApp?,
        val status: String?,
    ) : Product()

    /** The store item of a product. */
    data class InApp(val productId: String)

    companion object {
        /** Status of a product that only a logged-in user may buy. */
        const val REQUIRE_LOGIN = "require_login"

        fun from(response: ProductResponse): Interactive? {
            val id = response.productId ?: return null
            return Interactive(id, response.productType ?: "", response.title, response.description, InApp(id), response.status)
        }
    }
}

/** The product page: its products, the items to display and the promotion fields. */
sealed class ProductPage {
    data class Interactive(
        val products: List<Product>,
        val displayItems: List<String>?,
        val promoCode: String?,
        val promoResult: String?,
    ) : ProductPage()
}

/** The product with the given product id or store item id, or null. */
fun findProduct(productId: String, products: List<Product>): Product? =
    products.firstOrNull { it.productId == productId || (it as? Product.Interactive)?.inApp?.productId == productId }

/** Whether one of the products can only be bought after logging in. */
fun isRequiredLogin(products: List<Product>?): Boolean =
    products.orEmpty().any { (it as? Product.Interactive)?.status == Product.REQUIRE_LOGIN }
