/*
 * Parses a metadata buffer in one of two layouts, chosen by the type given at construction. Type 0
 * reads a bit-packed section whose first byte must be 116 and turns each application entry that
 * carries both a URL base and a URL path into an AitDescriptor. Any other type reads two strings,
 * two longs and a trailing payload into a single TableData entry. Both paths wrap their entries in
 * a Metadata, but type 0 returns null when the first byte differs or when no entry qualifies.
 */
package app.codec2;

import reader.BitReader;
import reader.DataReader;

import protobuf.Protobuf;

import metadata.Metadata;
import metadata.MetadataEntry;
import metadata.MetadataInput;

import table.TableData;

import parser.BaseParserFactory;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class TableParserFactory extends BaseParserFactory {
    public final int type;

    public TableParserFactory(int i) {
        super(0);
        this.type = i;
    }

    /**
     * Both strings must be non-null, otherwise NullPointerException is thrown. The data between
     * the reader's start and end after the two longs is copied as the payload.
     */
    public static TableData readTableData(DataReader dataReader) {
        String first = dataReader.readString();
        Objects.requireNonNull(first);
        String second = dataReader.readString();
        Objects.requireNonNull(second);
        long firstValue = dataReader.readLong();
        long secondValue = dataReader.readLong();
        byte[] payload = Arrays.copyOfRange(dataReader.data, dataReader.start, dataReader.end);
        return new TableData(first, second, firstValue, secondValue, payload);
    }

    @Override
    public final Metadata parse(MetadataInput input, ByteBuffer byteBuffer) {
        switch (this.type) {
            case 0:
                // The relative get moves the buffer position by one, but the BitReader below is
                // built on the backing array up to the limit, not from that position.
                if (byteBuffer.get() == 116) {
                    byte[] array = byteBuffer.array();
                    int limit = byteBuffer.limit();
                    BitReader bitReader = new BitReader(array, limit);
                    bitReader.skipBits(12);
                    int sectionLength = bitReader.readBits(12);
                    // Position is counted in bytes, since the seeks below multiply by 8. The last
                    // 4 bytes of the section are left out of the entry loop: a position of 3 and a
                    // length of 40 end the loop at byte 39.
                    int sectionEnd = (bitReader.position() + sectionLength) - 4;
                    bitReader.skipBits(44);
                    bitReader.skipBytes(bitReader.readBits(12));
                    bitReader.skipBits(16);
                    ArrayList arrayList = new ArrayList();
                    while (bitReader.position() < sectionEnd) {
                        bitReader.skipBits(48);
                        int controlCode = bitReader.readBits(8);
                        bitReader.skipBits(4);
                        int descriptorsEnd = bitReader.readBits(12) + bitReader.position();
                        String urlBase = null;
                        String urlPath = null;
                        while (bitReader.position() < descriptorsEnd) {
                            int descriptorTag = bitReader.readBits(8);
                            int descriptorLength = bitReader.readBits(8);
                            int descriptorEnd = bitReader.position() + descriptorLength;
                            if (descriptorTag == 2) {
                                int protocol = bitReader.readBits(16);
                                bitReader.skipBits(8);
                                if (protocol == 3) {
                                    // When several base URLs are listed, each one overwrites
                                    // urlBase, so only the last is kept. Extensions are
                                    // length-prefixed and skipped.
                                    while (bitReader.position() < descriptorEnd) {
                                        int baseLength = bitReader.readBits(8);
                                        Charset charset = Protobuf.charset;
                                        byte[] baseBytes = new byte[baseLength];
                                        bitReader.readBytes(baseBytes, baseLength);
                                        urlBase = new String(baseBytes, charset);
                                        int extensionCount = bitReader.readBits(8);
                                        for (int i = 0; i < extensionCount; i++) {
                                            bitReader.skipBytes(bitReader.readBits(8));
                                        }
                                    }
                                }
                            } else if (descriptorTag == 21) {
                                Charset charset2 = Protobuf.charset;
                                byte[] pathBytes = new byte[descriptorLength];
                                bitReader.readBytes(pathBytes, descriptorLength);
                                urlPath = new String(pathBytes, charset2);
                            }
                            // Seeking to the computed end after every descriptor skips unknown
                            // tags and corrects any under-read or over-read inside a known one.
                            bitReader.seekBits(descriptorEnd * 8);
                        }
                        bitReader.seekBits(descriptorsEnd * 8);
                        if (urlBase != null && urlPath != null) {
                            String valueOf = String.valueOf(urlBase);
                            arrayList.add(new AitDescriptor(controlCode, urlPath.length() != 0 ? valueOf.concat(urlPath) : new String(valueOf)));
                        }
                    }
                    return !arrayList.isEmpty() ? new Metadata(arrayList) : null;
                }
                return null;
            default:
                MetadataEntry[] entries = new MetadataEntry[1];
                DataReader dataReader = new DataReader(byteBuffer.array(), byteBuffer.limit());
                entries[0] = readTableData(dataReader);
                return new Metadata(entries);
        }
    }
}
