package auth.session

import kotlinx.coroutines.CoroutineScope

/**
 * Run after a sibling app wrote the shared values: a shared logout (empty refresh token) clears
 * this session; a shared login fills a session that has none.
 */
class SessionSyncBlock : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shared = SessionProviderUtils.loadValues().getAsString("REFRESH_TOKEN") ?: return
        val state = AuthSessionManager.getAuthState()
        if (shared.isEmpty() && state.refreshToken != null) {
            AuthSessionManager.resetAuthState()
        } else if (shared.isNotEmpty() && state.refreshToken.isNullOrEmpty()) {
            state.refreshToken = shared
            AuthSessionManager.saveAuth(state)
        }
        AuthSessionManager.refreshState()
    }
}
