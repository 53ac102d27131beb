// Stand-in for merged statics (shrunk name): androidx.lifecycle repeatOnLifecycle, ExoPlayer Assertions, an ads error.
// lifecycle-runtime-ktx 2.3.1 has no repeatOnLifecycle, so W follows its rule here: run block while STARTED, cancel it on stop.
package com.bumptech.glide

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

object c_2 {
    @JvmStatic
    suspend fun W(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) return
        coroutineScope {
            withContext(Dispatchers.Main.immediate) {
                if (lifecycle.currentState === Lifecycle.State.DESTROYED) return@withContext
                var job: Job? = null
                var observer: LifecycleEventObserver? = null
                try {
                    suspendCancellableCoroutine<Unit> { cont ->
                        observer = LifecycleEventObserver { _, event ->
                            when (event) {
                                Lifecycle.Event.ON_START -> job = this@coroutineScope.launch(block = block)
                                Lifecycle.Event.ON_STOP -> {
                                    job?.cancel()
                                    job = null
                                }
                                Lifecycle.Event.ON_DESTROY -> cont.resume(Unit)
                                else -> {}
                            }
                        }
                        lifecycle.addObserver(observer!!)
                    }
                } finally {
                    job?.cancel()
                    observer?.let { lifecycle.removeObserver(it) }
                }
            }
        }
    }

    @JvmStatic
    fun z(condition: Boolean) {
        check(condition)
    }

    @JvmStatic
    fun <T> C(value: T?): T = checkNotNull(value)

    @JvmStatic
    fun L0(code: Int, a: Any?, b: Any?): Any? = code

    /** GMS ObjectWrapper.unwrap: the stand-in wrapper is its own wrapped object. */
    @JvmStatic
    fun i1(wrapped: wrapper.WrappedObject): Any? = wrapped
}
