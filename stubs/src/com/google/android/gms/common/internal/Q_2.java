// Stand-in for Play services' merged Parcelable creator Q_2; the code uses only kind 17, AitDescriptor's.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.codec2.AitDescriptor;

public final class Q_2 implements Parcelable.Creator<AitDescriptor> {
    public Q_2(int kind) {
    }

    /** AitDescriptor writes its url before its control code. */
    @Override
    public AitDescriptor createFromParcel(Parcel parcel) {
        String url = parcel.readString();
        return new AitDescriptor(parcel.readInt(), url);
    }

    @Override
    public AitDescriptor[] newArray(int size) {
        return new AitDescriptor[size];
    }
}
