// Stand-in for ExoPlayer's ProgressiveMediaSource (p2.A_2): a single media file.
package com.google.android.exoplayer2.source;
import cache.CacheLoader;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class ProgressiveMediaSource extends MediaSource {
    /**
     * The extractors and error policy are ignored; only the upstream factory opens the stream.
     */
    public ProgressiveMediaSource(MediaItem mediaItem, DefaultDataSource.Factory dataSourceFactory, CacheLoader extractorFactory,
            DrmSessionManager drmSessionManager, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        super(mediaItem, dataSourceFactory.upstream, drmSessionManager);
    }
}
