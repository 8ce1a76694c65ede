/*
 * Holds one lazily created NotificationSdk, built on first access by either method, and either
 * exposes it as a provider or initializes it with a context.
 */
package notification

import android.content.Context
import com.onesignal.common.services.IServiceProvider

object ServiceLocator {

    @JvmField
    val serviceProvider: Lazy<NotificationSdk> = lazy(V4.c_2.a)

    fun getServiceProvider(): IServiceProvider {
        return serviceProvider.value as IServiceProvider
    }
    fun initialize(context: Context): Boolean {
        return serviceProvider.value.initWithContext(context, null)
    }
}
