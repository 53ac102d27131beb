package kr.co.sysavan.sscore

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * setupWork's block: loads the device id.
 */
class SetupBlock(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? = UdidLoader().load()
}
