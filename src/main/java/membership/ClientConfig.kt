package membership

/**
 * The membership server: its product base and whether it is the test server (which also selects
 * the PID test base).
 */
enum class Server(private val productBase: String) {
    LIVE("https://product.membership.example/"),
    TEST("https://product-test.membership.example/"),
    ;

    fun isDebug(): Boolean = this == TEST

    fun productBaseUrl(): String = productBaseOverride ?: productBase

    companion object {
        /** Setting that points the product API at another host (e.g. a server on this machine). */
        @JvmField
        var productBaseOverride: String? = null
    }
}

/** The built membership configuration; its option says whether membership runs. */
class ClientConfig @JvmOverloads constructor(
    @JvmField val server: Server,
    @JvmField val membership: Endpoint,
    @JvmField val timeout: Timeout,
    @JvmField val option: MembershipOption = MembershipOption(false),
) {
    class Endpoint(@JvmField val baseUrl: String)

    class Timeout(private val millis: Long) {
        fun millis(): Long = millis
    }
}
