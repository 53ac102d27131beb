/*
 * Shares stored auth session key-values with other packages through a content provider. Every
 * request first resolves the caller's package from its Binder UID, and a caller that is not
 * allowed gets null back. query turns the values from SessionProviderUtils.loadValues into
 * key/value rows. insert saves the given values and, when AuthSessionManager has a pidConfig,
 * starts a SessionSyncBlock on its coroutine scope. delete and update change nothing and return 0,
 * and getType returns null.
 */
package kr.co.sysavan.pinkfongid;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;

import auth.session.AuthSessionManager;
import auth.session.SessionProviderUtils;
import auth.session.SessionSyncBlock;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kr.co.sysavan.sscore.AppContext;

public final class PIDAuthStateShareProvider$SSContentProviderImpl extends ContentProvider {

    /**
     * Returns false when the context, the PackageManager or the name for the calling UID is null.
     * Otherwise the decision is left to SessionProviderUtils.isAllowedPackage.
     */
    public final boolean isCallingPackageAllowed() {
        Context context = getContext();
        String callingPackage;
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                callingPackage = null;
            } else {
                callingPackage = packageManager.getNameForUid(Binder.getCallingUid());
            }
        } else {
            callingPackage = null;
        }
        if (callingPackage != null) {
            return SessionProviderUtils.isAllowedPackage(callingPackage);
        }
        return false;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        boolean hasConfig;
        if (isCallingPackageAllowed()) {
            String path = uri.getPath();
            if (path != null) {
                // If the path has no '/', the whole path is kept. For example, "/x/keyvalue_v1"
                // becomes "keyvalue_v1".
                path = StringsKt.substringAfterLast(path, '/', path);
            }
            if (path == null) {
                path = "";
            }
            // Insert needs the last segment to equal "keyvalue_v1" exactly and does not compare
            // the authority. Query uses a prefix match instead. The false flag is passed through
            // to saveValues unchanged.
            if (Intrinsics.areEqual(path, "keyvalue_v1") && contentValues != null) {
                SessionProviderUtils.saveValues(contentValues, false);
            }
            if (AuthSessionManager.pidConfig != null) {
                hasConfig = true;
            } else {
                hasConfig = false;
            }
            // The sync is launched whenever a config exists, whether or not any values were saved
            // above.
            if (hasConfig) {
                BuildersKt.launch(AuthSessionManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionSyncBlock());
            }
            // Handing back the same URI reports success. A disallowed caller gets null.
            return uri;
        }
        return null;
    }

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        // getContext is non-null from onCreate onward. Providers are created before
        // Application.onCreate, so AppContext is initialized here before other code needs it.
        Intrinsics.checkNotNull(context);
        AppContext.initialize(context);
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String authority;
        boolean matches;
        int match;
        if (isCallingPackageAllowed()) {
            Context context = getContext();
            String lastSegment = "";
            if (context != null) {
                String authorityFor = SessionProviderUtils.authorityFor(context.getPackageName());
                authority = authorityFor != null ? authorityFor : "";
            } else {
                authority = "";
            }
            // The authority must equal the one derived from this app's package name, compared
            // case-sensitively. A URI with no authority never matches.
            if (StringsKt.equals(authority, uri.getAuthority(), false)) {
                String path = uri.getPath();
                if (path != null) {
                    String segment = StringsKt.substringAfterLast(path, '/', path);
                    if (segment != null) {
                        lastSegment = segment;
                    }
                }
                // A prefix match, so a segment such as "keyvalue_v1_extra" is accepted as well.
                if (StringsKt.startsWith(lastSegment, "keyvalue_v1", false)) {
                    matches = true;
                } else {
                    matches = false;
                }
                if (matches) {
                    match = 1;
                } else {
                    match = -1;
                }
            } else {
                match = -1;
            }
            if (match == 1) {
                // Each stored key gives one row: the key in the first column and its value in the
                // second. An empty store yields an empty cursor, not null.
                MatrixCursor matrixCursor = new MatrixCursor(SessionProviderUtils.COLUMNS);
                ContentValues values = SessionProviderUtils.loadValues();
                for (String key : values.keySet()) {
                    matrixCursor.addRow(new Object[]{key, values.get(key)});
                }
                return matrixCursor;
            }
        }
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
