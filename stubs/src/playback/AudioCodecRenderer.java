// Stand-in for ExoPlayer's MediaCodecAudioRenderer: the renderer whose audio sink reports errors.
package playback;

import audio.AudioEventDispatcher;

public class AudioCodecRenderer {
    public final AudioEventDispatcher eventDispatcher;

    public AudioCodecRenderer(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
