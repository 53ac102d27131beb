package membership

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kr.co.sysavan.pinkfongid.membership.data.Market
import kr.co.sysavan.sscore.ReadTestModeFlag

/** The membership module's entry, set up by MainApplication at start. */
object Membership {
    /** Test mode sends the patcher to the staging server; set here or by a trusted sibling app. */
    @JvmStatic
    var testMode = false

    @JvmStatic
    fun newConfigBuilder() = MembershipConfigBuilder()

    /** Membership runs when a store's classes are bundled: the probe MembershipInitializer makes. */
    @JvmStatic
    fun isEnabled(): Boolean = arrayOf(Market.AMAZON, Market.GOOGLE_PLAY).any {
        runCatching { Class.forName(it.storeClassName) }.isSuccess
    }

    /** Sets up the REST clients, store, headers, sign-in session and use cases, when enabled. */
    @JvmStatic
    fun initialize(app: Application, config: ClientConfig) {
        if (config.option.enabled) {
            MembershipInitializer(app, config)
        }
    }

    /**
     * The store connection was started by the market manager that initialize made (its lifecycle
     * observer connects when the process starts); nothing is left to start, nor when initialize
     * was skipped.
     */
    @JvmStatic
    fun start() {
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun isTestMode(): Boolean =
        testMode || runBlocking(block = ReadTestModeFlag(null) as suspend CoroutineScope.() -> Boolean)
}

/** Builds the membership configuration that Membership.initialize hands to MembershipInitializer. */
class MembershipConfigBuilder {
    private var server = Server.LIVE
    private var option = MembershipOption(false)

    /** The production servers. */
    fun useDefaults() {
        server = Server.LIVE
    }

    fun setOption(option: MembershipOption) {
        this.option = option
    }

    fun build() = ClientConfig(server, ClientConfig.Endpoint(MEMBERSHIP_BASE), ClientConfig.Timeout(30_000), option)

    companion object {
        const val MEMBERSHIP_BASE = "https://api.membership.example/"
    }
}
