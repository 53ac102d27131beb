// Stand-in for FirebaseApp (shrunk name): one app, whose only component is the remote-config stand-in.
package x8;

import android.content.Context;

public final class g_2 {
    private static g_2 app;
    private final ka.j_2 remoteConfig = new ka.j_2();

    public static synchronized g_2 f(Context context) {
        if (app == null) {
            app = new g_2();
        }
        return app;
    }

    public static synchronized g_2 c() {
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return app;
    }

    public Object b(Class<?> component) {
        return component == ka.j_2.class ? remoteConfig : null;
    }
}
