// Stand-in for Play services' zzaq creator (zzar): reads the safe parcel that zzaq writes.
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

final class zzar implements Parcelable.Creator<zzaq> {
    @Override
    public zzaq createFromParcel(Parcel parcel) {
        // The object header's id is read but not checked here, unlike SafeParcelReader, which
        // throws when the id is not the object header's.
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        int version = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = header >>> 16 == 0xFFFF ? parcel.readInt() : header >>> 16;
            int start = parcel.dataPosition();
            if ((header & 0xFFFF) == 1) {
                version = parcel.readInt();
            } else if ((header & 0xFFFF) == 2) {
                str = parcel.readString();
            }
            parcel.setDataPosition(start + size);
        }
        return new zzaq(version, str);
    }

    @Override
    public zzaq[] newArray(int size) {
        return new zzaq[size];
    }
}
