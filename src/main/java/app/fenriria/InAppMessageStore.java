package app.fenriria;

import L6.d_2;

/**
 * Each method takes a continuation last and returns Object, per the Kotlin coroutine calling
 * convention.
 */
public interface InAppMessageStore {
    Object cleanCachedInAppMessages(d_2 continuation);

    Object listInAppMessages(d_2 continuation);

    Object saveInAppMessage(com.onesignal.inAppMessages.internal.a_2 message, d_2 continuation);
}
