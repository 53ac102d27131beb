package kr.co.sysavan.pinkfongid.membership.data

/** Common request headers (pfm-*) describing the app and the device, sent with membership calls. */
object Headers {
    @JvmField
    val params: MutableMap<String, String> = LinkedHashMap()
}
