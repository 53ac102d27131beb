// Stand-in for net.openid.appauth.AuthorizationService (shrunk name): plain stand-in holding the custom-tab connection state.
package androidx.emoji2.text;

import android.content.Context;
import android.content.ServiceConnection;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

public class s_2 {
    public boolean F;
    public final TabManager I;
    public Object J;

    public s_2(Context context) {
        I = new TabManager(context);
    }

    public static final class TabManager {
        public ServiceConnection I;
        public final WeakReference<Context> F;
        public final AtomicReference<Object> G = new AtomicReference<>();

        TabManager(Context context) {
            F = new WeakReference<>(context);
        }
    }
}
