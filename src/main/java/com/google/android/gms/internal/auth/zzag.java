/*
 * Auth API call that sends an Account to the remote auth service as transaction 3. The zzaf
 * callback, created with this call, completes the result asynchronously. The parcel holds the
 * callback first and the account second. Failure goes through createFailedResult, which wraps the
 * status in a zzak.
 */
package com.google.android.gms.internal.auth;

import authservice.AuthService;
import authservice.AuthServiceProxy;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class zzag extends BaseImplementation.ApiMethodImpl {

    final Account zza;

    public zzag(zzal authApi, Api api, GoogleApiClient client, Account account) {
        super(api, client);
        this.zza = account;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzak(status);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        AuthService service = ((zzam) anyClient).getService();
        // No setResult here: completion depends entirely on the callback receiving a reply from
        // the service.
        zzaf callback = new zzaf(this);
        Account account = this.zza;
        zza proxy = (AuthServiceProxy) service;
        Parcel parcel = proxy.zza();
        zzc.zze(parcel, callback);
        // The account is written after the callback, matching the field order the remote side
        // reads.
        zzc.zzd(parcel, account);
        proxy.zzc(3, parcel);
    }

}
