package notification

import android.content.Intent
import com.onesignal.NotificationOpenedActivityHMS
import kotlin.jvm.internal.Ref

/**
 * Fails with an exception when element is null or not an h6.b_2.
 */
suspend fun NotificationOpenCoroutine(activityStarter: Ref.ObjectRef<*>, notificationOpenedActivity: NotificationOpenedActivityHMS, intent: Intent) {
        (activityStarter.element as h6.b_2).handleHMSNotificationOpenIntent(notificationOpenedActivity, intent)
    }
