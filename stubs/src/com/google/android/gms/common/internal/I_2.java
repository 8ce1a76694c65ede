// Stand-in for Play services' Preconditions (R8 name I_2): g is checkNotNull.
package com.google.android.gms.common.internal;

public final class I_2 {
    public static void g(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }
}
