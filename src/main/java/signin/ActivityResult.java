/*
 * Parcelable record of an activity result: a version code, the result code and the returned
 * Intent, written as one headed object with numbered fields.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelableCreatorFactory;

import helpers.ParcelWriter;

import parcelable.SafeParcelableBase;

public final class ActivityResult extends SafeParcelableBase {

    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelableCreatorFactory(3);
    public final int versionCode;
    public final int resultCode;
    public final Intent intent;

    public ActivityResult(int versionCode, int resultCode, Intent intent) {

        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field is written between beginHeader and finishHeader, which uses the returned
        // position to close the object. Ids 1 to 3 tag the version code, result code and Intent in
        // that order.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeInt(parcel, 2, this.resultCode);
        ParcelWriter.writeParcelable(parcel, 3, this.intent, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
