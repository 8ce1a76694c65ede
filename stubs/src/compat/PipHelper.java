// Stand-in for AndroidX core's picture-in-picture hand-off (PictureInPictureParamsCompat): Android's own.
package compat;

import android.app.Activity;
import android.app.PictureInPictureParams;

public final class PipHelper {
    public static PictureInPictureParams.Builder newBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static boolean enterPictureInPicture(Activity activity, PictureInPictureParams params) {
        return activity.enterPictureInPictureMode(params);
    }
}
