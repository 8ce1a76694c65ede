// Stand-in for ExoPlayer's Tracks: the tracks the player can play, each with its type and format.
package engine;

import java.util.List;

public final class TrackInfo {
    /** Track types as ExoPlayer numbers them (C.TRACK_TYPE_*). */
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_TEXT = 3;

    public final List<Track> tracks;

    public TrackInfo(List<Track> tracks) {
        this.tracks = tracks;
    }

    public static final class Track {
        public final int type;
        public final String id;
        public final String label;
        public final int width;
        public final int height;
        public final int bitrate;

        public Track(int type, String id, String label, int width, int height, int bitrate) {
            this.type = type;
            this.id = id;
            this.label = label;
            this.width = width;
            this.height = height;
            this.bitrate = bitrate;
        }
    }
}
