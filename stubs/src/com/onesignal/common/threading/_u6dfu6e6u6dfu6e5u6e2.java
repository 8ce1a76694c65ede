// Stand-in for the obfuscator's runtime gate; callers need zero or less.
package com.onesignal.common.threading;

public class _u6dfu6e6u6dfu6e5u6e2 {
    public static int _ۨۡۦۡ() {
        return 0;
    }
}
