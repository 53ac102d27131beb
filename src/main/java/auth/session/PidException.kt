package auth.session

/** A PID failure; an AppAuth error stays reachable as authError. */
class PidException(message: String?, cause: Throwable?) : Exception(message, cause) {
    val authError: ld.f_2? get() = cause as? ld.f_2

    companion object {
        fun from(e: Throwable): PidException = e as? PidException ?: PidException(e.message, e)
    }
}
