/*
 * Parcelable result pairing a version code with a StatusInfo, written as one headed object.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelableCreatorFactory;

import helpers.ParcelWriter;

import accounts.StatusInfo;

import parcelable.SafeParcelableBase;

public final class StatusResult extends SafeParcelableBase {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelableCreatorFactory(5);
    public final int versionCode;
    public final StatusInfo statusInfo;

    public StatusResult(int versionCode, StatusInfo statusInfo) {
        this.versionCode = versionCode;
        this.statusInfo = statusInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // Id 1 carries the version code and id 2 the nested StatusInfo, which is written with the
        // caller's flags before finishHeader closes the object.
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeParcelable(parcel, 2, this.statusInfo, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
