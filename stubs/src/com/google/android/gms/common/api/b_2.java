// Stand-in for Play services' Api.AnyClient (R8 name b_2): the client that runs an Api call.
package com.google.android.gms.common.api;

public interface b_2 {
}
