package kr.co.sysavan.pinkfongid.membership.data.request.restapi

/** Fetch the owned items, by the header map or by the registration token. */
class OwnedItemRequest(val market: String, val packageName: String, val rgToken: String?, val showAll: Boolean)
