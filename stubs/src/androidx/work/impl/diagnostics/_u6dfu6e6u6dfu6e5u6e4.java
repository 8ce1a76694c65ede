// Stand-in for the obfuscator's runtime gate; callers need zero or more.
package androidx.work.impl.diagnostics;

public class _u6dfu6e6u6dfu6e5u6e4 {
    public static int _۟۠ۧۦۢ() {
        return 0;
    }
}
