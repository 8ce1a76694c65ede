// Stand-in for ExoPlayer's AudioAttributes.Api29: the capture policy, API 29 and up.
package playback;

import android.media.AudioAttributes;

public final class AudioAttributesApi29 {
    public static void applyCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }
}
