package android.support.v4.media.session;

import android.os.Parcel;

import com.obtalix.tv.Models.M3UItem2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers that R8 merged into one class: the app's own M3U parser (q, which PlaylistLoader
 * calls), and Play services' safe-parcel writer as zzaq uses it: N opens a field (or the object)
 * with a size to be filled in, Q fills it in, R writes a field header of a known size, I writes a
 * string field.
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


    // Each #EXTINF line gives the name after its first comma outside quotes, tvg-logo and
    // group-title; the next address line gives the url. Lines that are not entries are skipped.
    public static List<M3UItem2> q(String content) {
        List<M3UItem2> items = new ArrayList<>();
        String[] lines = content.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (!line.startsWith("#EXTINF")) {
                continue;
            }
            int comma = -1;
            boolean quoted = false;
            for (int j = 0; j < line.length() && comma < 0; j++) {
                char c = line.charAt(j);
                if (c == '"') {
                    quoted = !quoted;
                } else if (c == ',' && !quoted) {
                    comma = j;
                }
            }
            String title = comma < 0 ? "" : line.substring(comma + 1).trim();
            String attributes = comma < 0 ? line : line.substring(0, comma);
            int next = i + 1;
            // Blank lines and other tags (#EXTVLCOPT, ...) may stand between the entry and its address.
            while (next < lines.length && (lines[next].trim().isEmpty()
                    || lines[next].trim().startsWith("#") && !lines[next].trim().startsWith("#EXTINF"))) {
                next++;
            }
            if (next < lines.length && !lines[next].trim().startsWith("#")) {
                items.add(new M3UItem2(title, attribute(attributes, "tvg-logo"), lines[next].trim(),
                        attribute(attributes, "group-title")));
                i = next;
            }
        }
        return items;
    }

    private static String attribute(String attributes, String name) {
        Matcher matcher = Pattern.compile(name + "=\"([^\"]*)\"").matcher(attributes);
        return matcher.find() ? matcher.group(1) : "";
    }
}
