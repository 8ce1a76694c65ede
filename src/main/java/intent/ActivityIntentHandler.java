/*
 * Declares one asynchronous handler that takes an Activity and the Intent that opened it, and
 * completes through a Kotlin Continuation.
 */
package intent;

import kotlin.coroutines.Continuation;

import android.app.Activity;
import android.content.Intent;

public interface ActivityIntentHandler {
    Object handleHMSNotificationOpenIntent(Activity activity, Intent intent, Continuation continuation);
}
