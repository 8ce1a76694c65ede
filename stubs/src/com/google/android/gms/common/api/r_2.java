// Stand-in for Play services' Result (R8 name r_2): what an Api call ends with.
package com.google.android.gms.common.api;

public interface r_2 {
    Status getStatus();
}
