package kr.co.sysavan.pinkfongid.membership.data

import com.google.gson.annotations.SerializedName

/**
 * One owned membership item as the membership server reports it.
 */
data class OwnedItem(
    @SerializedName("product_id") val productId: String? = null,
    @SerializedName("product_type") val productType: String? = null,
    @SerializedName("market") val market: String? = null,
    @SerializedName("expires_date") val expiresDate: Long? = null,
    @SerializedName("owner_uid") val ownerUid: Long? = null,
)

/** A new list without null and duplicate entries, in their first order. */
fun normalize(items: List<OwnedItem?>?): ArrayList<OwnedItem> = ArrayList(items.orEmpty().filterNotNull().distinct())
