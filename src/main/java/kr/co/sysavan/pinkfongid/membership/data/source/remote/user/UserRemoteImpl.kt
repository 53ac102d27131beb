/*
 * Adapts an AuthSessionManager session to the UserRemote interface, turning its login check, state
 * and token calls into plain booleans, PidUserInfo and Result values.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.remote.user

import auth.session.AuthSessionManager
import kotlinx.coroutines.launch
import kr.co.sysavan.pinkfongid.membership.data.PidUserInfo
import kr.co.sysavan.pinkfongid.membership.data.Result
import kr.co.sysavan.pinkfongid.membership.data.State
import kr.co.sysavan.pinkfongid.membership.data.request.LoginRequest
import pidutil.checkLogin

class UserRemoteImpl(
    private val pinkfongID: AuthSessionManager
) : UserRemote {
    override fun isLoggedIn(): Boolean = pinkfongID.checkLogin()
    override fun getUserInfo(): PidUserInfo {
        return PidUserInfo(
            lastCheckedTime = pinkfongID.lastCheckedTime,
            state = pinkfongID.currentState
        )
    }

    // 로그인 상태일 때만 Access Token 갱신을 요청한다.
    override suspend fun refreshToken(): Result<*> {
        // A logged-out session yields Success with a null value and obtainAccessToken is never
        // called, so callers see success without token info.
        if (isLoggedIn().not()) {
            return Result.Success(null)
        }

        val accessTokenResponse = pinkfongID.obtainAccessToken(false, null)
        return if (accessTokenResponse.isSuccess) Result.Success(accessTokenResponse.pidAccessTokenInfo)
        else Result.Fail(State.PidAccessTokenFreshFail)
    }

    /**
     * The refresh runs in the manager's own scope, so this returns before refreshPidState has
     * finished.
     */
    override fun login(request: LoginRequest): Boolean {
        val activity = request.activity
        val requestCode = request.requestCode
        pinkfongID.scope.launch {
            pinkfongID.refreshPidState(activity, requestCode)
        }
        // The result is true however refreshPidState ends, since that call is only launched and
        // never awaited.
        return true
    }

    override suspend fun logout(): Boolean {
        pinkfongID.revokeAccessToken(true)
        return true
    }
}
