/*
 * Packs one deferred action into a Runnable: a constructor stores kind plus up to three objects,
 * and run casts owner, payload and extra to the types that kind expects, then makes the matching
 * call. Kinds cover event scheduling, intent handling, media event dispatch, media queue updates,
 * font loading, permission results and view transitions. A wrong type in any slot fails with
 * ClassCastException only when run executes, not at construction.
 */
package app.task;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.util.Util;

import A4.g_2;

import B1.i_2;
import B1.j_2;

import G1.b_2;
import G1.c_2;

import I1.h_2;

import K2.A_2;

import M1.C0_2;
import M1.M;
import M1.i0_2;
import M1.r0_2;
import M1.t0_2;

import N1.f_2;

import R0.k;

import R1.o_2;
import R1.p_2;

import Z.l_2;
import Z.q_2;

import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.onesignal.core.activities.PermissionsActivity;

import e0.Y_2;
import e0.e_2;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import p2.n_2;
import p2.r_2;
import p2.u_2;

/**
 * Holds up to three captured values and runs the action selected by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; nothing checks it against the classes held in the three slots.
     */
    public final int kind;
    /**
     * The object whose members each branch reads or calls, for example the scheduler in kind 0 or
     * the list in kind 10.
     */
    public final Object owner;
    public final Object payload;
    public final Object extra;
    /** Kind 0's schedule callback: told null on success, else the failure. */
    public g_2 onSuccess;

    public TaskRunnable(Object owner, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Builds a kind 0 task: the spec goes to payload and the event to extra, which is where run
     * reads them.
     */
    public TaskRunnable(c_2 scheduler, j_2 messageSpec, g_2 onSuccess, i_2 eventInternal) {
        this.kind = 0;
        this.owner = scheduler;
        this.payload = messageSpec;
        this.extra = eventInternal;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                j_2 messageSpec = (j_2) this.payload;
                String backendName = messageSpec.a;
                i_2 eventInternal = (i_2) this.extra;
                c_2 scheduler = (c_2) this.owner;
                // Throws NullPointerException for a null scheduler; this comes before the try, so
                // that case is not reported to onSuccess.
                scheduler.getClass();
                Logger logger = c_2.f;
                // Any exception from the lookup or the hand-off is logged and handed to the
                // callback, so kind 0 never throws out of run.
                try {
                    C1.g_2 backend = scheduler.c.a(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        // Reports the failure without scheduling anything; a name x gives
                        // "Transport backend 'x' is not registered".
                        this.onSuccess.a(new IllegalArgumentException(message));
                    } else {
                        i_2 decorated = ((z1.c_2) backend).a(eventInternal);
                        J1.c_2 guard = scheduler.e;
                        // Wraps scheduler, spec and decorated event as b_2 with tag 0 and passes
                        // it to guard.r; onSuccess gets null once r returns.
                        b_2 task = new b_2(scheduler, messageSpec, decorated, 0);
                        ((h_2) guard).r(task);
                        this.onSuccess.a(null);
                    }
                } catch (Exception e10) {
                    logger.warning("Error scheduling event " + e10.getMessage());
                    this.onSuccess.a(e10);
                }
                break;
            }

            case 1: {
                Intent intent = (Intent) this.payload;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.extra;
                H4.h_2 service = (H4.h_2) this.owner;
                service.getClass();
                try {
                    service.b(intent);
                } finally {
                    // Runs whether or not b throws, so the completion source always gets a result;
                    // an exception from b still leaves run afterwards.
                    completionSource.setResult(null);
                }
                break;
            }

            case 2: {
                A_2 source = (A_2) this.owner;
                source.getClass();
                // Reading Util.SDK_INT initializes Util if that has not happened yet; the value itself is
                // not used.
                int ignored = Util.SDK_INT;
                ExoPlayer target = source.c.a;
                target.getClass();
                f_2 dispatcher = target.C;
                N1.a_2 eventInfo = dispatcher.Q();
                // Dispatches event id 1017 with a t0_2 built from payload and extra and tag 20;
                // kind 5 differs only in 1009 and 8.
                dispatcher.R(eventInfo, 1017, new t0_2(eventInfo, (M) this.payload, (Q1.i_2) this.extra, 20));
                break;
            }

            case 3: {
                i0_2 source = (i0_2) this.owner;
                source.getClass();
                ImmutableList items = ((ImmutableList.Builder) this.payload).build();
                f_2 dispatcher = source.c;
                C0_2 player = dispatcher.s;
                player.getClass();
                B1.h_2 queue = dispatcher.d;
                queue.getClass();
                queue.b = ImmutableList.copyOf(items);
                // With an empty list, e and f keep their old values; otherwise e becomes the first
                // item and f the extra, which must not be null.
                if (!items.isEmpty()) {
                    queue.e = (r_2) items.get(0);
                    r_2 current = (r_2) this.extra;
                    current.getClass();
                    queue.f = current;
                }
                // d is computed only when unset, from the player, list, e and a, so an existing d
                // is left as it is.
                if (queue.d == null) {
                    queue.d = B1.h_2.g(player, (ImmutableList) queue.b, queue.e, queue.a);
                }
                // Runs last, after b, e, f and d are settled, passing player.D() to n.
                queue.n(((ExoPlayer) player).D());
                break;
            }

            case 4: {
                f_2 dispatcher = ((k) this.owner).b.i;
                Pair event = (Pair) this.payload;
                // The Pair carries the index and item; extra must be an Exception or null, else
                // the cast fails.
                dispatcher.i((Integer) event.first, (r_2) event.second, (Exception) this.extra);
                break;
            }

            case 5: {
                A_2 source = (A_2) this.owner;
                source.getClass();
                int ignored = Util.SDK_INT;
                ExoPlayer target = source.c.a;
                target.getClass();
                f_2 dispatcher = target.C;
                N1.a_2 eventInfo = dispatcher.Q();
                dispatcher.R(eventInfo, 1009, new t0_2(eventInfo, (M) this.payload, (Q1.i_2) this.extra, 8));
                break;
            }

            case 6: {
                o_2 source = (o_2) this.owner;
                int index = source.a;
                Object listener = this.payload;
                Exception error = (Exception) this.extra;
                ((p_2) listener).i(index, source.b, error);
                break;
            }

            case 7: {
                l_2 loader = (l_2) this.owner;
                h3.b_2 callback = (h3.b_2) this.payload;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
                loader.getClass();
                try {
                    // Any failure from here on, including the null-config RuntimeException, goes
                    // to callback.t and shuts the executor down.
                    Z.f_2 config = g4.b_2.h(loader.b);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    q_2 fontLoader = (q_2) config.b;
                    // Stores the executor as f while holding the loader's d lock, before
                    // config.b.a receives a Z.k wrapping the callback and the same executor.
                    synchronized (fontLoader.d) {
                        fontLoader.f = executor;
                    }
                    config.b.a(new Z.k(callback, executor));
                } catch (Throwable th2) {
                    callback.t(th2);
                    executor.shutdown();
                }
                break;
            }

            case 8: {
                com.onesignal.core.internal.application.impl.a_2 callback = (com.onesignal.core.internal.application.impl.a_2) this.extra;
                com.onesignal.core.internal.application.impl.a_2.a((com.onesignal.core.internal.application.impl.a_2) this.owner, (Runnable) this.payload, callback);
                break;
            }

            case 9: {
                int[] grantResults = (int[]) this.extra;
                PermissionsActivity.a((PermissionsActivity) this.owner, (String[]) this.payload, grantResults);
                break;
            }

            case 10: {
                ArrayList arrayList = (ArrayList) this.owner;
                Y_2 operation = (Y_2) this.payload;
                Intrinsics.checkNotNullParameter((e0.j_2) this.extra, "this$0");
                // Acts only while the operation is still listed; if it was listed once, a second
                // run finds it gone and does nothing.
                if (arrayList.contains(operation)) {
                    arrayList.remove(operation);
                    View view = operation.c.R;
                    int state = operation.a;
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    // Applies the operation's stored state a to view c.R after the non-null check.
                    c1.i_2.a(view, state);
                }
                break;
            }

            case 11: {
                e0.j_2 controller = (e0.j_2) this.owner;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                e0.f_2 animationInfo = (e_2) this.extra;
                Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
                // Ends the transition of the payload view in ViewGroup a before calling the
                // animation info's d.
                controller.a.endViewTransition((View) this.payload);
                animationInfo.d();
                break;
            }

            default: {
                // Any kind other than 0 to 11 lands here, calling listener g with the source's b
                // and c and the data.
                C4.b_2 source = (C4.b_2) this.owner;
                int index = source.b;
                Object listener = this.payload;
                n_2 data = (n_2) this.extra;
                ((u_2) listener).g(index, source.c, data);
                break;
            }
        }
    }
}
