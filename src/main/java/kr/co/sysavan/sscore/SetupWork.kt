package kr.co.sysavan.sscore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs SetupBlock on the IO dispatcher and returns its result.
 */
suspend fun setupWork(): Any? {
    return withContext(Dispatchers.IO, SetupBlock())
}
