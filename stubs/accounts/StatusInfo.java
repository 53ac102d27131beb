// Stand-in for GMS ResolveAccountRequest (a status code), sign-in host not rebuilt: a Parcelable holding one int.
package accounts;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusInfo extends CodeParcelable {
    public static final Parcelable.Creator<StatusInfo> CREATOR = new Parcelable.Creator<StatusInfo>() {
        @Override
        public StatusInfo createFromParcel(Parcel parcel) {
            return new StatusInfo(parcel.readInt());
        }

        @Override
        public StatusInfo[] newArray(int size) {
            return new StatusInfo[size];
        }
    };

    public StatusInfo(int code) {
        super(code);
    }
}
