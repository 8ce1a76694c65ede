/*
 * Tests the service locator's lazily built NotificationSdk and the logging levels that LogConfig
 * instances share. The lazy value is built once and returned by both access paths, and initialize
 * stores the given context while leaving appId null.
 */
package notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.logging.LogConfig;

import logging.LogLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {
    @Test
    public void buildsTheSdkOnceAndInitializesIt() {
        NotificationSdk sdk = ServiceLocator.serviceProvider.getValue();
        assertSame(sdk, ServiceLocator.INSTANCE.getServiceProvider());
        assertSame(sdk, ServiceLocator.serviceProvider.getValue());

        Context context = RuntimeEnvironment.getApplication();
        assertTrue(ServiceLocator.INSTANCE.initialize(context));
        assertSame(context, sdk.context);
        assertNull(sdk.appId);
    }

    @Test
    public void logConfigsShareTheLevelsAndANewOneResetsThem() {
        LogConfig debug = ServiceLocator.serviceProvider.getValue().getDebug();
        debug.setLogLevel(LogLevel.VERBOSE);
        debug.setAlertLevel(LogLevel.WARN);
        // Creating another LogConfig sets the levels every config shares to WARN for logging and
        // NONE for alerts, so debug sees the change too.
        LogConfig other = new LogConfig();
        assertEquals(LogLevel.WARN, debug.getLogLevel());
        assertEquals(LogLevel.NONE, debug.getAlertLevel());
        // A level set on one config is read back through the other.
        other.setLogLevel(LogLevel.VERBOSE);
        assertEquals(LogLevel.VERBOSE, debug.getLogLevel());
    }
}
