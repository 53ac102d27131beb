package kr.co.sysavan.pinkfongid.membership.data.request

/** What a membership or product call is about: the market, the app and the language. */
open class Request(val market: String, val packageName: String, val lang: String? = null)

/** Delete the owned items of a registration token (and owner). */
class DeleteOwnedItemsRequest(val market: String, val rgToken: String?, val ownerUid: Long?)
