// Stand-in for Play services' auth result (zzaj): the status the call ended with.
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.r_2;

final class zzaj implements r_2 {
    private final Status status;

    zzaj(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
