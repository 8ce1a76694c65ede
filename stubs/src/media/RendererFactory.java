// Stand-in for ExoPlayer's DefaultRenderersFactory (M1.l_2): whether extension decoders are used.
package media;

import android.content.Context;

public final class RendererFactory {
    public final Context context;
    public int extensionRendererMode;

    public RendererFactory(Context context) {
        this.context = context;
    }

    public RendererFactory setExtensionRendererMode(int extensionRendererMode) {
        this.extensionRendererMode = extensionRendererMode;
        return this;
    }
}
