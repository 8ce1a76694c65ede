// Stand-in for ExoPlayer's Log.e and SntpClient's initialization state, which the DASH time sync reads.
package common;

import android.util.Log;

public final class MediaHelpers {
    public static final Object sntpLock = new Object();
    /** Set once the NTP time offset is known. */
    public static boolean sntpInitialized;

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
