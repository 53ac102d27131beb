// Stand-in for GMS ResolveAccountRequest (a status code), sign-in host not rebuilt: a Parcelable holding one int.
package accounts;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusInfo implements Parcelable {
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
    public final int code;

    public StatusInfo(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
    }
}
