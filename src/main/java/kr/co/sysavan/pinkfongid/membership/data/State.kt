package kr.co.sysavan.pinkfongid.membership.data

/** Membership failure states. */
enum class State {
    HttpBadRequest, HttpRequestUnauthorized, HttpRequestTimeout, ServerError, NotConnectedToInternet, RetryOver,
    UnknownError, PidAccessTokenFreshFail
}
