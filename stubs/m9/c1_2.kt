// Stand-in for kotlinx BuildersKt + AppAuth Preconditions/AdditionalParamsProcessor (package-private, so written out) + a JSON helper, merged under one shrunk name.
package m9

import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.openid.appauth.Preconditions
import org.json.JSONObject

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

    @JvmStatic
    fun Z(json: JSONObject, vararg pairs: Pair<String, Any?>) {
        for (pair in pairs) {
            json.put(pair.first, pair.second)
        }
    }

    @JvmStatic
    fun g(params: Map<out String?, String?>?, builtInParams: Set<*>): Map<String, String> {
        if (params == null) return Collections.emptyMap()
        val checked = LinkedHashMap<String, String>()
        for ((key, value) in params) {
            Preconditions.checkNotNull(key, "additional parameter keys cannot be null")
            Preconditions.checkNotNull(value, "additional parameter values cannot be null")
            Preconditions.checkArgument(key !in builtInParams,
                "Parameter %s is directly supported via the authorization request builder, use the builder method instead", key)
            checked[key!!] = value!!
        }
        return Collections.unmodifiableMap(checked)
    }

    @JvmStatic
    fun h(message: String?, condition: Boolean) = Preconditions.checkArgument(condition, message)

    @JvmStatic
    fun j(message: String?, value: String?): String = Preconditions.checkNotEmpty(value, message)

    @JvmStatic
    fun <T> k(value: T, message: String?): T = Preconditions.checkNotNull(value, message)
}
