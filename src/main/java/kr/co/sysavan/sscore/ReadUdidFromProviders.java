/*
 * Looks up a device id in the key-value content of packages that answer the SSIPDP intent action
 * and returns the first value that UdidProvider.isValidUdid accepts. Packages are tried in the
 * order returned, and rows within a cursor in cursor order. The empty string means no valid id was
 * found.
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

public final class ReadUdidFromProviders extends SuspendLambda implements Function2<Object, Object, Object> {
    public ReadUdidFromProviders(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ReadUdidFromProviders(continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReadUdidFromProviders) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The empty string serves as the not-found marker, and the length check further down
        // relies on it.
        String udid = "";
        try {
            for (String packageName : SsShareHelper.getPackagesByIntentAction("kr.co.sysavan.action.SSIPDP")) {
                Cursor cursor = SsShareHelper.queryKeyValueCursor(packageName, "ss_keyvalue_v1/SSUDID.ssudid");
                if (cursor != null) {
                    Throwable error = null;
                    try {
                        while (cursor.moveToNext()) {
                            try {
                                String key = cursor.getString(0);
                                String value = cursor.getString(1);
                                if (Intrinsics.areEqual("SSUDID.ssudid", key)) {
                                    // A matching key with an invalid value does not stop the scan.
                                    // The next rows of the same cursor are still read.
                                    if (UdidProvider.isValidUdid(value)) {
                                        udid = value;
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                SsShareHelper.getLogger().error("", e);
                                break;
                            }
                        }
                    } catch (Throwable thrown) {
                        error = thrown;
                        throw thrown;
                    } finally {
                        CloseableKt.closeFinally(cursor, error);
                    }
                }
                // stop at the first provider that returned a valid id
                if (udid.length() > 0) {
                    return udid;
                }
            }
        } catch (Exception e) {
            // Failures in listing packages or closing a cursor are logged, and udid is returned as
            // it stood, normally still empty.
            SsShareHelper.getLogger().error("", e);
        }
        return udid;
    }
}
