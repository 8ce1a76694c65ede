// Stand-in for OneSignal's com.onesignal.debug.internal.logging.Logging: the shared log and alert levels.
package com.onesignal.debug.internal.logging;

import logging.LogLevel;

public final class Logging {
    /**
     * Both start null; OneSignal's defaults: WARN, NONE.
     */
    private static LogLevel logLevel;
    private static LogLevel visualLogLevel;

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static LogLevel getVisualLogLevel() {
        return visualLogLevel;
    }

    public static void setVisualLogLevel(LogLevel level) {
        visualLogLevel = level;
    }
}
