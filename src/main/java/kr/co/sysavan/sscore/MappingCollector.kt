package kr.co.sysavan.sscore

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands on the non-null values of the QueryResultItems it receives.
 */
class MappingCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as QueryResultItem?)?.value?.let { downstream.emit(it) }
    }
}
