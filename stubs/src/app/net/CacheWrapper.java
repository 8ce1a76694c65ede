// Stand-in for Volley's Cache as DiskBasedCache serves it: entries (a body and the time it expires)
// stored by key in the disk cache.
package app.net;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class CacheWrapper {
    public static final class Entry {
        public final byte[] data;
        public final long ttl;

        public Entry(byte[] data, long ttl) {
            this.data = data;
            this.ttl = ttl;
        }

        public boolean isExpired() {
            return ttl <= System.currentTimeMillis();
        }
    }

    private final DiskCache diskCache;

    public CacheWrapper(DiskCache diskCache) {
        this.diskCache = diskCache;
    }

    public Entry get(String key) {
        byte[] stored = diskCache.get(key);
        if (stored == null || stored.length < 8) {
            return null;
        }
        return new Entry(Arrays.copyOfRange(stored, 8, stored.length), ByteBuffer.wrap(stored).getLong());
    }

    public void put(String key, Entry entry) {
        diskCache.put(key, ByteBuffer.allocate(8 + entry.data.length).putLong(entry.ttl).put(entry.data).array());
    }
}
