// Stand-in for the string helper that R8 outlined into util.MapUtil.
package util;

public final class MapUtil {
    public static String appendString(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
