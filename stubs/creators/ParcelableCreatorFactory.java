// Stand-in for the GMS SafeParcel creators (sign-in host, not rebuilt), merged by kind: 3 ActivityResult,
// 4 ScopeList, 5 StatusResult, 6 AuthResult. Reads what helpers.ParcelWriter writes; unknown fields are skipped.
package creators;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ParcelableCreatorFactory implements Parcelable.Creator {
    private final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // This header is read but never checked, while SafeParcelReader throws when it is not an
        // object header or when its size runs past the parcel.
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        int versionCode = 0;
        int code = 0;
        Object second = null;
        Object third = null;
        ArrayList list = null;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = header & 0xFFFF;
            int size = header >>> 16 == 0xFFFF ? parcel.readInt() : header >>> 16;
            int next = parcel.dataPosition() + size;
            if (id == 1 && kind == 4) {
                list = parcel.readArrayList(getClass().getClassLoader());
            } else if (id == 1) {
                versionCode = parcel.readInt();
            } else if (id == 2 && kind == 3) {
                code = parcel.readInt();
            } else if (id == 2 && kind == 4) {
                text = parcel.readString();
            } else if (id == 2) {
                second = (kind == 5 ? accounts.StatusInfo.CREATOR : connection.ConnectionResult.CREATOR).createFromParcel(parcel);
            } else if (id == 3 && kind == 3) {
                third = Intent.CREATOR.createFromParcel(parcel);
            } else if (id == 3) {
                third = accounts.AccountInfo.CREATOR.createFromParcel(parcel);
            }
            parcel.setDataPosition(next);
        }
        // SafeParcelReader throws unless the fields ended exactly at end, but here the position is
        // just set there.
        parcel.setDataPosition(end);
        switch (kind) {
            case 3:
                return new signin.ActivityResult(versionCode, code, (Intent) third);
            case 4:
                return new signin.ScopeList(text, list);
            case 5:
                return new signin.StatusResult(versionCode, (accounts.StatusInfo) second);
            default:
                return new signin.AuthResult(versionCode, (connection.ConnectionResult) second, (accounts.AccountInfo) third);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
