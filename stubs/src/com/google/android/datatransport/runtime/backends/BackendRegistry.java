// Stand-in for datatransport's BackendRegistry: the transport backends by name.
package com.google.android.datatransport.runtime.backends;

import C1.g_2;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendRegistry {
    private final ConcurrentHashMap<String, g_2> backends = new ConcurrentHashMap<>();

    public void register(String name, g_2 backend) {
        backends.put(name, backend);
    }

    /**
     * Only backends passed to register are found here; none are discovered from the manifest's
     * metadata.
     */
    public g_2 a(String name) {
        return backends.get(name);
    }
}
