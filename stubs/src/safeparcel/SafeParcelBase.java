// Stand-in for Play services' AbstractSafeParcelable: a Parcelable written in the safe-parcel format.
package safeparcel;

import android.os.Parcelable;

public abstract class SafeParcelBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
