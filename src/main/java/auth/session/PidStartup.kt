package auth.session

/** Background start: publishes the user state read from the stored session. */
class PidStartup {
    suspend fun run() {
        AuthSessionManager.refreshState()
    }
}
