// Stand-in for the AndroidX core view helper (R8 name J_2) that keeps a weak per-view map.
package androidx.core.view;

import java.util.WeakHashMap;

public class J_2 {
    public static WeakHashMap a = new WeakHashMap();
}
