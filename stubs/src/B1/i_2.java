// Stand-in for datatransport's EventInternal: an event's name, payload and metadata.
package B1;

import java.util.Map;

public final class i_2 {
    public final String name;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public i_2(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.metadata = metadata;
    }
}
