/*
 * Adapts the LogSettings interface onto the static Logging facade, so every getter and setter
 * reads or writes the global levels kept there rather than any field of this object.
 */
package app.logging;

import com.onesignal.debug.internal.logging.Logging;

import logging.LogLevel;

import u5.LogSettings;

public final class LogConfig implements LogSettings {
    public LogConfig() {
        // Construction resets the shared global levels for the whole process: logging at WARN, and
        // visual alerts off via NONE.
        setLogLevel(LogLevel.WARN);
        setAlertLevel(LogLevel.NONE);
    }

    @Override // u5.LogSettings
    public LogLevel getAlertLevel() {
        return Logging.getVisualLogLevel();
    }

    @Override // u5.LogSettings
    public LogLevel getLogLevel() {
        return Logging.getLogLevel();
    }

    @Override // u5.LogSettings
    public void setAlertLevel(LogLevel logLevel) {
        Logging.setVisualLogLevel(logLevel);
    }

    @Override // u5.LogSettings
    public void setLogLevel(LogLevel logLevel) {
        Logging.setLogLevel(logLevel);
    }
}
