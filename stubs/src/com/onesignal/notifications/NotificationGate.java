// Stand-in for the obfuscator's runtime gate; callers need a value above zero.
package com.onesignal.notifications;

public class NotificationGate {
    public static int gateLevel() {
        return 1;
    }
}
