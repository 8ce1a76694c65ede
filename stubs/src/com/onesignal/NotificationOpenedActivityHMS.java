// Stand-in for OneSignal's com.onesignal.NotificationOpenedActivityHMS (the activity a Huawei push opens).
package com.onesignal;

import android.app.Activity;

public class NotificationOpenedActivityHMS extends Activity {
}
