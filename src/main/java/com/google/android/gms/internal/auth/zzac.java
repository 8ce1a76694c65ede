package com.google.android.gms.internal.auth;

import authservice.AuthService;
import authservice.AuthServiceProxy;

import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.r_2;

/**
 * Sends the stored boolean to the auth service as transaction code 1.
 */
final class zzac extends d_2 {

    final boolean zza;

    public zzac(zzal authApi, i_2 api, GoogleApiClient client, boolean flag) {
        super(api, client);
        this.zza = flag;
    }

    @Override
    public final r_2 createFailedResult(Status status) {
        return new zzaj(status);
    }

    @Override
    public final void doExecute(b_2 anyClient) {
        AuthService service = ((zzam) anyClient).getService();
        boolean flag = this.zza;
        zza proxy = (AuthServiceProxy) service;
        Parcel parcel = proxy.zza();
        zzc.zzc(parcel, flag);
        proxy.zzc(1, parcel);
        // The result is set right after the transaction is sent. No callback is passed, so no
        // reply is awaited.
        setResult(new zzaj(Status.e));
    }

}
