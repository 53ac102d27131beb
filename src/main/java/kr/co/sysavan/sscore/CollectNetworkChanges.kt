/*
 * Logs each connectivity change; the Nothing return type means it ends only by cancellation or an
 * exception.
 */
package kr.co.sysavan.sscore

suspend fun collectNetworkChanges(): Nothing {
    NetworkState.connectedFlow.collect(NetworkStateHandler.LOG_CHANGES)
}
