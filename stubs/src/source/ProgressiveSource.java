// Stand-in for ExoPlayer's ProgressiveMediaSource (p2.A_2): a single media file.
package source;

import buffer.BufferAllocator;
import cache.CacheLoader;
import datasource.Protobuf;
import drm.DrmSessionManager;
import media.MediaSpec;

public final class ProgressiveSource extends MediaSource {
    public ProgressiveSource(MediaSpec mediaSpec, Protobuf dataSourceFactory, CacheLoader extractorFactory,
            DrmSessionManager drmSessionManager, BufferAllocator loadErrorHandlingPolicy) {
        super(mediaSpec, dataSourceFactory.upstream, drmSessionManager);
    }
}
