package kr.co.sysavan.pinkfongid.membership.data.source.remote

import kr.co.sysavan.pinkfongid.membership.data.Headers
import kr.co.sysavan.pinkfongid.membership.data.IAPReceipts
import kr.co.sysavan.pinkfongid.membership.data.Result
import kr.co.sysavan.pinkfongid.membership.data.State
import kr.co.sysavan.pinkfongid.membership.data.request.DeleteOwnedItemsRequest
import kr.co.sysavan.pinkfongid.membership.data.request.Request
import kr.co.sysavan.pinkfongid.membership.data.request.restapi.OwnedItemRequest
import kr.co.sysavan.pinkfongid.membership.data.response.OwnedItemResponse
import kr.co.sysavan.pinkfongid.membership.data.source.remote.membership.MembershipRemote
import kr.co.sysavan.pinkfongid.membership.data.source.remote.product.ProductRemote

/** A call's answer, or the state of its failure. */
internal suspend fun <T> call(block: suspend () -> T): Result<T> =
    try {
        Result.Success(block())
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Error(State.of(e))
    }

/**
 * Membership calls over Api.MEMBERSHIP with the common headers. A failed call gives Result.Error,
 * which counts as not a member.
 */
class MembershipRemoteImpl : MembershipRemote {
    override suspend fun registerReceipt(request: Request): Any? =
        run {
            val receipts = request as? ReceiptRequest ?: return@run Result.Error(State.UnknownError)
            call { Api.MEMBERSHIP.registerGoogleReceipts(Headers.params, request.market, request.packageName, receipts.receipts) }
        }

    override suspend fun fetchOwnedItems(request: OwnedItemRequest): Any? =
        run {
            call<OwnedItemResponse> {
                if (request.rgToken == null) {
                    Api.MEMBERSHIP.getOwnedItems(Headers.params, request.market, request.packageName, request.showAll)
                } else {
                    Api.MEMBERSHIP.getOwnedItemByToken(request.market, request.packageName, request.rgToken, request.showAll)
                }
            }
        }

    override suspend fun deleteOwnedItems(request: DeleteOwnedItemsRequest): Any? =
        run { call { Api.MEMBERSHIP.deleteOwnedItems(request.market, request.rgToken, request.ownerUid) } }

    /** True only when the server answers with at least one owned item. */
    override suspend fun checkMembership(request: Request): Any? =
        run {
            val result = call { Api.MEMBERSHIP.getOwnedItems(Headers.params, request.market, request.packageName, false) }
            result is Result.Success && !result.data.ownedItems.isNullOrEmpty()
        }

    /** A receipt registration: the verified Google receipts of the app. */
    class ReceiptRequest(market: String, packageName: String, val receipts: IAPReceipts.Google) : Request(market, packageName)
}

/** Product page calls over Api.PRODUCT (v3, interactive). */
class ProductRemoteImpl : ProductRemote {
    /** Sent with no Authorization header. */
    override suspend fun fetchProducts(request: Request): Any? =
        call { Api.PRODUCT.getInteractiveProducts(null, null, null, request.packageName, request.market, request.lang) }
}
