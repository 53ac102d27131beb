// Stand-in for kotlinx BuildersKt (shrunk name): launch and runBlocking.
package m9

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object c1_2 {
    @JvmStatic
    fun S(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, flags: Int): ob.z0_2 {
        val ctx = if (flags and 1 != 0 || context == null) EmptyCoroutineContext else context
        return ob.z0_2.Of(scope.launch(ctx, CoroutineStart.DEFAULT, block))
    }

    @JvmStatic
    fun <T> d0(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = runBlocking(context, block)

    @JvmStatic
    fun <T> e0(block: suspend CoroutineScope.() -> T): T = runBlocking(EmptyCoroutineContext, block)
}
