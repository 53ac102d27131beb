// Stand-in for Play Billing's BillingClientKotlinKt (shrunk name): answers "unavailable / not purchased" on the main looper.
package d7

import android.os.Handler
import android.os.Looper
import billing.c_2
import billing.k_2
import billing.l_2
import billing.u_2
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object a_2 {
    /**
     * These ignore the client and the parameters, which Play Billing's extensions pass on to the
     * client's query.
     */
    suspend fun w(client: c_2, params: l_2): Any? = onMainLooper { u_2(unavailable(), emptyList<Nothing>()) }

    suspend fun v(client: c_2, params: t2.a_2): Any? = onMainLooper { u_2(unavailable(), emptyList<Nothing>()) }

    private fun unavailable() = k_2(3, "Billing service unavailable on device.")

    private suspend fun <T> onMainLooper(result: () -> T): T = suspendCancellableCoroutine { continuation ->
        Handler(Looper.getMainLooper()).post { continuation.resume(result()) }
    }
}
