// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher: posts audio events to the listener's thread.
package audio;

import android.os.Handler;

public final class AudioEventDispatcher {
    /** Null when nobody listens. */
    public final Handler handler;
    public final AudioSinkListener listener;

    public AudioEventDispatcher(Handler handler, AudioSinkListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
