/*
 * Store contract to clear, list and save cached in-app messages, each call taking a coroutine
 * continuation.
 */
package app.fenriria;

import kotlin.coroutines.Continuation;

public interface InAppMessageStore {
    Object cleanCachedInAppMessages(Continuation continuation);

    Object listInAppMessages(Continuation continuation);

    Object saveInAppMessage(com.onesignal.inAppMessages.internal.InAppMessage message, Continuation continuation);
}
