package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Runs block after initialDelay, then every period ms, until the scope is cancelled. */
fun CoroutineScope.launchPeriodic(initialDelay: Long, period: Long, block: suspend () -> Unit): Job = launch {
	delay(initialDelay)
	while (isActive) {
		block()
		delay(period)
	}
}
