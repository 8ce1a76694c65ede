// Stand-in for OneSignal's IDebugManager (R8 name u5.LogSettings): the log and alert levels.
package u5;

import logging.LogLevel;

public interface LogSettings {
    LogLevel getAlertLevel();

    LogLevel getLogLevel();

    void setAlertLevel(LogLevel logLevel);

    void setLogLevel(LogLevel logLevel);
}
