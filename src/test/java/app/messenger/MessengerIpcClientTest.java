/*
 * Drives the shared MessengerIpcClient against a service that Robolectric binds. Requests passed
 * to enqueue go out as Messages, and each returned Task ends with the "data" bundle from the
 * reply. It also checks failures: if the service cannot be bound, the task fails at once and the
 * next request gets a new queue; a binding with no service fails the waiting request once the main
 * looper runs. Because getInstance keeps a static singleton, each test begins by clearing it.
 */
package app.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.gms.tasks.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessengerIpcClientTest {
    private static final String ACTION = "com.google.android.c2dm.intent.REGISTER";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetSharedClient() {
        // Without this reset, the client and its binding state from one test would carry over into
        // the next.
        MessengerIpcClient.instance = null;
    }

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void sharedClientEndsTheTaskWithTheServicesAnswer() throws Exception {
        // A fake service on the main looper: it replies with what 0, the request's arg1 sent back,
        // and a "data" bundle whose "echo" is the request's "q".
        Messenger playServices = new Messenger(new Handler(Looper.getMainLooper(), message -> {
            Message reply = Message.obtain(null, 0, message.arg1, 0);
            reply.setData(new Bundle());
            reply.getData().putBundle("data", bundle("echo", message.getData().getBundle("data").getString("q")));
            try {
                message.replyTo.send(reply);
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
            return true;
        }));
        // Binding an intent for ACTION in the Play services package gives the client this
        // Messenger's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "Register"), playServices.getBinder());

        MessengerIpcClient client = MessengerIpcClient.getInstance(app);
        assertSame(client, MessengerIpcClient.getInstance(app));
        // The client's scheduled executor runs its work on a thread named MessengerIpcClient.
        assertEquals("MessengerIpcClient",
                client.scheduledExecutor.submit(() -> Thread.currentThread().getName()).get());

        Task first = client.enqueue(new MessengerRequest(1, 2, bundle("q", "one")));
        Task second = client.enqueue(new MessengerRequest(2, 2, bundle("q", "two")));
        // Nothing has been delivered before the main looper runs; idling it lets the binding, both
        // sends and both replies complete.
        assertFalse(first.isComplete());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("one", ((Bundle) first.getResult()).getString("echo"));
        assertEquals("two", ((Bundle) second.getResult()).getString("echo"));
        // A third request sent after the first two still gets its own answer from the same client.
        Task third = client.enqueue(new MessengerRequest(3, 2, bundle("q", "three")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("three", ((Bundle) third.getResult()).getString("echo"));
    }

    @Test
    public void withoutPlayServicesTheTaskFailsAndARefusedOfferOpensANewQueue() {
        // With the action declared unbindable, binding fails, so the task fails without the looper
        // being run.
        shadowOf(app).declareActionUnbindable(ACTION);
        MessengerIpcClient client = MessengerIpcClient.getInstance(app);
        RequestQueue firstQueue = client.queue;
        Task task = client.enqueue(new MessengerRequest(1, 2, new Bundle()));
        assertTrue(task.isComplete());
        assertEquals("Unable to bind to service", task.getException().getMessage());

        // The failed queue does not take the next request, so the client opens a new queue, and
        // that one fails the same way.
        Task next = client.enqueue(new MessengerRequest(2, 2, new Bundle()));
        assertNotSame(firstQueue, client.queue);
        assertEquals("Unable to bind to service", next.getException().getMessage());
    }

    @Test
    public void aNullServiceFailsTheWaitingRequests() {
        // With no service set up for the intent, the binding gives no service once the looper
        // runs, and the waiting task fails with the message checked below.
        MessengerIpcClient client = MessengerIpcClient.getInstance(app);
        Task task = client.enqueue(new MessengerRequest(1, 2, new Bundle()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Null service connection", task.getException().getMessage());
    }
}
