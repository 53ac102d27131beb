package tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kr.co.sysavan.sscore.UdidProvider

/** The device id, for SSGameUtils.getUniqueDeviceId. */
class UniqueDeviceIdTask(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = UdidProvider.getUdid()
}
