package android.support.v4.media.session;

import android.os.Parcel;

/**
 * Static helpers that R8 merged into one class. The safe-parcel writer: N opens a field (or the
 * object) with a size to be filled in, Q fills it in, R writes a field header of a known size, I
 * writes a string field.
 */
public final class b_2 {

    public static int N(int id, Parcel parcel) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void Q(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void R(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    public static void I(Parcel parcel, int id, String value, boolean nullable) {
        if (value == null) {
            if (nullable) {
                R(parcel, id, 0);
            }
            return;
        }
        int start = N(id, parcel);
        parcel.writeString(value);
        Q(start, parcel);
    }
}
