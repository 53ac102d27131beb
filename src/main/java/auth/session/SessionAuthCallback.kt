/*
 * Finishes a PID sign-in once the authorization code has been exchanged. The token response or the
 * error is written into the shared auth state and saved, and then the sign-in activity is
 * finished. On success, the refresh token is also pushed to sibling apps, and the user state is
 * refreshed in the background.
 */
package auth.session

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.launch
import kr.co.sysavan.pinkfongid.PIDManagementActivity
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

/**
 * The code exchange's answer: saved into the auth state, shared with sibling apps on success, and
 * the sign-in screen finishes with RESULT_OK or with the error.
 */
class SessionAuthCallback(private val activity: PIDManagementActivity) : AuthorizationService.TokenResponseCallback {
    override fun onTokenRequestCompleted(response: TokenResponse?, error: AuthorizationException?) {
        val state = AuthSessionManager.getAuthState()
        // On error, only the exception is recorded, and the earlier token response stays. Refresh
        // token and scope are replaced only when the response carries them.
        if (error != null) state.authorizationException = error else {
            state.lastTokenResponse = response
            state.authorizationException = null
            response?.refreshToken?.let { state.refreshToken = it }
            response?.scope?.let { state.scope = it }
        }
        AuthSessionManager.saveAuth(state)
        AuthSessionManager.cachedAt = 0L
        if (error != null) {
            AuthSessionManager.logger.error("Token exchange failed: " + error.message, null)
            activity.finishWithResult(error.toIntent())
            return
        }
        val values = SessionProviderUtils.loadValues()
        // A missing refresh token is shared as an empty string, which sibling apps read as a
        // logout.
        values.put("REFRESH_TOKEN", state.refreshToken ?: "")
        SessionProviderUtils.saveValues(values, true)
        activity.setResult(Activity.RESULT_OK, Intent())
        activity.finish()
        AuthSessionManager.scope.launch { AuthSessionManager.refreshState() }
    }
}
