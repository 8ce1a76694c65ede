// Stand-in for Play services' cloud-messaging executor factory holder (zze): zza() hands out the
// shared factory.
package com.google.android.gms.internal.cloudmessaging;

public final class zze {
    private static final zze shared = new zze();

    public static zze zza() {
        return shared;
    }
}
