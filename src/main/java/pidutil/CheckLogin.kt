package pidutil

import auth.session.AuthSessionManager

/** The login check: a user is logged in while a refresh token is held. */
fun AuthSessionManager.checkLogin(): Boolean = hasRefreshToken()
