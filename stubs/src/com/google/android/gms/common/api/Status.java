// Stand-in for Play services' Status: the status code of a call's result (e is RESULT_SUCCESS).
package com.google.android.gms.common.api;

public final class Status {
    public static final Status e = new Status(0);

    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
