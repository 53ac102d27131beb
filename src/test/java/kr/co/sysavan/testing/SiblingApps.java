/*
 * Installs fake sibling apps into Robolectric's package manager for tests. install registers a
 * package with the given signing info and makes it resolve both the SSIPDP and SSTESTMODE actions
 * through an activity named pkg.Main. It also sets up a Provider at authority pkg.ssipdp. Every
 * installed Provider answers from the same static VALUES map, so a test fills VALUES before the
 * code under test queries a sibling. signedBy builds the SigningInfo that is passed to install.
 */
package kr.co.sysavan.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

/** Other apps of the group in the test's package manager, found by the SSIPDP and SSTESTMODE actions. */
public final class SiblingApps {
    /** The keys that every sibling's data provider holds, with their values (the test's process starts it empty). */
    public static final Map<String, String> VALUES = new HashMap<>();

    private SiblingApps() {
    }

    /** A sibling app's data provider: answers each key it holds with one (k, v) row. */
    public static class Provider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection, arguments and order are ignored. The key is the URI's last
            // path segment, and an unknown key gives an empty cursor rather than null.
            MatrixCursor cursor = new MatrixCursor(new String[]{"k", "v"});
            String key = uri.getLastPathSegment();
            if (VALUES.containsKey(key)) {
                cursor.addRow(new Object[]{key, VALUES.get(key)});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    public static void install(String pkg, SigningInfo signing) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signingInfo = signing;
        shadowOf(app.getPackageManager()).installPackage(info);
        // Each call adds one more resolve entry for each action, so two installed siblings both
        // match each action.
        for (String action : new String[]{"kr.co.sysavan.action.SSIPDP", "kr.co.sysavan.action.SSTESTMODE"}) {
            ResolveInfo resolve = new ResolveInfo();
            resolve.activityInfo = new ActivityInfo();
            resolve.activityInfo.packageName = pkg;
            resolve.activityInfo.name = pkg + ".Main";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action), resolve);
        }
        Robolectric.setupContentProvider(Provider.class, pkg + ".ssipdp");
    }

    public static SigningInfo signedBy(String hex) {
        // The SigningInfo is built through Robolectric's shadow so that its signatures can be set.
        // Signature parses the hex string into the signature bytes.
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[]{new Signature(hex)});
        return signing;
    }
}
