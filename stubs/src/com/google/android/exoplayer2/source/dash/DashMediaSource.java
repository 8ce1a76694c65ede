// Stand-in for ExoPlayer's DashMediaSource: a DASH manifest's stream.
package com.google.android.exoplayer2.source.dash;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import java.util.function.Function;

public final class DashMediaSource extends MediaSource {
    DashMediaSource(MediaItem mediaItem, DefaultHttpDataSource.Factory dataSourceFactory, DrmSessionManager drmSessionManager) {
        super(mediaItem, dataSourceFactory, drmSessionManager);
    }

    public static final class Factory {
        private final DefaultHttpDataSource.Factory dataSourceFactory;
        private Function<MediaItem, DrmSessionManager> drmSessionManagerProvider = new DefaultDrmSessionManagerProvider(14)::get;

        public Factory(DefaultHttpDataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setDrmSessionManagerProvider(Function<MediaItem, DrmSessionManager> provider) {
            this.drmSessionManagerProvider = provider;
            return this;
        }

        /**
         * No manifest is parsed: loading opens the manifest address as a single stream whose one
         * track takes its type from the content type.
         */
        public DashMediaSource createMediaSource(MediaItem mediaItem) {
            return new DashMediaSource(mediaItem, dataSourceFactory, drmSessionManagerProvider.apply(mediaItem));
        }
    }
}
