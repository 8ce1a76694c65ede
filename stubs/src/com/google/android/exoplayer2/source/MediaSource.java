// Stand-in for ExoPlayer's MediaSource (p2.a_2): loads an item's stream for the player.
package com.google.android.exoplayer2.source;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import engine.TrackInfo;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Collections;

public abstract class MediaSource {
    /** C.TIME_UNSET: the duration is not known. */
    public static final long TIME_UNSET = -9223372036854775807L;

    public final MediaItem mediaItem;
    public final DefaultHttpDataSource.Factory dataSourceFactory;
    public final DrmSessionManager drmSessionManager;
    public long durationMs = TIME_UNSET;

    protected MediaSource(MediaItem mediaItem, DefaultHttpDataSource.Factory dataSourceFactory, DrmSessionManager drmSessionManager) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.drmSessionManager = drmSessionManager;
    }

    /** Gets a DRM item's keys, then opens the stream with the factory's headers and reads its tracks. */
    public TrackInfo load() throws IOException {
        MediaItem.LocalConfiguration local = mediaItem.localConfiguration;
        if (local.drmConfiguration != null) {
            drmSessionManager.acquireKeys(local.drmConfiguration);
        }
        HttpURLConnection connection = dataSourceFactory.open(local.uri.toString(), "GET", Collections.emptyMap());
        try {
            return readTracks(connection);
        } finally {
            connection.disconnect();
        }
    }

    /** One track, its type taken from the content type. */
    protected TrackInfo readTracks(HttpURLConnection connection) throws IOException {
        String contentType = connection.getContentType();
        int type = contentType == null ? TrackInfo.TYPE_UNKNOWN
                : contentType.startsWith("video/") ? TrackInfo.TYPE_VIDEO
                : contentType.startsWith("audio/") ? TrackInfo.TYPE_AUDIO
                : contentType.startsWith("text/") ? TrackInfo.TYPE_TEXT : TrackInfo.TYPE_UNKNOWN;
        return new TrackInfo(Collections.singletonList(
                new TrackInfo.Track(type, mediaItem.localConfiguration.uri.toString(), contentType, 0, 0, 0)));
    }
}
