/*
 * Exercises the many forms of ValueHolder, which builds different objects depending on its
 * constructor arguments: a main-thread Handler, a weak set, platform audio attributes, a font
 * provider client, content and view-model wrappers, suppliers, an instance constructor that fails
 * with Gson's JsonIOException, an insets listener, a DASH time-sync callback and an audio sink
 * listener. Each test builds one form and checks its visible effects through Robolectric shadows,
 * real Android objects or the small classes at the end of this class. The static flag set by the
 * DASH test is put back in a finally block.
 */
package app.version;

import com.google.android.exoplayer2.audio.AudioAttributes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ContentInfo;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.work.impl.WorkDatabase;
import audio.AudioEventDispatcher;
import audio.AudioSinkListener;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import common.MediaHelpers;
import config.EngineConfig;
import dash.DashSource;
import dash.TimeSyncCallback;
import engine.EngineListener;
import engine.EngineTask;
import eventstore.EventDatabaseHelper;
import inject.InstanceHolder;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import layout.ChildLayoutParams;
import loading.LoadScheduler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import playback.AudioCodecRenderer;

@RunWith(RobolectricTestRunner.class)
public class ValueHolderTest {

    @Test
    public void mainHandlerIsAsynchronousAndTheWeakSetDropsCollectedElements() throws Exception {
        // ValueHolder(5) holds a Handler; sending through it marks the message asynchronous.
        Handler handler = (Handler) new ValueHolder(5).value;
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
        assertSame(Looper.getMainLooper(), handler.getLooper());
        assertTrue(message.isAsynchronous());

        // ValueHolder(28) holds a set that drops elements once nothing else refers to them.
        Set set = (Set) new ValueHolder(28).value;
        Object kept = new Object();
        set.add(kept);
        set.add(new Object());
        // Garbage collection is only a request, so the test retries up to 100 times, about 2 s
        // with the 20 ms pauses, until the unreferenced object is gone; kept stays reachable
        // through the local variable.
        for (int i = 0; i < 100 && set.size() > 1; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertEquals(Collections.singleton(kept), set);
    }

    @Test
    public void audioAttributesCarryEveryPartIncludingTheApiGatedOnes() {
        // The player-side attributes become platform AudioAttributes; each of the five parts is
        // given a value away from its default, so any part that got dropped would fail its
        // assertion.
        android.media.AudioAttributes attributes = (android.media.AudioAttributes) new ValueHolder(new AudioAttributes(
                android.media.AudioAttributes.CONTENT_TYPE_MUSIC, android.media.AudioAttributes.FLAG_AUDIBILITY_ENFORCED,
                android.media.AudioAttributes.USAGE_ALARM, android.media.AudioAttributes.ALLOW_CAPTURE_BY_NONE,
                android.media.AudioAttributes.SPATIALIZATION_BEHAVIOR_NEVER)).value;
        assertEquals(android.media.AudioAttributes.CONTENT_TYPE_MUSIC, attributes.getContentType());
        assertEquals(android.media.AudioAttributes.USAGE_ALARM, attributes.getUsage());
        assertTrue((attributes.getFlags() & android.media.AudioAttributes.FLAG_AUDIBILITY_ENFORCED) != 0);
        assertEquals(android.media.AudioAttributes.ALLOW_CAPTURE_BY_NONE, attributes.getAllowedCapturePolicy());
        assertEquals(android.media.AudioAttributes.SPATIALIZATION_BEHAVIOR_NEVER, attributes.getSpatializationBehavior());
    }

    @Test
    public void fontProviderQueryAndClose() {
        // Registers the provider class below under the authority that uri addresses.
        FontsProvider provider = Robolectric.setupContentProvider(FontsProvider.class, "app.version.fonts");
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://app.version.fonts/list");
        ValueHolder fonts = new ValueHolder(context, uri);
        // The selection arguments reach the provider with the selection string query = ?, as
        // lastQuery shows.
        Cursor cursor = fonts.query(uri, new String[] {"file"}, new String[] {"name=Roboto"});
        assertTrue(cursor.moveToFirst());
        assertEquals("roboto.ttf", cursor.getString(0));
        assertEquals("query = ? [name=Roboto]", provider.lastQuery);
        fonts.close();

        // No provider for the address: no client, no cursor, nothing to close.
        ValueHolder none = new ValueHolder(context, Uri.parse("content://app.version.none/list"));
        assertNull(none.query(uri, null, new String[] {"x"}));
        none.close();
    }

    @Test
    public void wrappersOfContentInfoAndWorkDatabase() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        ValueHolder content = new ValueHolder(info);
        assertSame(clip, content.b());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, content.c());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, content.i());
        assertSame(info, content.g());
        // toString wraps the platform object's own text in ContentInfoCompat{...}.
        assertEquals("ContentInfoCompat{" + info + "}", content.toString());
        // Both wrappers refuse a null argument at construction with a NullPointerException.
        assertThrows(NullPointerException.class, () -> new ValueHolder((ContentInfo) null));

        assertThrows(NullPointerException.class, () -> new ValueHolder((WorkDatabase) null));
    }

    @Test
    public void viewModelsAreLookedUpByTheirKotlinName() {
        ViewModelStore store = new ViewModelStore();
        List<Class> made = new ArrayList<>();
        ValueHolder provider = new ValueHolder(store, (modelClass, extras) -> {
            made.add(modelClass);
            return new Model();
        });
        // Stored models live under this prefix followed by the Kotlin qualified name of the class.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:";

        ViewModel model = provider.getViewModel(Model.class);
        assertSame(model, provider.getViewModel(Model.class));
        assertSame(model, store.get(key + "app.version.ValueHolderTest.Model"));
        // The factory ran once: the second lookup returned the stored model.
        assertEquals(1, made.size());
        // Java arrays map to Kotlin names: int[] to kotlin.IntArray and String[] to kotlin.Array.
        provider.getViewModel(int[].class);
        provider.getViewModel(String[].class);
        assertNotNull(store.get(key + "kotlin.IntArray"));
        assertNotNull(store.get(key + "kotlin.Array"));

        Class anonymous = new ViewModel() { }.getClass();
        assertEquals("Local and anonymous classes can not be ViewModels",
                assertThrows(IllegalArgumentException.class, () -> provider.getViewModel(anonymous)).getMessage());
    }

    @Test
    public void displayWatcherEventStoreAndImageJobSuppliers() {
        Context context = RuntimeEnvironment.getApplication();
        List<Display> displays = new ArrayList<>();
        ValueHolder watcher = new ValueHolder(context.getSystemService(WindowManager.class), 0);
        // The callback has run by the time unregister returns, with the default display first.
        watcher.register(displays::add);
        watcher.unregister();
        assertEquals(Display.DEFAULT_DISPLAY, displays.get(0).getDisplayId());

        // ValueHolder(InstanceHolder, 0).get() supplies the event store's database helper, checked
        // here by its database name.
        EventDatabaseHelper helper = (EventDatabaseHelper) new ValueHolder(new InstanceHolder(context), 0).get();
        assertEquals("com.google.android.datatransport.events", helper.getDatabaseName());

        GlideExecutor disk = Runnable::run;
        GlideExecutor source = Runnable::run;
        EngineListener listener = new EngineListener() { };
        ViewModelProvider pool = new ViewModelProvider(new ViewModelStore(), null, null);
        // The config's second and fourth arguments are the same source executor, so the task's
        // sourceExecutor may come from either; the listener and pool are passed straight through.
        EngineTask task = (EngineTask) new ValueHolder(new EngineConfig(disk, source, disk, source, listener, null, pool), 0).create();
        assertSame(source, task.sourceExecutor);
        assertSame(listener, task.jobListener);
        assertSame(pool, task.pool);
    }

    @Test
    public void enumSetsAndInstancesAreConstructedOrRefused() {
        // The TypeToken keeps the element type, so an empty EnumSet of TimeUnit is made and
        // accepts elements.
        EnumSet units = (EnumSet) new ValueHolder(new TypeToken<EnumSet<TimeUnit>>() { }.getType(), 0).construct();
        assertTrue(units.isEmpty());
        units.add(TimeUnit.SECONDS);
        // A raw EnumSet class carries no element type and is refused.
        assertEquals("Invalid EnumSet type: class java.util.EnumSet",
                assertThrows(JsonIOException.class, () -> new ValueHolder(EnumSet.class, 0).construct()).getMessage());

        // No constructor runs: the field keeps its default.
        NoDefaultConstructor made = (NoDefaultConstructor) new ValueHolder(NoDefaultConstructor.class, 9).construct();
        // Running the constructor could not leave name null: a null argument throws in trim and
        // any string is stored trimmed.
        assertNull(made.name);
        // java.lang.Class can not be allocated: the failure comes back with the hint.
        RuntimeException refused = assertThrows(RuntimeException.class, () -> new ValueHolder(Class.class, 9).construct());
        assertTrue(refused.getMessage().startsWith("Unable to create instance of class java.lang.Class. Registering an InstanceCreator"));
    }

    @Test
    public void coordinatorLayoutKeepsNewInsetsAndDrawsWhileThereIsATopInset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout layout = new CoordinatorLayout(activity, null);
        layout.addView(new View(activity));
        // ValueHolder(layout, 0) acts as the layout's window-insets listener.
        ValueHolder listener = new ValueHolder(layout, 0);

        WindowInsets statusBar = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build();
        WindowInsetsCompat top = new WindowInsetsCompat(statusBar);
        // The listener returns the very insets it was given while no child consumes them.
        assertSame(top, listener.onApplyWindowInsets(layout, top));
        assertSame(top, layout.z);
        assertTrue(layout.A);
        // A 24 px top inset makes the layout draw, so willNotDraw turns false.
        assertFalse(layout.willNotDraw());
        listener.onApplyWindowInsets(layout, new WindowInsetsCompat(statusBar));
        assertSame(top, layout.z);

        // Insets with no top inset switch drawing off again.
        listener.onApplyWindowInsets(layout, new WindowInsetsCompat(new WindowInsets.Builder().build()));
        assertFalse(layout.A);
        assertTrue(layout.willNotDraw());

        // Children that fit system windows hand the insets to their behaviors until one consumes them.
        List<View> told = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View child = new View(activity);
            child.setFitsSystemWindows(true);
            ChildLayoutParams params = new ChildLayoutParams(10, 10);
            params.behavior = new CoordinatorLayout.Behavior() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, View view, WindowInsetsCompat insets) {
                    told.add(view);
                    return new WindowInsetsCompat(WindowInsets.CONSUMED);
                }
            };
            layout.addView(child, params);
        }
        // Child 0 is the plain view added first; child 1 is the first fitting child, and its
        // behavior consumes the insets, so child 2's behavior is never called.
        assertTrue(listener.onApplyWindowInsets(layout, top).isConsumed());
        assertEquals(List.of(layout.getChildAt(1)), told);
    }

    @Test
    public void dashTimeSyncGoesOnWithTheManifestWhetherResolvedOrNot() {
        DashSource source = new DashSource();
        ValueHolder callback = new ValueHolder(new TimeSyncCallback(source), 0);
        try {
            // The flag is static, so the finally block puts it back for the other tests.
            MediaHelpers.sntpInitialized = true;
            callback.onLoadCompleted(null, 0, 0);
            assertTrue(source.refreshScheduled);
            // With the time source ready, the manifest refresh is scheduled and nothing is logged.
            assertTrue(ShadowLog.getLogsForTag("DashMediaSource").isEmpty());

            source.refreshScheduled = false;
            MediaHelpers.sntpInitialized = false;
            callback.onLoadCompleted(null, 0, 0);
            assertTrue(source.refreshScheduled);
            // Without it the refresh still goes ahead, and the logged error's cause is a
            // ConcurrentModificationException.
            assertTrue(ShadowLog.getLogsForTag("DashMediaSource").get(0).throwable.getCause() instanceof ConcurrentModificationException);

            source.refreshScheduled = false;
            IOException error = new IOException("timeout");
            // A failed time load is not retried; the manifest refresh goes ahead and the
            // IOException itself is logged as the second entry.
            assertSame(LoadScheduler.DONT_RETRY, callback.onLoadError(null, error, 1));
            assertTrue(source.refreshScheduled);
            assertSame(error, ShadowLog.getLogsForTag("DashMediaSource").get(1).throwable);
        } finally {
            MediaHelpers.sntpInitialized = false;
        }
    }

    @Test
    public void audioSinkErrorsAreLoggedAndPostedToTheListenerWhenThereIsAHandler() {
        List<Exception> heard = new ArrayList<>();
        AudioSinkListener listener = heard::add;
        Exception posted = new Exception("sink");
        new ValueHolder(new AudioCodecRenderer(new AudioEventDispatcher(new Handler(Looper.getMainLooper()), listener)), 0).onAudioSinkError(posted);
        // The error is posted to the main looper, so the listener hears nothing until the looper
        // runs.
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(posted), heard);

        Exception logged = new Exception("no handler");
        new ValueHolder(new AudioCodecRenderer(new AudioEventDispatcher(null, listener)), 0).onAudioSinkError(logged);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        // With no handler nothing is posted; the error is only logged, as the second entry under
        // this tag after the first call's.
        assertSame(logged, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").get(1).throwable);
    }

    public static final class Model extends ViewModel {
    }

    /**
     * Has no no-argument constructor, and its only constructor cannot produce a null name.
     */
    public static final class NoDefaultConstructor {
        public final String name;

        public NoDefaultConstructor(String name) {
            this.name = name.trim();
        }
    }

    public static final class FontsProvider extends ContentProvider {
        /**
         * Selection and arguments of the latest query, written as "selection [a,b]".
         */
        String lastQuery;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            lastQuery = selection + " [" + String.join(",", selectionArgs) + "]";
            MatrixCursor cursor = new MatrixCursor(projection);
            // The row has one value, so the projection must name exactly one column or
            // MatrixCursor.addRow throws.
            cursor.addRow(new Object[] {"roboto.ttf"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
