/*
 * Counts how many tags in each query result equal countTag and adds them to a shared counter; once
 * the counter reaches the threshold, it clears the shared flag and cancels the scope it was given,
 * which stops further collection in that scope.
 */
package app.push

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kr.co.sysavan.sscore.QueryResultItem
import org.json.JSONArray
import kotlin.jvm.internal.Ref

class TagCountCollector(
    private val key: String,
    private val counter: Ref.IntRef,
    private val threshold: Int,
    private val flag: Ref.BooleanRef,
    private val scope: CoroutineScope,
    private val countTag: String,
) : FlowCollector<QueryResultItem> {
    override suspend fun emit(value: QueryResultItem) {
        PushHelper.logger.debug("query ${key} result(${value.key}): ${value.value}", null)
        runCatching {
            // Each value is parsed as a JSON array of strings and lowercased before matching. A
            // parse error or a non-string element throws inside runCatching, so that item adds
            // nothing. Example: counter 2, countTag "a" and ["A","a","b"] add 2, giving 4.
            counter.element = counter.element + JSONArray(value.value)
                .let {
                    Array(it.length()) { index -> it[index] as String }
                }
                .asIterable()
                .map { tag ->
                    tag.lowercase()
                }
                .let {
                    it.filter { tag ->
                        countTag == tag
                    }
                }
                .size
        }
        // The check runs after every item, including items that failed to parse.
        if (counter.element >= threshold) {
            flag.element = false
            scope.cancel()
        }
    }
}
