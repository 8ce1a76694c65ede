// Stand-in for the obfuscator's runtime gate; callers need a value above zero.
package com.google.android.gms.internal.cloudmessaging;

public class u6e5u6e3u6e6u6e3 {
    public static int ۦۧۧۡ() {
        return 1;
    }
}
