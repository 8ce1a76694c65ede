// Stand-in for the obfuscator's runtime gate; callers need zero or less.
package okhttp3.internal.cache;

public class u6e6u6e6u6e0u6e7 {
    public static int _۟ۤۧۥۡ() {
        return 0;
    }
}
