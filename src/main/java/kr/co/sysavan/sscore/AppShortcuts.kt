package kr.co.sysavan.sscore

import android.content.Context
import kotlinx.coroutines.CoroutineScope

val appctx: Context get() = AppContext.application

val appScope: CoroutineScope get() = AppContext.scope

/** Shows the message as a short toast now (the caller is on a thread with a Looper). */
fun ShowShortToast(message: String) {
    ShowShortToast(message, null).invokeSuspend(Unit)
}
