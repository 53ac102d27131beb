// Stand-in for com.google.android.gms.common.ConnectionResult (a status code), sign-in host not rebuilt: a Parcelable holding one int.
package connection;

import android.os.Parcel;
import android.os.Parcelable;

import accounts.CodeParcelable;

public final class ConnectionResult extends CodeParcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            return new ConnectionResult(parcel.readInt());
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    public ConnectionResult(int code) {
        super(code);
    }
}
