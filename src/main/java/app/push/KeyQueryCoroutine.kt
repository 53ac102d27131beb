package app.push

import kotlinx.coroutines.CoroutineScope
import kr.co.sysavan.sscore.queryByKeyFlow
import kotlin.jvm.internal.Ref

/**
 * counter and flag are shared, so several keys can add to one total. Returns when the query flow
 * ends or is cancelled.
 */
suspend fun runKeyQuery(
    key: String,
    counter: Ref.IntRef,
    threshold: Int,
    flag: Ref.BooleanRef,
    tag: String,
    scope: CoroutineScope
) {
    queryByKeyFlow(key)
        .collect(
            TagCountCollector(
                tag = key,
                counter = counter,
                threshold = threshold,
                flag = flag,
                scope = scope,
                countTag = tag,
            )
        )
}
