// Stand-in for ExoPlayer's MediaSource (p2.a_2): loads an item's stream for the player.
package source;

import drm.DrmSessionManager;
import engine.TrackInfo;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Collections;
import media.MediaSpec;
import upstream.DataSourceFactory;

public abstract class MediaSource {
    /** C.TIME_UNSET: the duration is not known. */
    public static final long TIME_UNSET = -9223372036854775807L;

    public final MediaSpec mediaSpec;
    public final DataSourceFactory dataSourceFactory;
    public final DrmSessionManager drmSessionManager;
    public long durationMs = TIME_UNSET;

    protected MediaSource(MediaSpec mediaSpec, DataSourceFactory dataSourceFactory, DrmSessionManager drmSessionManager) {
        this.mediaSpec = mediaSpec;
        this.dataSourceFactory = dataSourceFactory;
        this.drmSessionManager = drmSessionManager;
    }

    /** Gets a DRM item's keys, then opens the stream with the factory's headers and reads its tracks. */
    public TrackInfo load() throws IOException {
        MediaSpec.LocalSource local = mediaSpec.localSource;
        if (local.drmConfig != null) {
            drmSessionManager.acquireKeys(local.drmConfig);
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
                new TrackInfo.Track(type, mediaSpec.localSource.uri.toString(), contentType, 0, 0, 0)));
    }
}
