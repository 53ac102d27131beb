package kr.co.sysavan.pinkfongid.membership.data.response

import com.google.gson.annotations.SerializedName
import kr.co.sysavan.pinkfongid.membership.data.OwnedItem

/** Owned items of the user or device, with the registration token and the offline expiry. */
data class OwnedItemResponse(
    @SerializedName("owned_items") val ownedItems: List<OwnedItem>? = null,
    @SerializedName("rg_token") val rgToken: String? = null,
    @SerializedName("token_hash") val tokenHash: String? = null,
    @SerializedName("offline_expires_date") val offlineExpiresDate: Long? = null,
)

/** Answer of a receipt registration. */
data class RegisterResponse(
    @SerializedName("rg_token") val rgToken: String? = null,
    @SerializedName("token_hash") val tokenHash: String? = null,
)

/** Answer of deleting the owned items of a registration. */
data class DeleteOwnedItemsResponse(@SerializedName("result") val result: Boolean = false)

/** One product of the product page. */
data class ProductResponse(
    @SerializedName("product_id") val productId: String? = null,
    @SerializedName("product_type") val productType: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("status") val status: String? = null,
)

/** The product page of the interactive (v3) and PTV (v2) product APIs. */
sealed class ProductPageResponse {
    data class Interactive(
        @SerializedName("products") val products: List<ProductResponse>? = null,
        @SerializedName("display_items") val displayItems: List<String>? = null,
        @SerializedName("promo_code") val promoCode: String? = null,
        @SerializedName("promo_result") val promoResult: String? = null,
    ) : ProductPageResponse()

    data class Ptv(@SerializedName("products") val products: List<ProductResponse>? = null) : ProductPageResponse()
}
