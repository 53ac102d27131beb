package membership

import billing.k_2
import com.android.billingclient.api.Purchase

/**
 * Outcome of a billing flow: the store's result and the purchases it reported.
 */
data class PurchaseResult(val billingResult: k_2, val purchases: List<Purchase>?)
