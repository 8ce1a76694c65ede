// Stand-in for datatransport's CctTransportBackend: decorate adds the device's metadata to an event.
package z1;

import B1.i_2;
import C1.g_2;
import android.os.Build;
import java.util.HashMap;

public final class c_2 implements g_2 {
    @Override
    public i_2 a(i_2 event) {
        HashMap<String, String> metadata = new HashMap<>(event.metadata);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", Build.MODEL);
        metadata.put("manufacturer", Build.MANUFACTURER);
        return new i_2(event.name, event.payload, metadata);
    }
}
