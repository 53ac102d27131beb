package auth.session

import java.util.Collections
import net.openid.appauth.Preconditions

/**
 * The check of a request's additional parameters, as AppAuth's request builders make it (AppAuth's
 * own AdditionalParamsProcessor is package-private).
 */
object AdditionalParams {
    /**
     * No key or value may be null, and no key may be one that a builder method sets directly. The
     * result is an unmodifiable copy; null params give an empty map.
     */
    @JvmStatic
    fun checkAdditionalParams(params: Map<out String?, String?>?, builtInParams: Set<*>): Map<String, String> {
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
}
