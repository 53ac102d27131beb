package kr.co.sysavan.sscore

import androidx.lifecycle.z_2

suspend fun lifecycleAwaitWork(owner: z_2) {
    com.bumptech.glide.c_2.W(owner) {
        // Never returns normally; only cancellation or an exception ends this block.
        awaitAndThrowWork()
    }
}
