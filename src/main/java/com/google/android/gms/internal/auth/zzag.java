package com.google.android.gms.internal.auth;

import authservice.AuthService;
import authservice.AuthServiceProxy;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.r_2;

/**
 * Sends the stored Account to the auth service as transaction code 3.
 */
final class zzag extends d_2 {

    final Account zza;

    public zzag(zzal authApi, i_2 api, GoogleApiClient client, Account account) {
        super(api, client);
        this.zza = account;
    }

    @Override
    public final r_2 createFailedResult(Status status) {
        return new zzak(status);
    }

    @Override
    public final void doExecute(b_2 anyClient) {
        AuthService service = ((zzam) anyClient).getService();
        // The result is not set here. The zzaf built from this call goes to the service with the
        // request.
        zzaf callback = new zzaf(this);
        Account account = this.zza;
        zza proxy = (AuthServiceProxy) service;
        Parcel parcel = proxy.zza();
        // The callback is written before the account, and the reader expects this order, so the
        // writes must stay in this sequence.
        zzc.zze(parcel, callback);
        zzc.zzd(parcel, account);
        proxy.zzc(3, parcel);
    }

}
