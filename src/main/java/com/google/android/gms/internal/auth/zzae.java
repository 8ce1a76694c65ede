/*
 * Auth API call that sends a callback and a string to the remote auth service as transaction 2. It
 * does not set its own result. The zzad callback built from this call receives the reply, so the
 * result arrives asynchronously. The callback is written into the parcel before the string, and
 * the remote side reads the fields in that order.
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

final class zzae extends BaseImplementation.ApiMethodImpl {

    final String zza;

    public zzae(zzal authApi, Api api, GoogleApiClient client, String str) {
        super(api, client);
        this.zza = str;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // On failure the result carries the status and a null second value.
        return new zzai(status, null);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        AuthService service = ((zzam) anyClient).getService();
        // The callback keeps a reference to this call so that the remote reply can complete it.
        zzad callback = new zzad(this);
        String str = this.zza;
        zza proxy = (AuthServiceProxy) service;
        Parcel parcel = proxy.zza();
        zzc.zze(parcel, callback);
        parcel.writeString(str);
        proxy.zzc(2, parcel);
    }

}
