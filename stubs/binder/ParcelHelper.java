// Stand-in for the GMS binder helper that reads a nullable parcelable argument (sign-in host, not rebuilt).
package binder;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static Object read(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
