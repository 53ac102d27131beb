// Stand-in for GMS ISignInCallbacks (sign-in host, not rebuilt): the callback binder interface.
package signin;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
}
