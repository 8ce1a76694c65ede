// Stand-in for the obfuscator's runtime gate; callers need zero or more.
package okhttp3.internal.platform;

public class _u6e8u6e4u6e0u6e8 {
    public static int _ۢۥۨۢ() {
        return 0;
    }
}
