package kr.co.sysavan.pinkfongid.membership.data

/** Outcome of a membership call: data (with an optional state), or a failure state. */
sealed class Result<out T> {
    data class Success<out T>(val data: T, val state: State? = null) : Result<T>()
    data class Fail(val state: State) : Result<Nothing>()
    data class Error(val state: State) : Result<Nothing>()
}
