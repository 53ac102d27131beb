/*
 * Parcelable pairing a list of scopes with a string value, read by SignInCallbacksStub for
 * transaction code 9.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import creators.ParcelableCreatorFactory;

import helpers.ParcelWriter;

import parcelable.SafeParcelableBase;

public final class ScopeList extends SafeParcelableBase {

    public static final Parcelable.Creator<ScopeList> CREATOR = new ParcelableCreatorFactory(4);
    public final List scopes;
    public final String value;

    public ScopeList(String value, ArrayList scopes) {

        this.scopes = scopes;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // Fields go scopes first, then value, the reverse of the constructor's argument order, so
        // id 1 is the list and id 2 the string.
        ParcelWriter.writeList(parcel, 1, this.scopes);
        ParcelWriter.writeString(parcel, 2, this.value);
        ParcelWriter.finishHeader(parcel, header);
    }
}
