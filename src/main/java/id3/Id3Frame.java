package id3;

import android.os.Parcel;

import metadata.MetadataEntry;

/** One ID3 frame: its id ("TIT2", "TT2" ...) and its data as written in the tag. */
public final class Id3Frame implements MetadataEntry {
    public final String id;
    public final byte[] data;

    public Id3Frame(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByteArray(data);
    }

    @Override
    public String toString() {
        return id;
    }
}
