// Stand-in for ExoPlayer's SimpleMetadataDecoder: decodes metadata from a buffer's bytes.
package parser;

import java.nio.ByteBuffer;

import metadata.Metadata;
import metadata.MetadataInput;

public abstract class BaseParserFactory {
    /** The code passes 0; nothing reads it. */
    protected BaseParserFactory(int kind) {
    }

    public abstract Metadata parse(MetadataInput input, ByteBuffer byteBuffer);
}
