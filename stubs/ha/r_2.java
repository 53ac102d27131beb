// Stand-in for FCM's RemoteMessage.Notification, merged with StoreLauncher's uri modifier (shrunk name).
package ha;

import android.net.Uri;

import a7.b_2;

public class r_2 {
    public final String a;
    public final String b;
    public final String c;

    /** For uri modifiers that override a(Uri). */
    protected r_2() {
        a = null;
        b = null;
        c = null;
    }

    public r_2(b_2 params) {
        a = params.getString("gcm.n.title");
        b = params.getString("gcm.n.body");
        c = params.getString("gcm.n.image");
    }

    public Uri a(Uri uri) {
        return uri;
    }
}
