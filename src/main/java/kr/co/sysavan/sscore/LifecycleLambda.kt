package kr.co.sysavan.sscore

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * whenStarted suspends until the owner is at least STARTED and only then launches startLambda.
 */
fun LifecycleOwner.lifecycleLambda(): suspend CoroutineScope.() -> Unit = {
    this@lifecycleLambda.whenStarted {
        launch(block = startLambda())
    }
}
