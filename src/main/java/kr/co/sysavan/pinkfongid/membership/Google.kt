package kr.co.sysavan.pinkfongid.membership

import kr.co.sysavan.pinkfongid.membership_google.GoogleBillingManager

/**
 * The Google Play store: its presence in the build selects Market.GOOGLE_PLAY.
 */
class Google {
    val marketManagerClass: Class<*> = GoogleBillingManager::class.java
}
