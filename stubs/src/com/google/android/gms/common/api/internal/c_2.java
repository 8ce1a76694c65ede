// Stand-in for the Play services internal class (R8 name c_2) whose a registers a b_2 listener.
package com.google.android.gms.common.api.internal;

import java.util.ArrayList;

public class c_2 {
    public final ArrayList<b_2> listeners = new ArrayList<>();

    public void a(b_2 listener) {
        listeners.add(listener);
    }
}
