package auth.session

/** The PID user state: when it was checked, the state text, and whether a user is logged in. */
data class PidLoginState(val checkedAt: Long, val state: String, val isLoggedIn: Boolean)
