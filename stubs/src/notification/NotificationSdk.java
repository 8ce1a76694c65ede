// Stand-in for OneSignal's SDK object OneSignalImp (also its R8 name V4.a_2): records the context and app id.
package notification;

import android.content.Context;

import app.logging.LogConfig;

import com.onesignal.common.services.IServiceProvider;

public class NotificationSdk implements IServiceProvider {
    private final LogConfig debug = new LogConfig();
    public Context context;
    public String appId;

    public LogConfig getDebug() {
        return debug;
    }

    public boolean initWithContext(Context context, String appId) {
        this.context = context;
        this.appId = appId;
        return true;
    }
}
