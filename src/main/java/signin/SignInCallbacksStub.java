/*
 * Server side of the sign-in callbacks Binder interface. Each incoming transaction is checked
 * against the interface descriptor and its arguments are read in a fixed order; the parcel must
 * then be empty, or BadParcelableException is thrown. Only code 8 acts on its data, posting the
 * AuthResult to the host's handler, so this stub must be a SignInCallbackHost whenever code 8
 * arrives. Codes 3, 4, 6, 7 and 9 are read and acknowledged without effect.
 */
package signin;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.appcompat.widget.j_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import format.StringFormat;

import binder.ParcelHelper;

import connection.ConnectionResult;

import apiclient.SignInCallbackHost;

public abstract class SignInCallbacksStub extends Binder implements SignInCallbacks, IInterface {

    public SignInCallbacksStub() {
        // Lets queryLocalInterface hand back this object for the descriptor, so callers in the
        // same process bypass parceling.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }

    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are not user transactions and go to Binder's own
        // handling first. If Binder declines them, they fall through to the switch and return false.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Checks the descriptor token the caller wrote first; a mismatch throws
            // SecurityException.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // The arguments are read to consume the parcel; only code 8 is handled.
        switch (code) {
            case 3:
                ParcelHelper.read(data, ConnectionResult.CREATOR);
                ParcelHelper.read(data, ActivityResult.CREATOR);
                break;
            case 4:
            case 6:
                ParcelHelper.read(data, Status.CREATOR);
                break;
            case 7:
                ParcelHelper.read(data, Status.CREATOR);
                ParcelHelper.read(data, GoogleSignInAccount.CREATOR);
                break;
            case 8: {
                AuthResult authResult = (AuthResult) ParcelHelper.read(data, AuthResult.CREATOR);
                // Case 8 returns early, so it repeats the leftover-data check itself.
                int dataAvail = data.dataAvail();
                if (dataAvail > 0) {
                    throw new BadParcelableException(
                            StringFormat.concat("Parcel data not fully consumed, unread size: ", dataAvail));
                }
                SignInCallbackHost signInCallbackHost = (SignInCallbackHost) this;
                j_2 runnable = new j_2(25, signInCallbackHost, authResult);
                // The AuthResult is handled later on the handler's thread, and the reply is
                // written without waiting for it.
                signInCallbackHost.handler.post(runnable);
                reply.writeNoException();
                return true;
            }
            case 9:
                ParcelHelper.read(data, ScopeList.CREATOR);
                break;
            default:
                // Unknown codes return false without reading arguments or writing a reply.
                return false;
        }
        int dataAvail = data.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException(
                    StringFormat.concat("Parcel data not fully consumed, unread size: ", dataAvail));
        }
        reply.writeNoException();
        return true;
    }
}
