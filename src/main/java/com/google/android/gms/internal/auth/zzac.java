/*
 * Auth API call for Google Play services that writes one boolean into a parcel and sends it to the
 * remote auth service as transaction 1. It reports success as soon as the transaction call
 * returns, without waiting for a callback. The proxy's zza() supplies the parcel, zzc.zzc writes
 * the flag, and proxy.zzc sends it.
 */
package com.google.android.gms.internal.auth;

import authservice.AuthService;
import authservice.AuthServiceProxy;

import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class zzac extends BaseImplementation.ApiMethodImpl {

    final boolean zza;

    public zzac(zzal authApi, Api api, GoogleApiClient client, boolean flag) {
        super(api, client);
        this.zza = flag;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // A failed call produces a zzaj that carries the given status, which is the same result
        // type the success path uses.
        return new zzaj(status);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        AuthService service = ((zzam) anyClient).getService();
        boolean flag = this.zza;
        zza proxy = (AuthServiceProxy) service;
        Parcel parcel = proxy.zza();
        zzc.zzc(parcel, flag);
        proxy.zzc(1, parcel);
        // The success status is set locally right after the send, because this call passes no
        // callback that could deliver a reply.
        setResult(new zzaj(Status.RESULT_SUCCESS));
    }

}
