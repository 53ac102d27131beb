package auth.session

/** Receives the outcome of AuthSessionManager.requestAccessToken. */
fun interface AccessTokenCallback {
    fun onResult(result: AccessTokenResult)
}
