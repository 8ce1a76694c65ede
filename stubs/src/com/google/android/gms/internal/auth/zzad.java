// Stand-in for Play services' auth callback (zzad): the Binder the service answers zzae's call on.
package com.google.android.gms.internal.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

final class zzad extends Binder implements IInterface {
    final zzae call;

    zzad(zzae call) {
        this.call = call;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
