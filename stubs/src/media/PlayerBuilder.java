// Stand-in for ExoPlayer's ExoPlayer.Builder (M1.p_2): the parts a new player is made with.
package media;

import android.content.Context;
import com.google.common.base.Supplier;
import tracks.TrackSelector;

public final class PlayerBuilder {
    public final Context context;
    Supplier<RendererFactory> rendererProvider;
    Supplier<TrackSelector> trackSelectorProvider;
    private boolean buildCalled;

    public PlayerBuilder(Context context) {
        this.context = context;
        this.rendererProvider = () -> new RendererFactory(context);
        this.trackSelectorProvider = () -> new TrackSelector(context);
    }

    public PlayerBuilder setRendererProvider(Supplier<RendererFactory> rendererProvider) {
        checkState();
        this.rendererProvider = rendererProvider;
        return this;
    }

    public PlayerBuilder setTrackSelectorProvider(Supplier<TrackSelector> trackSelectorProvider) {
        checkState();
        this.trackSelectorProvider = trackSelectorProvider;
        return this;
    }

    public Player build() {
        checkState();
        buildCalled = true;
        return new Player(this);
    }

    private void checkState() {
        if (buildCalled) {
            throw new IllegalStateException();
        }
    }
}
