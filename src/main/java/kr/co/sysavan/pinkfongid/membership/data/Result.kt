/*
 * Success carries the data and an optional State. Fail and Error carry only a State, which
 * State.of works out from an HTTP status code or an exception.
 */
package kr.co.sysavan.pinkfongid.membership.data

import java.net.HttpURLConnection

/**
 * Outcome of a membership or product call.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T, val state: State? = null) : Result<T>()

    data class Fail(val state: State) : Result<Nothing>()

    data class Error(val state: State) : Result<Nothing>()
}

/** Why a call failed. */
enum class State {
    HttpBadRequest,
    HttpRequestUnauthorized,
    HttpRequestTimeout,
    ServerError,
    NotConnectedToInternet,
    RetryOver,
    UnknownError,
    PidAccessTokenFreshFail,
    ;

    /**
     * SocketTimeoutException is tested before IOException because it is a subclass; tested later,
     * it would map to NotConnectedToInternet.
     */
    companion object {
        /** The state for a failed HTTP call or its exception. */
        fun of(error: Throwable): State =
            when (error) {
                is retrofit2.HttpException ->
                    when (error.code()) {
                        // For example, an HttpException with code 503 falls in 500..599 and gives
                        // ServerError, while 404 matches no branch and gives UnknownError.
                        HttpURLConnection.HTTP_BAD_REQUEST -> HttpBadRequest
                        HttpURLConnection.HTTP_UNAUTHORIZED -> HttpRequestUnauthorized
                        HttpURLConnection.HTTP_CLIENT_TIMEOUT -> HttpRequestTimeout
                        in 500..599 -> ServerError
                        else -> UnknownError
                    }
                is java.net.SocketTimeoutException -> HttpRequestTimeout
                is java.io.IOException -> NotConnectedToInternet
                else -> UnknownError
            }
    }
}
