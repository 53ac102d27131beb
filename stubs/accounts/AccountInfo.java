// Stand-in for GMS ResolveAccountResponse (a status code), sign-in host not rebuilt: a Parcelable holding one int.
package accounts;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountInfo extends CodeParcelable {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new Parcelable.Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel parcel) {
            return new AccountInfo(parcel.readInt());
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };

    public AccountInfo(int code) {
        super(code);
    }
}
