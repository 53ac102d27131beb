package kr.co.sysavan.sscore

import kotlinx.coroutines.CoroutineScope

/**
 * setupWork's block: loads the device id.
 */
class SetupBlock : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = UdidLoader().load()
}
