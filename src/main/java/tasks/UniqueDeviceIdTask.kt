/*
 * Suspend function object that returns UdidProvider's device id; the scope it receives goes
 * unused.
 */
package tasks

import kotlinx.coroutines.CoroutineScope
import kr.co.sysavan.sscore.UdidProvider

/** The device id, for SSGameUtils.getUniqueDeviceId. */
class UniqueDeviceIdTask : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = UdidProvider.getUdid()
}
