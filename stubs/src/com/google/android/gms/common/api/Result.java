// Stand-in for Play services' Result: what an Api call ends with.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
