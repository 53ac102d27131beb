/*
 * Reads a boolean test-mode flag from the key-value content of every package that answers the
 * SSTESTMODE intent action, and returns it boxed. Each package is queried for one key path, and
 * its rows are scanned for a matching key. The result defaults to false when no package, cursor or
 * matching row exists.
 */
package kr.co.sysavan.sscore;

import android.database.Cursor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReadTestModeFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    public ReadTestModeFlag(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ReadTestModeFlag(continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReadTestModeFlag) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Stays false unless a matching row is found, and keeps the last value reached if a later
        // step throws.
        boolean testMode = false;
        try {
            // every provider is read; the last one holding the key wins
            for (String packageName : SsShareHelper.getPackagesByIntentAction("kr.co.sysavan.action.SSTESTMODE")) {
                // A null cursor, for a package with no matching provider or a failed query, is
                // skipped.
                Cursor cursor = SsShareHelper.queryKeyValueCursor(packageName, "ss_keyvalue_v1/TESTMODE.testmode");
                if (cursor == null) {
                    continue;
                }
                Throwable error = null;
                try {
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(0);
                        // parseBoolean is true only for "true" in any letter case. Null, "1" or
                        // "yes" give false, and a false value can overwrite an earlier true.
                        boolean flag = Boolean.parseBoolean(cursor.getString(1));
                        if (Intrinsics.areEqual("TESTMODE.testmode", key)) {
                            testMode = flag;
                            // The break only ends this cursor. Later packages can still overwrite
                            // testMode.
                            break;
                        }
                    }
                } catch (Throwable thrown) {
                    error = thrown;
                    throw thrown;
                } finally {
                    // Closes the cursor whether or not reading threw. If closing also fails while
                    // an error is in flight, that failure is added to the error instead of
                    // replacing it.
                    CloseableKt.closeFinally(cursor, error);
                }
            }
        } catch (Exception e) {
            // Any Exception from listing packages, querying or reading ends the whole scan. It is
            // logged, and testMode keeps whatever value it held at that moment.
            SsShareHelper.getLogger().error("", e);
        }
        return testMode;
    }
}
