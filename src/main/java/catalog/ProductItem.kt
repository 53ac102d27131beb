package catalog

import kr.co.sysavan.pinkfongid.membership.data.Product

/** A product of the product screen's list, with the user's current subscription state. */
data class ProductItem(val product: Product.Interactive, val isSubscribed: Boolean?)
