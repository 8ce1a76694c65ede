// Stand-in for OneSignal's lazy SDK initializer (R8 name V4.c_2): builds the SDK object.
package V4;

import kotlin.jvm.functions.Function0;

import notification.NotificationSdk;

public final class c_2 implements Function0<NotificationSdk> {
    public static final c_2 a = new c_2();

    @Override
    public NotificationSdk invoke() {
        return new NotificationSdk();
    }
}
