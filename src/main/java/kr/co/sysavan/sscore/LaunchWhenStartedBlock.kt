package kr.co.sysavan.sscore

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * whenStarted suspends until the owner is at least STARTED and only then launches repeatOnForegroundBlock.
 */
fun LifecycleOwner.launchWhenStartedBlock(): suspend CoroutineScope.() -> Unit = {
    this@launchWhenStartedBlock.whenStarted {
        launch(block = repeatOnForegroundBlock())
    }
}
