// Stand-in for OneSignal's IActivityLifecycleHandler: told when an activity becomes available.
package com.onesignal.core.internal.application;

import android.app.Activity;

public interface IActivityLifecycleHandler {
    void onActivityAvailable(Activity activity);
}
