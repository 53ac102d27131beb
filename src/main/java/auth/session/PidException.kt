package auth.session

import net.openid.appauth.AuthorizationException

/** A PID failure; an AppAuth error stays reachable as authError. */
class PidException(message: String?, cause: Throwable?) : Exception(message, cause) {
    val authError: AuthorizationException? get() = cause as? AuthorizationException

    companion object {
        fun from(e: Throwable): PidException = e as? PidException ?: PidException(e.message, e)
    }
}
