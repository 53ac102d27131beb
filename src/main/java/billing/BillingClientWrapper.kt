package billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kr.co.sysavan.pinkfongid.membership_google.BillingClientLifecycle

/**
 * The billing lifecycle with the scope that the store operations run in (main thread).
 */
class BillingClientWrapper(@JvmField val lifecycle: BillingClientLifecycle) {
    @JvmField
    val scope: CoroutineScope =
        object : CoroutineScope {
            override val coroutineContext = SupervisorJob() + Dispatchers.Main
        }
}
