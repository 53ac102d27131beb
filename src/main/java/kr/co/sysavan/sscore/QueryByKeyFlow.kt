/*
 * Builds a cold flow that queries ss_keyvalue_v1/<key> on each sibling package SsShareHelper
 * finds, and emits every row tagged with its package.
 */
package kr.co.sysavan.sscore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * @return QueryResultItem(from, key, value)
 */
fun queryByKeyFlow(
    key: String
): Flow<QueryResultItem> = flow<QueryResultItem> {
    SsShareHelper.getPackagesByIntentAction("kr.co.sysavan.action.SSIPDP").forEach { pkg ->
        SsShareHelper.queryProviderCursor(
            pkg, "ss_keyvalue_v1/$key",
            null, null,
            null, null)?.use {
            // Column 0 is read as the key and column 1 as the value; a null cursor skips that
            // package.
            while (it.moveToNext()) {
                val key = it.getString(0)
                val value = it.getString(1)
                emit( QueryResultItem(pkg, key, value) )
            }
        }
    }
    SsShareHelper.logger.debug("queryByKeyAsFlow('$key') is end", null)
}
