// Stand-in for ExoPlayer's HlsMediaSource: an HLS playlist's stream; a master playlist's variants are its
// tracks, a complete media playlist gives the duration.
package com.google.android.exoplayer2.source.hls;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import engine.TrackInfo;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HlsMediaSource extends MediaSource {
    private static final Pattern BANDWIDTH = Pattern.compile("[:,]BANDWIDTH=(\\d+)");
    private static final Pattern RESOLUTION = Pattern.compile("[:,]RESOLUTION=(\\d+)x(\\d+)");

    HlsMediaSource(MediaItem mediaItem, DefaultHttpDataSource.Factory dataSourceFactory) {
        super(mediaItem, dataSourceFactory, new DefaultDrmSessionManagerProvider(14).get(mediaItem));
    }

    @Override
    protected TrackInfo readTracks(HttpURLConnection connection) throws IOException {
        String playlist;
        try (InputStream in = connection.getInputStream()) {
            playlist = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (!playlist.contains("#EXT-X-STREAM-INF")) {
            if (playlist.contains("#EXT-X-ENDLIST")) {
                double seconds = 0;
                for (String line : playlist.split("\r?\n")) {
                    if (line.startsWith("#EXTINF:")) {
                        seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                    }
                }
                durationMs = (long) (seconds * 1000);
            }
            return super.readTracks(connection);
        }
        ArrayList<TrackInfo.Track> variants = new ArrayList<>();
        String[] lines = playlist.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith("#EXT-X-STREAM-INF:")) {
                Matcher bandwidth = BANDWIDTH.matcher(lines[i]);
                Matcher resolution = RESOLUTION.matcher(lines[i]);
                boolean sized = resolution.find();
                int width = sized ? Integer.parseInt(resolution.group(1)) : 0;
                int height = sized ? Integer.parseInt(resolution.group(2)) : 0;
                // A variant without BANDWIDTH gets bitrate 0 in this stub, and one without
                // RESOLUTION gets size 0 by 0, unlike ExoPlayer's playlist parser, which rejects a
                // variant missing BANDWIDTH and marks a missing size as unset (-1).
                int bitrate = bandwidth.find() ? Integer.parseInt(bandwidth.group(1)) : 0;
                int next = i + 1;
                while (next < lines.length && (lines[next].isEmpty() || lines[next].startsWith("#"))) {
                    next++;
                }
                String uri = next < lines.length ? lines[next].trim() : "";
                variants.add(new TrackInfo.Track(TrackInfo.TYPE_VIDEO, uri,
                        (sized ? width + "x" + height + ", " : "") + bitrate / 1000 + " kbps", width, height, bitrate));
            }
        }
        return new TrackInfo(variants);
    }

    public static final class Factory {
        private final DefaultHttpDataSource.Factory dataSourceFactory;

        public Factory(DefaultHttpDataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
