/*
 * Holds one application entry read from a table section: an integer control code and a URL. It
 * adds nothing to media metadata, since both metadata getters return null and the populate step is
 * empty. It is written to a Parcel as the URL string followed by the control code.
 */
package app.codec2;

import media.MediaMetadata;
import media.MetadataBuilder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Q_2;

import metadata.MetadataEntry;

import util.MapUtil;

public final class AitDescriptor implements MetadataEntry {
    public static final Parcelable.Creator<AitDescriptor> CREATOR = new Q_2(17);
    public final int controlCode;
    public final String url;

    public AitDescriptor(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override 
    public final MediaMetadata getMediaMetadata() {
        return null;
    }

    @Override 
    public final void populateMediaMetadata(MetadataBuilder builder) {
    }

    @Override 
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override 
    public final int describeContents() {
        return 0;
    }

    @Override 
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ait(controlCode=");
        sb.append(this.controlCode);
        sb.append(",url=");
        return MapUtil.appendString(sb, this.url, ")");
    }

    /**
     * The URL is written before the control code, so whatever reads the Parcel back must read the
     * string first and then the int.
     */
    @Override 
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
