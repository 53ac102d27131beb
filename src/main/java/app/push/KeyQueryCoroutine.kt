/*
 * Streams query results for a key into a TagCountCollector, which adds up matching tags in a
 * shared counter and cancels the given scope once the threshold is reached; KeyQueryCoroutine
 * wraps this call as a suspend function of a CoroutineScope.
 */
package app.push

import kotlinx.coroutines.CoroutineScope
import kr.co.sysavan.sscore.queryByKeyFlow
import kotlin.jvm.internal.Ref

suspend fun runKeyQuery(
    key: String,
    counter: Ref.IntRef,
    threshold: Int,
    flag: Ref.BooleanRef,
    tag: String,
    scope: CoroutineScope
) {
    // The counter and flag are the caller's Ref objects, so the caller reads whatever totals and
    // flag value the collector writes.
    queryByKeyFlow(key)
        .collect(
            TagCountCollector(
                key = key,
                counter = counter,
                threshold = threshold,
                flag = flag,
                scope = scope,
                countTag = tag,
            )
        )
}

/** The query that PushLaunchCoroutine launches: runKeyQuery in its own scope, which the collector cancels at the threshold. */
class KeyQueryCoroutine(
    private val key: String,
    private val counter: Ref.IntRef,
    private val threshold: Int,
    private val flag: Ref.BooleanRef,
    private val tag: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runKeyQuery(key, counter, threshold, flag, tag, scope)
}
