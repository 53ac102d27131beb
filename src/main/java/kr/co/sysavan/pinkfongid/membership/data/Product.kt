package kr.co.sysavan.pinkfongid.membership.data

import android.content.Context
import kr.co.sysavan.pinkfongid.membership.data.response.ProductResponse

/**
 * A product of the product page.
 */
sealed class Product {
    abstract val productId: String
    abstract val productType: String

    /** The server's purchase status for this user (one of the status names below), or null. */
    abstract val status: String?

    /** The prompt state worked out by `l`, which the status checks read. */
    protected var state: String = UNAVAILABLE

    fun i(): String = productId
    fun h(): String = productType
    fun g(): String? = status
    open fun a(): String? = null

    /** An interactive-app product; inApp is its store item, status the server's purchase status. */
    data class Interactive(
        override val productId: String,
        override val productType: String,
        val title: String?,
        val description: String?,
        val inApp: InApp?,
        override val status: String?,
    ) : Product() {
        override fun a(): String? = inApp?.productId

        /** Works out the prompt state: no store item, nothing to buy; no status, purchasable. */
        @Suppress("UNUSED_PARAMETER")
        fun l(context: Context, productId: String, productType: String, status: String?, storeItemId: String?) {
            state = if (storeItemId == null) UNAVAILABLE else status ?: PURCHASABLE
        }

        /** Consumables only know purchased and purchasable; the other chain covers accounts. */
        fun B(): Boolean = productType == CONSUMABLE
        fun C(): Boolean = state == PURCHASABLE
        fun D(): Boolean = state == PURCHASED
        fun H(): Boolean = state == PURCHASED_BY_OTHER_PID
        fun K(): Boolean = state == REQUIRE_LOGIN
        fun S(): Boolean = state == PURCHASED
        fun U(): Boolean = state == SUBSCRIBED_BY_OTHER_PID
        fun V(): Boolean = state == PURCHASABLE
        fun W(): Boolean = state == UNSUBSCRIBED_BY_OTHER_PID
        fun p(): String = state
    }

    /** A PinkfongTV product. */
    data class Ptv(override val productId: String, override val productType: String, override val status: String?) : Product() {
        @Suppress("UNUSED_PARAMETER")
        fun l(context: Context) {
            state = status ?: PURCHASABLE
        }

        fun t(): Boolean = state == PURCHASABLE
        fun u(): Boolean = state == UPGRADABLE
        fun z(): Boolean = state == REQUIRE_LOGIN
        fun F(): Boolean = state == PURCHASED
        fun n(): String = state
    }

    /** The store item of a product. */
    data class InApp(val productId: String)

    companion object {
        /** Status of a product that only a logged-in user may buy. */
        const val REQUIRE_LOGIN = "require_login"
        const val PURCHASABLE = "purchasable"
        const val PURCHASED = "purchased"
        const val UPGRADABLE = "upgradable"
        const val SUBSCRIBED_BY_OTHER_PID = "subscribed_by_other_pid"
        const val UNSUBSCRIBED_BY_OTHER_PID = "unsubscribed_by_other_pid"
        const val PURCHASED_BY_OTHER_PID = "purchased_by_other_pid"
        const val UNAVAILABLE = "unavailable"
        const val CONSUMABLE = "consumable"

        /** Statuses that, with UPGRADABLE, get a notice dialog (ProductDialogs) in place of the purchase prompt. */
        const val SCHEDULED_FOR_SALE = "scheduled_for_sale"
        const val NOT_SUPPORTED_COUNTRY = "not_supported_country"
        const val PURCHASED_BY_OTHER_PID_REQUIRE_LOGIN = "purchased_by_other_pid_require_login"
        const val SUBSCRIBED = "subscribed"
        const val SUBSCRIBED_BY_OTHER_PID_ONLY = "subscribed_by_other_pid_only"
        const val SUBSCRIBED_BY_OTHER_PID_REQUIRE_LOGIN = "subscribed_by_other_pid_require_login"
        val NOTICES = setOf(SCHEDULED_FOR_SALE, NOT_SUPPORTED_COUNTRY, UPGRADABLE, PURCHASED_BY_OTHER_PID_REQUIRE_LOGIN,
            SUBSCRIBED, SUBSCRIBED_BY_OTHER_PID_ONLY, SUBSCRIBED_BY_OTHER_PID_REQUIRE_LOGIN)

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
