// Stand-in for AndroidX core's WindowInsetsControllerCompat behaviour hand-off: hidden system bars come
// back for a while on a swipe.
package util;

import android.view.WindowInsetsController;

public final class InsetsUtil {
    public static void setBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
