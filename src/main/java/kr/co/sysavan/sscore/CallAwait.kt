package kr.co.sysavan.sscore

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response
import patcher2.CallbackAdapter

/** Sends the call and suspends until its answer; through CallbackAdapter, an answer that is not successful fails with an IOException. */
suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(CallbackAdapter(continuation))
}
