// Stand-in for ExoPlayer's DefaultTrackSelector and its Parameters: which of the
// stream's tracks the player may play.
package com.google.android.exoplayer2.trackselection;
import android.content.Context;
import engine.TrackInfo;
import java.util.ArrayList;
import java.util.List;

public final class DefaultTrackSelector {
    private Parameters parameters = new ParametersBuilder().build();

    /**
     * The context is ignored in this stub, unlike ExoPlayer, which derives its default parameters,
     * such as the viewport size, from it.
     */
    public DefaultTrackSelector(Context context) {
    }

    public synchronized Parameters getParameters() {
        return parameters;
    }

    public synchronized void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public ParametersBuilder buildUponParameters() {
        return getParameters().buildUpon();
    }

    /** The tracks within the parameters: video tracks of a known size no larger than the maximum. */
    public List<TrackInfo.Track> select(List<TrackInfo.Track> tracks) {
        Parameters limits = getParameters();
        ArrayList<TrackInfo.Track> selected = new ArrayList<>();
        for (TrackInfo.Track track : tracks) {
            // A track over the limits is dropped even when none fits, unlike ExoPlayer's default,
            // which then exceeds the limits.
            if (track.type != TrackInfo.TYPE_VIDEO || track.width <= limits.maxVideoWidth && track.height <= limits.maxVideoHeight) {
                selected.add(track);
            }
        }
        return selected;
    }

    public static final class Parameters {
        public final int maxVideoWidth;
        public final int maxVideoHeight;

        Parameters(ParametersBuilder builder) {
            this.maxVideoWidth = builder.maxVideoWidth;
            this.maxVideoHeight = builder.maxVideoHeight;
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder().setMaxVideoSize(maxVideoWidth, maxVideoHeight);
        }
    }

    public static final class ParametersBuilder {
        private int maxVideoWidth = Integer.MAX_VALUE;
        private int maxVideoHeight = Integer.MAX_VALUE;

        public ParametersBuilder setMaxVideoSize(int maxVideoWidth, int maxVideoHeight) {
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
            return this;
        }

        public Parameters build() {
            return new Parameters(this);
        }
    }
}
