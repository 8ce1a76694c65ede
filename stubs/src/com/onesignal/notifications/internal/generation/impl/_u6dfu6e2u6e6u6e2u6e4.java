// Stand-in for the obfuscator's runtime gate; callers need zero or less.
package com.onesignal.notifications.internal.generation.impl;

public class _u6dfu6e2u6e6u6e2u6e4 {
    public static int ۦۨ۟۠() {
        return 0;
    }
}
