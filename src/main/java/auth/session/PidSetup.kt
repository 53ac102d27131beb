package auth.session

/** Set-up at start: makes sure the session holds an auth state. */
class PidSetup {
    suspend fun run() {
        AuthSessionManager.ensureAuthState()
    }
}
