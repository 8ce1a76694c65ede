// Stand-in for ExoPlayer's MediaItem, its LocalConfiguration and DrmConfiguration: what to play.
package com.google.android.exoplayer2;
import android.net.Uri;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.UUID;

public final class MediaItem {
    public final LocalConfiguration localConfiguration;

    MediaItem(LocalConfiguration localConfiguration) {
        this.localConfiguration = localConfiguration;
    }

    public static MediaItem fromUri(String uri) {
        return new Builder().setUri(uri).build();
    }

    /** The address and its DRM configuration. */
    public static final class LocalConfiguration {
        public final Uri uri;
        public final DrmConfiguration drmConfiguration;

        LocalConfiguration(Uri uri, DrmConfiguration drmConfiguration) {
            this.uri = uri;
            this.drmConfiguration = drmConfiguration;
        }
    }

    public static final class Builder {
        private Uri uri;
        private DrmConfiguration drmConfiguration;

        public Builder setUri(String uri) {
            return setUri(uri == null ? null : Uri.parse(uri));
        }

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setDrmConfiguration(DrmConfiguration drmConfiguration) {
            this.drmConfiguration = drmConfiguration;
            return this;
        }

        public MediaItem build() {
            // Only the address and DRM configuration reach the item; ExoPlayer's item also keeps
            // an id, metadata and its other configurations.
            return new MediaItem(uri == null ? null : new LocalConfiguration(uri, drmConfiguration));
        }
    }

    /** The DRM scheme, license address, the license request headers c and the track types g that always
     * use a DRM session. */
    public static final class DrmConfiguration {
        public final UUID scheme;
        public final Uri licenseUri;
        public final ImmutableMap<String, String> c;
        public final ImmutableList<Integer> g;

        DrmConfiguration(Builder builder) {
            this.scheme = builder.scheme;
            this.licenseUri = builder.licenseUri;
            this.c = builder.c;
            this.g = builder.g;
        }

        public static final class Builder {
            final UUID scheme;
            Uri licenseUri;
            public ImmutableMap<String, String> c = ImmutableMap.of();
            public ImmutableList<Integer> g = ImmutableList.of();

            public Builder(UUID scheme) {
                this.scheme = scheme;
            }

            public Builder setLicenseUri(Uri licenseUri) {
                this.licenseUri = licenseUri;
                return this;
            }

            public DrmConfiguration build() {
                return new DrmConfiguration(this);
            }
        }
    }
}
