// Stand-in for ExoPlayer's MediaItem (M1.d0_2) and its LocalConfiguration (M1.Y_2): what to play.
package media;

import android.net.Uri;

public final class MediaSpec {
    public final LocalSource localSource;

    MediaSpec(LocalSource localSource) {
        this.localSource = localSource;
    }

    public static MediaSpec fromUri(String uri) {
        return new Builder().setUri(uri).build();
    }

    /** The address and its DRM configuration. */
    public static final class LocalSource {
        public final Uri uri;
        public final DrmConfig drmConfig;

        LocalSource(Uri uri, DrmConfig drmConfig) {
            this.uri = uri;
            this.drmConfig = drmConfig;
        }
    }

    public static final class Builder {
        private Uri uri;
        private DrmConfig drmConfig;

        public Builder setUri(String uri) {
            return setUri(uri == null ? null : Uri.parse(uri));
        }

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setDrmConfig(DrmConfig drmConfig) {
            this.drmConfig = drmConfig;
            return this;
        }

        public MediaSpec build() {
            return new MediaSpec(uri == null ? null : new LocalSource(uri, drmConfig));
        }
    }
}
