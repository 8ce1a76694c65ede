// Stand-in for Play services' WorkAccountApi implementation (zzal), which makes the auth calls.
package com.google.android.gms.internal.auth;

public final class zzal {
}
