package app.player;

import com.obtalix.tv.Models.M3UItem2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class M3uParser {

    // Each #EXTINF line gives the name after its first comma outside quotes, tvg-logo and
    // group-title; the next address line gives the url. Lines that are not entries are skipped.
    public static List<M3UItem2> parse(String content) {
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
