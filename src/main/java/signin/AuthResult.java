/*
 * Parcelable sign-in result pairing a version code with a ConnectionResult and an AccountInfo. It
 * is the payload that SignInCallbacksStub reads for transaction code 8.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelableCreatorFactory;

import helpers.ParcelWriter;

import connection.ConnectionResult;

import accounts.AccountInfo;

import parcelable.SafeParcelableBase;

public final class AuthResult extends SafeParcelableBase {
    public static final Parcelable.Creator<AuthResult> CREATOR = new ParcelableCreatorFactory(6);
    public final int versionCode;
    public final ConnectionResult connectionResult;
    public final AccountInfo accountInfo;

    public AuthResult(int versionCode, ConnectionResult connectionResult, AccountInfo accountInfo) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.accountInfo = accountInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        // The nested parcelables are written with the caller's flags under ids 2 and 3, after the
        // version code at id 1, all inside the header opened above.
        ParcelWriter.writeParcelable(parcel, 2, this.connectionResult, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.accountInfo, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
