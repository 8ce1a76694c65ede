// Stand-in for the obfuscator's runtime gate; callers need zero or more.
package com.google.android.material.snackbar;

public class _u6e7u6dfu6e2u6e4 {
    public static int _ۣۣ۟ۢ۠() {
        return 0;
    }
}
