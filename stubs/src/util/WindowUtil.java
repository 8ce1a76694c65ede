// Stand-in for AndroidX core's window hand-off: the window's content may reach into the display cutout on
// the short edges (API 28 and up).
package util;

import android.os.Build;
import android.view.WindowManager;

public final class WindowUtil {
    public static void setCutoutMode(WindowManager.LayoutParams attributes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
