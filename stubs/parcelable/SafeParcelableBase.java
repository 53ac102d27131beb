// Stand-in for GMS AbstractSafeParcelable (sign-in host, not rebuilt): a Parcelable with no special contents.
package parcelable;

import android.os.Parcelable;

public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
