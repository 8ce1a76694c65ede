package com.google.android.gms.internal.auth;

import safeparcel.SafeParcelBase;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.b_2;

import com.google.android.gms.common.internal.I_2;

public final class zzaq extends SafeParcelBase {

    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();

    public final String zzb;

    /**
     * The version field is always 1, whatever value is passed to the two-argument constructor.
     */
    final int zza = 1;

    public zzaq(String str) {
        this(1, str);
    }

    public zzaq(int i, String str) {
        I_2.g(str);
        this.zzb = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field 1 carries zza and field 2 carries zzb. The position returned here is handed to the
        // closing call at the end.
        int headerPosition = b_2.N(20293, parcel);
        int fieldValue = this.zza;
        b_2.R(parcel, 1, 4);
        parcel.writeInt(fieldValue);
        b_2.I(parcel, 2, this.zzb, false);
        b_2.Q(headerPosition, parcel);
    }
}
