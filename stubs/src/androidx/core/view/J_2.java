// Stand-in for AndroidX core's ViewCompat internals (R8 name J_2): the shared weak map of views.
package androidx.core.view;

import java.util.WeakHashMap;

public class J_2 {
    public static WeakHashMap a = new WeakHashMap();
}
