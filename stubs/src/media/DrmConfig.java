// Stand-in for ExoPlayer's MediaItem.DrmConfiguration (M1.V_2): the DRM scheme, license address, the
// license request headers c and the track types g that always use a DRM session.
package media;

import android.net.Uri;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.UUID;

public final class DrmConfig {
    public final UUID scheme;
    public final Uri licenseUri;
    public final ImmutableMap<String, String> c;
    public final ImmutableList<Integer> g;

    DrmConfig(DrmBuilder builder) {
        this.scheme = builder.scheme;
        this.licenseUri = builder.licenseUri;
        this.c = builder.c;
        this.g = builder.g;
    }
}
