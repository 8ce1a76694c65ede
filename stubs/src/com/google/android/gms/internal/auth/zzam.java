// Stand-in for Play services' work-account client (zzam): holds the auth service it is bound to.
package com.google.android.gms.internal.auth;

import android.os.IBinder;

import authservice.AuthService;
import authservice.AuthServiceProxy;

import com.google.android.gms.common.api.Api;

public class zzam implements Api.AnyClient {
    private final AuthService service;

    public zzam(IBinder binder) {
        this.service = new AuthServiceProxy(binder);
    }

    public AuthService getService() {
        return service;
    }
}
