/*
 * Registration bodies, one subclass per store, with JSON field names given by @SerializedName for
 * Gson.
 */
package kr.co.sysavan.pinkfongid.membership.data

import com.google.gson.annotations.SerializedName

/** Bodies of register_iapreceipts: the verified store receipts. */
sealed class IAPReceipts {
    /**
     * Google sends each product id together with its purchase token.
     */
    data class Google(@SerializedName("receipts") val receipts: List<Receipt>) : IAPReceipts() {
        data class Receipt(
            @SerializedName("product_id") val productId: String,
            @SerializedName("purchase_token") val purchaseToken: String,
        )
    }

    /**
     * Amazon sends only receipt ids, plus a user id that may be null.
     */
    data class Amazon(@SerializedName("receipt_ids") val receiptIds: List<String>, @SerializedName("user_id") val userId: String?) :
        IAPReceipts()
}
