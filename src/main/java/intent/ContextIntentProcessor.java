/*
 * Declares one asynchronous handler that processes an Intent against a Context, and completes
 * through a Kotlin Continuation.
 */
package intent;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.content.Intent;

public interface ContextIntentProcessor {
    Object processFromContext(Context context, Intent intent, Continuation continuation);
}
