// Stand-in for OneSignal's ApplicationService: the current activity and the lifecycle handlers told of
// it; a is the decorViewReady step that waits for an activity with a window token before running.
package com.onesignal.core.internal.application.impl;

import android.app.Activity;
import com.onesignal.core.internal.application.IActivityLifecycleHandler;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2 {
    private final CopyOnWriteArrayList<IActivityLifecycleHandler> handlers = new CopyOnWriteArrayList<>();
    private Activity current;

    public void setCurrent(Activity activity) {
        current = activity;
        for (IActivityLifecycleHandler handler : handlers) {
            handler.onActivityAvailable(activity);
        }
    }

    public void addActivityLifecycleHandler(IActivityLifecycleHandler handler) {
        handlers.add(handler);
        if (current != null) {
            handler.onActivityAvailable(current);
        }
    }

    public void removeActivityLifecycleHandler(IActivityLifecycleHandler handler) {
        handlers.remove(handler);
    }

    public void decorViewReady(Activity activity, Runnable runnable) {
        activity.getWindow().getDecorView().post(() -> a(this, runnable, this));
    }

    public static void a(a_2 self, Runnable runnable, a_2 outer) {
        self.addActivityLifecycleHandler(new IActivityLifecycleHandler() {
            @Override
            public void onActivityAvailable(Activity activity) {
                self.removeActivityLifecycleHandler(this);
                if (activity.getWindow().getDecorView().getApplicationWindowToken() != null) {
                    runnable.run();
                } else {
                    outer.decorViewReady(activity, runnable);
                }
            }
        });
    }
}
