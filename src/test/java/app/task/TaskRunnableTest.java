/*
 * Tests TaskRunnable, a Runnable whose constructor takes a few collaborators and, in most forms,
 * an int kind that picks what run() does. Each test builds real or recording collaborators for one
 * or two kinds, calls run() on the test thread, and checks the side effects: stored and scheduled
 * events, completed tasks, listener calls, font loading, permission callbacks and view state. The
 * four-argument form with no kind number is covered by the test named kind 0. Some kinds hand work
 * to an executor or to the main looper, so those tests wait on the executor or idle the looper
 * before asserting.
 */
package app.task;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import B1.i_2;
import B1.j_2;
import I1.h_2;
import M1.ComponentListener;
import M1.M;
import N1.a_2;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import com.google.common.collect.ImmutableList;
import com.onesignal.core.activities.PermissionsActivity;
import e0.Fragment;
import e0.Y_2;
import e0.e_2;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import p2.r_2;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    @Test
    public void kind0StoresTheDecoratedEventAndSchedulesItsUploadOrLogsTheFailure() {
        // "cct" and "plain" are registered, while "none" is left out so the unknown-backend path
        // can be hit.
        BackendRegistry registry = new BackendRegistry();
        registry.register("cct", new z1.c_2());
        registry.register("plain", event -> event);
        h_2 store = new h_2();
        List<String> scheduled = new ArrayList<>();
        // The scheduler callback records each scheduled upload as backend name plus attempt, which
        // gives "cct#1" below.
        G1.c_2 scheduler = new G1.c_2((context, attempt) -> scheduled.add(context.a + "#" + attempt), registry, store, store);
        List<String> warnings = new ArrayList<>();
        // Collects messages logged by the scheduler's static logger; it is removed in finally so
        // it cannot catch messages from other tests.
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                warnings.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        G1.c_2.f.addHandler(handler);
        try {
            j_2 cct = new j_2("cct");
            List<Exception> told = new ArrayList<>();
            // A successful run stores exactly one event under the backend, carrying the device
            // model, and schedules one upload on attempt 1.
            new TaskRunnable(scheduler, cct, told::add, new i_2("ping", new byte[]{1}, Collections.emptyMap())).run();
            assertEquals(1, store.loadBatch(cct).size());
            assertEquals("ping", store.loadBatch(cct).get(0).name);
            assertEquals(android.os.Build.MODEL, store.loadBatch(cct).get(0).metadata.get("model"));
            assertEquals(Collections.singletonList("cct#1"), scheduled);

            // An unknown backend and a backend that fails are logged, not thrown, and nothing is stored.
            new TaskRunnable(scheduler, new j_2("none"), told::add, new i_2("x", null, Collections.emptyMap())).run();
            new TaskRunnable(scheduler, new j_2("plain"), told::add, new i_2("x", null, Collections.emptyMap())).run();
            // The callback hears of each: success, then both failures.
            assertNull(told.get(0));
            assertEquals("Transport backend 'none' is not registered", told.get(1).getMessage());
            // The callback gets null for the success and an exception for each failure, three
            // calls in all.
            assertEquals(3, told.size());
            assertEquals("Transport backend 'none' is not registered", warnings.get(0));
            // The second failure is logged with a message starting "Error scheduling event ".
            assertTrue(warnings.get(1).startsWith("Error scheduling event "));
            assertTrue(store.loadBatch(new j_2("plain")).isEmpty());
            // Still one: neither failed run scheduled an upload.
            assertEquals(1, scheduled.size());
        } finally {
            G1.c_2.f.removeHandler(handler);
        }
    }

    @Test
    public void kind1HandsTheIntentOnAndAlwaysCompletesTheTask() {
        List<Intent> handled = new ArrayList<>();
        // Records every intent and throws when it has no action, to drive the failure path.
        H4.h_2 service = new H4.h_2() {
            @Override
            public void b(Intent intent) {
                handled.add(intent);
                if (intent.getAction() == null) {
                    throw new IllegalStateException("no action");
                }
            }
        };
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        TaskCompletionSource source = new TaskCompletionSource();
        // Kind 1 hands over the same Intent instance and marks the task successful.
        new TaskRunnable(service, intent, source, 1).run();
        assertSame(intent, handled.get(0));
        assertTrue(source.getTask().isSuccessful());

        TaskCompletionSource failed = new TaskCompletionSource();
        // The service's exception still escapes run(), but the task is completed first, so
        // anything waiting on it is not left hanging.
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(service, new Intent(), failed, 1).run());
        assertTrue(failed.getTask().isComplete());
    }

    @Test
    public void playerEventsReachTheAnalyticsAndEventListeners() {
        ExoPlayer player = new ExoPlayer();
        // A one-period timeline, so the video event reports window index 0.
        player.timeline = new Timeline("p0");
        List<String> events = new ArrayList<>();
        // The recording listener logs each event with the fields that show which period and format
        // it concerns.
        player.C.f.a(new AnalyticsListener() {
            @Override
            public void onVideoInputFormatChanged(a_2 eventTime, M format, Q1.i_2 evaluation) {
                events.add("video " + format.hashCode() + " " + eventTime.windowIndex);
            }

            @Override
            public void onAudioInputFormatChanged(a_2 eventTime, M format, Q1.i_2 evaluation) {
                events.add("audio " + format.hashCode());
            }

            @Override
            public void onDrmSessionManagerError(a_2 eventTime, Exception error) {
                events.add("drm " + eventTime.windowIndex + " " + eventTime.mediaPeriodId.a + " " + error.getMessage());
            }
        });
        K2.A_2 dispatcher = new K2.A_2(new ComponentListener(player));
        M format = new M();
        // Kinds 2 and 5 deliver the same format as a video and then an audio input change; kind 4
        // delivers a DRM error for the window 3 and period p0 in the pair.
        new TaskRunnable(dispatcher, format, new Q1.i_2(), 2).run();
        new TaskRunnable(dispatcher, format, new Q1.i_2(), 5).run();
        r_2 period = new r_2("p0");
        new TaskRunnable(new R0.k(new M1.r0_2(player.C)), Pair.create(3, period), new Exception("license"), 4).run();
        // The three events arrive in run order, each with the format or period it was given.
        assertEquals(List.of("video " + format.hashCode() + " 0", "audio " + format.hashCode(), "drm 3 p0 license"), events);

        // Kinds 6 and 12 call the listener with the dispatcher's window index and period.
        new TaskRunnable(new R1.o_2(2, period), (R1.p_2) (index, id, error) -> events.add("drm-listener " + index + " " + id.a + " " + error.getMessage()), new Exception("keys"), 6).run();
        // The identity check in the listener shows kind 12 passes this exact object through, not a
        // copy.
        p2.n_2 data = new p2.n_2();
        new TaskRunnable(new C4.b_2(1, period), (p2.u_2) (index, id, loadData) -> events.add("format " + index + " " + id.a + " " + (loadData == data)), data, 12).run();
        // The first three entries come from the earlier runs, so only entries 3 and 4 are checked.
        assertEquals(List.of("drm-listener 2 p0 keys", "format 1 p0 true"), events.subList(3, 5));
    }

    @Test
    public void kind3UpdatesTheMediaPeriodQueue() {
        ExoPlayer player = new ExoPlayer();
        // Two periods with the current index at 1, the position of p1.
        player.timeline = new Timeline("p0", "p1");
        player.currentPeriodIndex = 1;
        M1.i0_2 mediaPeriodQueue = new M1.i0_2(player.C);
        r_2 playing = new r_2("p0");
        r_2 reading = new r_2("p1");
        // Kind 3 takes a list builder, then the period marked as reading; the asserts pin the
        // copied list and which of the two periods each tracker slot holds.
        new TaskRunnable(mediaPeriodQueue, new ImmutableList.Builder<r_2>().add(playing).add(reading), reading, 3).run();
        B1.h_2 tracker = player.C.d;
        assertEquals(List.of(playing, reading), tracker.b);
        assertSame(playing, tracker.e);
        assertSame(reading, tracker.f);
        assertSame(reading, tracker.d);
        assertEquals(2, tracker.c.size());

        // An empty queue keeps the playing, reading and current periods.
        new TaskRunnable(mediaPeriodQueue, new ImmutableList.Builder<r_2>(), null, 3).run();
        // The list is replaced by the empty queue, while the other slots keep their earlier
        // periods.
        assertTrue(tracker.b.isEmpty());
        assertSame(playing, tracker.e);
        assertSame(reading, tracker.d);
        // A non-empty queue needs the reading period.
        assertThrows(NullPointerException.class, () -> new TaskRunnable(mediaPeriodQueue, new ImmutableList.Builder<r_2>().add(playing), null, 3).run());
    }

    @Test
    public void kind7LoadsTheEmojiFontOrReportsTheMissingProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> results = new ArrayList<>();
        // Records the byte count on success or the message on failure, so one list shows both
        // outcomes.
        h3.b_2 callback = new h3.b_2() {
            @Override
            public void onLoaded(ByteBuffer font) {
                results.add(font.remaining());
            }

            @Override
            public void t(Throwable th) {
                results.add(th.getMessage());
            }
        };
        // Created per run because kind 7 shuts the executor down when done, as the asserts check.
        ThreadPoolExecutor executor = newExecutor();
        // With no provider installed, the failure reaches the callback before run() returns and
        // the executor is already shut down.
        new TaskRunnable(new Z.l_2(context), callback, executor, 7).run();
        assertEquals(List.of("EmojiCompat font provider not available on this device."), results);
        assertTrue(executor.isShutdown());

        // Installs a system-flagged provider that answers the emoji font action and serves three
        // bytes at its font URI.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "fonts.test";
        provider.packageName = "com.fonts";
        provider.name = "com.fonts.Provider";
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = "com.fonts";
        provider.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(context.getPackageManager()).addOrUpdateProvider(provider);
        shadowOf(context.getPackageManager()).addIntentFilterForProvider(new ComponentName("com.fonts", "com.fonts.Provider"), new IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
        shadowOf(context.getContentResolver()).registerInputStream(Uri.parse("content://fonts.test/emojicompat-emoji-font"), new ByteArrayInputStream(new byte[]{1, 2, 3}));
        results.clear();
        ThreadPoolExecutor loader = newExecutor();
        new TaskRunnable(new Z.l_2(context), callback, loader, 7).run();
        // Loading runs on the executor, so the test waits for it to shut down before reading the
        // result of 3 bytes.
        assertTrue(loader.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of(3), results);
    }

    /**
     * Zero core threads, at most one, a one-second keep-alive and an unbounded queue, so a queued
     * load still gets a thread and the pool can terminate after shutdown.
     */
    private static ThreadPoolExecutor newExecutor() {
        return new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    @Test
    public void kind8RunsOnceTheActivityHasAWindow() {
        com.onesignal.core.internal.application.impl.a_2 service = new com.onesignal.core.internal.application.impl.a_2();
        int[] runs = new int[1];
        Runnable runnable = () -> runs[0]++;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        service.setCurrent(controller.get());
        // After create only, the activity has no window yet, so idling the looper does not run the
        // runnable.
        new TaskRunnable(service, runnable, service, 8).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, runs[0]);

        // Without a window token the step waits for the decor view to attach, then runs once.
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
        // Setting the same activity again does not run it a second time.
        service.setCurrent(controller.get());
        assertEquals(1, runs[0]);
    }

    @Test
    public void kind9HandsThePermissionResultToItsCallback() {
        List<String> answers = new ArrayList<>();
        // Registers a callback for the NOTIFICATION request type, which the activity looks up by
        // its permissionRequestType.
        PermissionsActivity.registerAsCallback("NOTIFICATION", new PermissionsActivity.PermissionCallback() {
            @Override
            public void onAccept() {
                answers.add("accept");
            }

            @Override
            public void onReject(boolean fallbackToSettings) {
                answers.add("reject " + fallbackToSettings);
            }
        });
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).create().get();
        activity.permissionRequestType = "NOTIFICATION";
        activity.fallbackToSettings = true;
        String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
        // A result of 0 accepts, -1 rejects with the activity's fallback flag, and an empty result
        // array is treated as a rejection too.
        new TaskRunnable(activity, permissions, new int[]{0}, 9).run();
        new TaskRunnable(activity, permissions, new int[]{-1}, 9).run();
        new TaskRunnable(activity, permissions, new int[0], 9).run();
        assertEquals(List.of("accept", "reject true", "reject true"), answers);

        activity.permissionRequestType = "LOCATION";
        // A request type with no registered callback throws with a message naming that type.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new TaskRunnable(activity, permissions, new int[]{0}, 9).run());
        assertEquals("Missing handler for permissionRequestType: LOCATION", e.getMessage());
    }

    @Test
    public void kind11EndsTheAnimationAndKind10ThenAppliesTheFinalStateOnce() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(context);
        View view = new View(context);
        container.addView(view);
        Fragment fragment = new Fragment();
        fragment.R = view;
        Y_2 operation = new Y_2(3, fragment);
        e0.j_2 controller = new e0.j_2(container);
        ArrayList<Y_2> awaiting = new ArrayList<>(List.of(operation));
        // Kind 10 is registered as the operation's completion listener, so ending the animation
        // runs it.
        TaskRunnable applyState = new TaskRunnable(awaiting, operation, controller, 10);
        operation.addCompletionListener(applyState);
        e_2 animation = new e_2(operation, new Object());
        // Marks the view as transitioning so the container has a transition for kind 11 to end.
        container.startViewTransition(view);
        // Ending the animation completes the operation: the view is set to GONE and the operation
        // leaves the awaiting list.
        new TaskRunnable(controller, view, animation, 11).run();
        assertEquals(View.GONE, view.getVisibility());
        assertTrue(awaiting.isEmpty());

        // Running kind 10 again after the operation has left the list does not reapply GONE, so
        // the final state is applied once.
        view.setVisibility(View.VISIBLE);
        applyState.run();
        assertEquals(View.VISIBLE, view.getVisibility());

        // An operation that is not in the awaiting list leaves the view attached to its container.
        new TaskRunnable(awaiting, new Y_2(1, fragment), controller, 10).run();
        assertSame(container, view.getParent());
        // A null controller for kind 10 or a null first argument for kind 11 throws
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new TaskRunnable(awaiting, operation, null, 10).run());
        assertThrows(NullPointerException.class, () -> new TaskRunnable(null, view, animation, 11).run());
    }
}
