package auth.session

import android.app.Activity
import android.content.Intent
import androidx.emoji2.text.s_2
import kotlinx.coroutines.launch
import kr.co.sysavan.pinkfongid.PIDManagementActivity

/**
 * The code exchange's answer: saved into the auth state, shared with sibling apps on success, and
 * the sign-in screen finishes with RESULT_OK or with the error.
 */
class SessionAuthCallback(private val activity: PIDManagementActivity) : s_2.TokenCallback {
    override fun a(response: ld.z_2?, error: ld.f_2?) {
        val state = AuthSessionManager.getAuthState()
        if (error != null) state.g = error else {
            state.e = response
            state.g = null
            response?.f?.let { state.a = it }
            response?.g?.let { state.b = it }
        }
        AuthSessionManager.saveAuth(state)
        AuthSessionManager.cachedAt = 0L
        if (error != null) {
            AuthSessionManager.logger.error("Token exchange failed: " + error.message, null)
            activity.finishWithResult(error.real.toIntent())
            return
        }
        val values = SessionProviderUtils.loadValues()
        values.put("REFRESH_TOKEN", state.a ?: "")
        SessionProviderUtils.saveValues(values, true)
        activity.setResult(Activity.RESULT_OK, Intent())
        activity.finish()
        AuthSessionManager.scope.launch { AuthSessionManager.refreshState() }
    }
}
