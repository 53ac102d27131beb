package membership

import kr.co.sysavan.pinkfongid.membership.data.param.ConsumeParams
import kr.co.sysavan.pinkfongid.membership.data.param.MarketPurchaseParams
import kr.co.sysavan.pinkfongid.membership.data.param.ProductDetailParams
import kr.co.sysavan.pinkfongid.membership.data.param.RestoreParams

/**
 * The store manager the membership use cases call (Market.INSTANCE). Each call returns at once and
 * hands its outcome to the params' callback.
 */
interface BillingApi {
    fun consume(consumeParams: ConsumeParams.Google)

    fun queryProductDetails(productDetailParams: ProductDetailParams)

    fun purchase(marketPurchaseParams: MarketPurchaseParams)

    fun restore(restoreParams: RestoreParams)
}
