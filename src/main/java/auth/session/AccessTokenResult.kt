package auth.session

/** An access token, or the error that kept one from being had (then the token is empty). */
class AccessTokenResult(val accessToken: String, val exception: PidException?) {
    val isSuccess: Boolean get() = exception == null && accessToken.isNotEmpty()
    val pidAccessTokenInfo: String get() = accessToken
}
