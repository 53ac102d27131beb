/*
 * Forwards each login-state, user-info, token and sign-in call straight to the injected
 * UserRemote, with no caching or checks of its own.
 */
package membership.user

import kr.co.sysavan.pinkfongid.membership.data.request.LoginRequest
import kr.co.sysavan.pinkfongid.membership.data.source.remote.user.UserRemote

/** The PID user side of the membership use cases. */
class UserRepository(private val remote: UserRemote) {
    fun isLoggedIn(): Boolean = remote.isLoggedIn()
    fun getUserInfo() = remote.getUserInfo()
    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun refreshToken() = remote.refreshToken()
    fun login(request: LoginRequest): Boolean = remote.login(request)
    suspend fun logout() = remote.logout()
}
