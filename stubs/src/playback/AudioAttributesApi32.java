// Stand-in for ExoPlayer's AudioAttributes.Api32: the spatialization behavior, API 32 and up.
package playback;

import android.media.AudioAttributes;

public final class AudioAttributesApi32 {
    public static void applySpatialization(AudioAttributes.Builder builder, int spatialization) {
        builder.setSpatializationBehavior(spatialization);
    }
}
