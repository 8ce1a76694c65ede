// Stand-in for the charset constant holder that R8 left as protobuf.Protobuf.
package protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Protobuf {
    public static final Charset charset = StandardCharsets.UTF_8;
}
