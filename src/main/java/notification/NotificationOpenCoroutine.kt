package notification

import android.content.Intent
import com.onesignal.NotificationOpenedActivityHMS
import intent.ActivityIntentHandler
import kotlin.jvm.internal.Ref

/**
 * Fails with an exception when element is null or not an ActivityIntentHandler.
 */
suspend fun openNotification(activityStarter: Ref.ObjectRef<*>, notificationOpenedActivity: NotificationOpenedActivityHMS, intent: Intent) {
        (activityStarter.element as ActivityIntentHandler).handleHMSNotificationOpenIntent(notificationOpenedActivity, intent)
    }
