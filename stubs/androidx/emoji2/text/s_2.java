// Stand-in for net.openid.appauth.AuthorizationService (shrunk name): wraps the real service; the custom-tab
// connection fields are the real CustomTabManager's, so disposing them unbinds the real connection.
package androidx.emoji2.text;

import android.content.Context;
import android.content.ServiceConnection;
import android.net.Uri;

import browser.PatchInfo;

import browsertabs.TabIntentBuilder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.CustomTabManager;

public class s_2 {
    public boolean F;
    public final TabManager I;
    public Object J;
    public final AuthorizationService real;

    public s_2(Context context, AppAuthConfiguration configuration) {
        real = new AuthorizationService(context, configuration);
        I = new TabManager(real.getCustomTabManager());
        BrowserDescriptor browser = real.getBrowserDescriptor();
        J = browser == null ? new PatchInfo(null, Boolean.FALSE) : new PatchInfo(browser.packageName, browser.useCustomTab);
    }

    public TabIntentBuilder c(Uri... uris) {
        return new TabIntentBuilder(real.createCustomTabsIntentBuilder(uris));
    }

    /** performTokenRequest: the answer comes back on the main thread as (response, null) or (null, error). */
    public void j(ld.y_2 request, TokenCallback callback) {
        real.performTokenRequest(request.real, (response, error) -> callback.a(
                response == null ? null : new ld.z_2(response), error == null ? null : new ld.f_2(error)));
    }

    public interface TokenCallback {
        void a(ld.z_2 response, ld.f_2 error);
    }

    public static final class TabManager {
        public ServiceConnection I;
        public final WeakReference<Context> F;
        public final AtomicReference<Object> G;

        @SuppressWarnings("unchecked")
        TabManager(CustomTabManager manager) {
            I = (ServiceConnection) field(manager, "mConnection");
            F = (WeakReference<Context>) field(manager, "mContextRef");
            G = (AtomicReference<Object>) field(manager, "mClient");
        }

        private static Object field(Object owner, String name) {
            try {
                Field field = CustomTabManager.class.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
