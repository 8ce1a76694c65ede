// Stand-in for Play services' auth callback (zzaf): the Binder the service answers zzag's call on.
package com.google.android.gms.internal.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

final class zzaf extends Binder implements IInterface {
    final zzag call;

    zzaf(zzag call) {
        this.call = call;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
