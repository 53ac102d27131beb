/*
 * Suspends for a fixed number of milliseconds, then runs one suspending action.
 */
package kr.co.sysavan.sscore

import kotlinx.coroutines.delay

internal class DelayedCall(
    private val delayMillis: Long, private val action: suspend () -> Unit
) {

    suspend fun run() {
        delay(delayMillis)
        action()
    }
}
