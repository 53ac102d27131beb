// Stand-in for merged statics (shrunk name): androidx.lifecycle repeatOnLifecycle, ExoPlayer Assertions, an ads error.
package com.bumptech.glide

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

object c_2 {
    /** androidx.lifecycle repeatOnLifecycle at STARTED: runs block while started, cancels it on stop. */
    @JvmStatic
    suspend fun W(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)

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
