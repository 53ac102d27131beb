package kr.co.sysavan.pinkfongid.membership.data.request

import android.content.Context
import kr.co.sysavan.pinkfongid.membership.data.Product

/** A market purchase of one product. */
sealed class PurchaseRequest {
    abstract val productId: String

    data class Google(override val productId: String, val productType: String) : PurchaseRequest() {
        companion object {
            /** The request for the product's store item, or null when it has none. */
            fun from(context: Context, product: Product): Google? {
                val interactive = product as? Product.Interactive ?: return null
                return interactive.inApp?.let { Google(it.productId, interactive.productType) }
            }
        }
    }

    data class Amazon(override val productId: String) : PurchaseRequest() {
        companion object {
            fun from(product: Product): Amazon? = (product as? Product.Interactive)?.inApp?.let { Amazon(it.productId) }
        }
    }
}

