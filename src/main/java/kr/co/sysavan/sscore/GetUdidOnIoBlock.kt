/*
 * Returns a suspend block that runs UdidProvider.getUdid on the IO dispatcher and discards its
 * result.
 */
package kr.co.sysavan.sscore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun getUdidOnIoBlock(): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO) {
        UdidProvider.getUdid()
    }
}
