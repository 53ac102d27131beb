package kr.co.sysavan.pinkfongid.membership.data

import membership.BillingApi

/**
 * The app markets, in the order their store classes are looked for.
 */
enum class Market(val storeClassName: String) {
    AMAZON("kr.co.sysavan.pinkfongid.membership.Amazon"),
    GOOGLE_PLAY("kr.co.sysavan.pinkfongid.membership.Google");

    companion object {
        @JvmField
        var current: Market? = null

        lateinit var INSTANCE: BillingApi

        @JvmStatic
        fun currentMarket(): Market? = current
    }
}
