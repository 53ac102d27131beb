/*
 * Client proxy wrapping a remote IBinder for the ISignInService descriptor; it adds no calls of
 * its own.
 */
package signin;

import android.os.IBinder;

import com.google.android.gms.internal.ads.u9_2;

public final class SignInServiceProxy extends u9_2 {
    public SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService", 1);
    }
}
