// Stand-in for OneSignal's PermissionsActivity: a hands the permission result to the callback
// registered for the requested permission type.
package com.onesignal.core.activities;

import android.app.Activity;
import android.content.pm.PackageManager;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionsActivity extends Activity {
    public interface PermissionCallback {
        void onAccept();

        void onReject(boolean fallbackToSettings);
    }

    private static final ConcurrentHashMap<String, PermissionCallback> callbacks = new ConcurrentHashMap<>();
    public String permissionRequestType;
    public boolean fallbackToSettings;

    public static void registerAsCallback(String permissionType, PermissionCallback callback) {
        callbacks.put(permissionType, callback);
    }

    public static void a(PermissionsActivity activity, String[] permissions, int[] grantResults) {
        String permission = permissions[0];
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        PermissionCallback callback = callbacks.get(activity.permissionRequestType);
        if (callback == null) {
            throw new RuntimeException("Missing handler for permissionRequestType: " + activity.permissionRequestType);
        }
        if (granted) {
            callback.onAccept();
        } else {
            callback.onReject(activity.fallbackToSettings && !activity.shouldShowRequestPermissionRationale(permission));
        }
    }
}
