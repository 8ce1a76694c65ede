// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher lambdas; kind 1 reports an audio sink error.
package playback;

import audio.AudioEventDispatcher;

/**
 * Delivers a queued audio event; kinds other than 1 do nothing.
 */
public final class AudioEventTask implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final Object value;
    public final int kind;

    public AudioEventTask(AudioEventDispatcher dispatcher, Object value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                dispatcher.listener.onAudioSinkError((Exception) value);
                break;
        }
    }
}
