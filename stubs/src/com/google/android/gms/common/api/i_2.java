// Stand-in for Play services' Api (R8 name i_2): the description of a Play services API that calls name.
package com.google.android.gms.common.api;

public final class i_2 {
}
