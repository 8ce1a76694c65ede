// Stand-in for the obfuscator's runtime gate; callers need a value above zero.
package com.google.firebase;

public class _u6dfu6e1u6e3u6e1u6e6 {
    public static int _۟ۢۢ۠ۧ() {
        return 1;
    }
}
