// Stand-in for Play Billing's BillingClientImpl (shrunk name): plain host stand-in.
// Never ready (no Play Store service binds), every feature unsupported, nothing scheduled: billing is unavailable.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class c_2 {
    public int a;
    public final String b = "5.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Broadcasts d;
    public final Context e;
    public final b_2 f = new b_2();
    public Object g;
    public d0_2 h;
    public boolean i;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean t;
    public ExecutorService u;

    public c_2(Context context, v_2 listener) {
        e = context;
        d = new Broadcasts(listener);
    }

    public boolean a() {
        return a == 2 && g != null && h != null;
    }

    // Reports a failed flow to the purchases listener, posted to the main looper.
    public void c(k_2 result) {
        c.post(() -> ((v_2) d.H).o(result, null));
    }

    public Handler b() {
        return c;
    }

    public k_2 d() {
        return a == 0 || a == 3 ? h0_2.j : h0_2.a(5, "Client is not ready.");
    }

    public Future f(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        return null;
    }

    public static final class Broadcasts {
        public final Object H;

        Broadcasts(Object listener) {
            H = listener;
        }

        public void a() {
        }
    }
}
