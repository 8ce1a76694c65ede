// Stand-in for Play services' Api: the description of a Play services API, and the client that runs
// its calls.
package com.google.android.gms.common.api;

public final class Api {
    public interface AnyClient {
    }
}
