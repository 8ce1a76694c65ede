// Stand-in for ExoPlayer's Util.SDK_INT: the device's API level.
package common;

import android.os.Build;

public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
