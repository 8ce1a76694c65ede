// Stand-in for the Play services internal listener type (R8 name b_2) that c_2 registers.
package com.google.android.gms.common.api.internal;

public interface b_2 {
}
