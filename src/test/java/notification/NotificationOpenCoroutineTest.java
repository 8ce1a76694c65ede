/*
 * Calls the openNotification suspend function from Java under runBlocking. The function takes its
 * handler from a Kotlin Ref.ObjectRef and calls it with the activity and intent. One test has the
 * handler suspend and resume from another thread. The other checks that an empty ref throws
 * NullPointerException and a non-handler value throws ClassCastException.
 */
package notification;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Intent;

import com.onesignal.NotificationOpenedActivityHMS;

import intent.ActivityIntentHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationOpenCoroutineTest {
    /**
     * Drives the suspend function from blocking Java code: runBlocking supplies the continuation
     * and waits until the coroutine completes.
     */
    private static void open(Ref.ObjectRef<Object> ref, NotificationOpenedActivityHMS activity, Intent intent) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> NotificationOpenCoroutineKt.openNotification(ref, activity, intent, continuation));
    }

    @Test
    public void handsActivityAndIntentToTheHandlerEvenWhenItSuspends() throws Exception {
        NotificationOpenedActivityHMS activity = new NotificationOpenedActivityHMS();
        Intent intent = new Intent("open");
        Object[] seen = new Object[2];
        Ref.ObjectRef<Object> ref = new Ref.ObjectRef<>();
        ref.element = (ActivityIntentHandler) (Activity a, Intent i, Continuation continuation) -> {
            seen[0] = a;
            seen[1] = i;
            // Resuming on a separate thread after returning COROUTINE_SUSPENDED makes this a real
            // suspension, so runBlocking has to wait for the resume before the asserts run.
            new Thread(() -> continuation.resumeWith(Unit.INSTANCE)).start();
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        };
        open(ref, activity, intent);
        assertSame(activity, seen[0]);
        assertSame(intent, seen[1]);
    }

    @Test
    public void failsWhenTheRefHoldsNoHandler() {
        Ref.ObjectRef<Object> ref = new Ref.ObjectRef<>();
        assertThrows(NullPointerException.class, () -> open(ref, new NotificationOpenedActivityHMS(), new Intent()));
        ref.element = "not a handler";
        assertThrows(ClassCastException.class, () -> open(ref, new NotificationOpenedActivityHMS(), new Intent()));
    }
}
