// Stand-in for ExoPlayer's DefaultRenderersFactory: whether extension decoders are used.
package com.google.android.exoplayer2;
import android.content.Context;

public final class DefaultRenderersFactory {
    public final Context context;
    public int extensionRendererMode;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }

    /**
     * The mode is only stored; no renderers are built from it.
     */
    public DefaultRenderersFactory setExtensionRendererMode(int extensionRendererMode) {
        this.extensionRendererMode = extensionRendererMode;
        return this;
    }
}
