// Stand-in for ExoPlayer's DashMediaSource: a DASH manifest's stream.
package com.google.android.exoplayer2.source.dash;

import drm.DrmSessionManager;
import java.util.function.Function;
import media.MediaSpec;
import provider.DrmFactory;
import source.MediaSource;
import upstream.DataSourceFactory;

public final class DashMediaSource extends MediaSource {
    DashMediaSource(MediaSpec mediaSpec, DataSourceFactory dataSourceFactory, DrmSessionManager drmSessionManager) {
        super(mediaSpec, dataSourceFactory, drmSessionManager);
    }

    public static final class Factory {
        private final DataSourceFactory dataSourceFactory;
        private Function<MediaSpec, DrmSessionManager> drmSessionManagerProvider = new DrmFactory(14)::v;

        public Factory(DataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setDrmSessionManagerProvider(Function<MediaSpec, DrmSessionManager> provider) {
            this.drmSessionManagerProvider = provider;
            return this;
        }

        public DashMediaSource createMediaSource(MediaSpec mediaSpec) {
            return new DashMediaSource(mediaSpec, dataSourceFactory, drmSessionManagerProvider.apply(mediaSpec));
        }
    }
}
