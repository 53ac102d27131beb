// Stand-in for a kotlinx.coroutines flow operator (shrunk name; which one is not known): collects the first value only.
package rb

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take

class j_2(private val upstream: Flow<Any?>) {
    suspend fun a(collector: FlowCollector<Any?>) = upstream.take(1).collect(collector)
}
