// Stand-in for the GMS SignInCoordinator (sign-in host, not rebuilt): takes the sign-in result on its handler
// and keeps the last one.
package apiclient;

import android.os.Handler;

import signin.AuthResult;
import signin.SignInCallbacksStub;

public class SignInCallbackHost extends SignInCallbacksStub {
    public final Handler handler;
    public AuthResult lastResult;

    public SignInCallbackHost(Handler handler) {
        this.handler = handler;
    }

    public void onSignInComplete(AuthResult result) {
        lastResult = result;
    }
}
