// Stand-in for ExoPlayer's EventMessage: a scheme id, a value, a duration, an id and the message bytes.
package table;

import android.os.Parcel;

import metadata.MetadataEntry;

/**
 * Event message entry; unlike ExoPlayer, it never hands back its bytes as wrapped ID3 or SCTE-35
 * metadata.
 */
public final class TableData implements MetadataEntry {
    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public TableData(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(schemeIdUri);
        parcel.writeString(value);
        parcel.writeLong(durationMs);
        parcel.writeLong(id);
        parcel.writeByteArray(messageData);
    }
}
