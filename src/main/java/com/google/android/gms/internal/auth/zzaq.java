/*
 * Safe-parcelable value that holds a version number and a non-null string. It serializes as field
 * 1, the version, and field 2, the string, between an object header and its finished size. CREATOR
 * rebuilds it from a parcel.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzaq extends AbstractSafeParcelable {

    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();

    public final String zzb;

    /**
     * Always 1; the int argument of the two-argument constructor is ignored.
     */
    final int zza = 1;

    public zzaq(String str) {
        this(1, str);
    }

    public zzaq(int i, String str) {
        // A null string throws here, so zzb is never null.
        Preconditions.checkNotNull(str);
        this.zzb = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        int fieldValue = this.zza;
        // Field 1 is written by hand with a declared size of 4 bytes, the width of one int.
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(fieldValue);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        // Patches the total size written since beginObjectHeader into the header, so every field
        // write must come before this call.
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
