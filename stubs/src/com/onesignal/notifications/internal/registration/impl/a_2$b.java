// Stand-in for the Update-button handler of OneSignal's Google Play services update prompt (the
// lambda R8 left as a_2$b.e): opens the store page of Google Play services.
package com.onesignal.notifications.internal.registration.impl;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class a_2$b {
    public static void e(a_2 prompt, Activity activity, DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
    }
}
