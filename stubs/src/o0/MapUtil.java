// Stand-in for the map helpers that R8 left as o0.
package o0;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapUtil {
    public static HashMap hashMapOf(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map unmodifiable(Map map) {
        return Collections.unmodifiableMap(map);
    }
}
