// Stand-in for OneSignal's Skip-button handler of the Google Play services update prompt (the lambda
// R8 left, renamed Notifier.forwardClick): the user refused the update.
package app.notify;

import android.content.DialogInterface;

import com.onesignal.notifications.internal.registration.impl.a_2;

public class Notifier {
    public static void forwardClick(a_2 prompt, DialogInterface dialog, int which) {
        prompt.userRejectedGMSUpdate = true;
    }
}
