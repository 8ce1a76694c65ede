// Stand-in for ExoPlayer's Util: a is the device's SDK_INT.
package J2;

import android.os.Build;

public final class J_2 {
    public static final int a = Build.VERSION.SDK_INT;
}
