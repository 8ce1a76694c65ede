// Stand-in for OneSignal's com.onesignal.debug.LogLevel (also its R8 name u5.LogLevel).
package logging;

public enum LogLevel {
    NONE,
    WARN,
    VERBOSE
}
