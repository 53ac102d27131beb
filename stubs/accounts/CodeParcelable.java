// The shared body of the GMS sign-in stand-ins that hold one status code (sign-in host not rebuilt): a Parcelable
// writing its one int; each stand-in keeps its own CREATOR.
package accounts;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class CodeParcelable implements Parcelable {
    public final int code;

    protected CodeParcelable(int code) {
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
