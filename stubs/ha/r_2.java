// Stand-in for FCM's RemoteMessage.Notification (shrunk name).
package ha;

import a7.b_2;

public class r_2 {
    public final String a;
    public final String b;
    public final String c;

    public r_2(b_2 params) {
        a = params.getString("gcm.n.title");
        b = params.getString("gcm.n.body");
        c = params.getString("gcm.n.image");
    }
}
