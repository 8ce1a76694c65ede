// Stand-in for ExoPlayer's MediaItem.DrmConfiguration.Builder (M1.U_2).
package media;

import android.net.Uri;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.UUID;

public final class DrmBuilder {
    final UUID scheme;
    Uri licenseUri;
    public ImmutableMap<String, String> c = ImmutableMap.of();
    public ImmutableList<Integer> g = ImmutableList.of();

    public DrmBuilder(UUID scheme) {
        this.scheme = scheme;
    }

    public DrmBuilder setLicenseUri(Uri licenseUri) {
        this.licenseUri = licenseUri;
        return this;
    }

    public DrmConfig build() {
        return new DrmConfig(this);
    }
}
