/*
 * Robolectric tests for the update prompt Home shows from a JSON answer served at the update URL
 * by a local server. The playlists URL is set to a fixed loopback address rather than the
 * server's, so the server sees the update request. home() waits until the server has received
 * /update.html, then idles the main looper ten times with 50 ms pauses so the answer, arriving on
 * another thread, can be handled. A versionCode of 2 shows a prompt whose positive button starts
 * an activity; a versionCode of 1, or a 503 even with a higher code, shows no dialog.
 */
package app.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.obtalix.tv.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import testsupport.LocalServer;
import testsupport.Settle;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer();
        System.setProperty("obtalix.playlistsUrl", "http://127.0.0.1:9/playlists.json");
        System.setProperty("obtalix.updateUrl", server.url("/update.html"));
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Launches Home and lets the update answer arrive and settle on the main thread. */
    HomeActivity home() throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Seeing the request only means it arrived; the loop below gives the answer time to come
        // back and be posted to the main thread.
        Settle.until(() -> server.paths.contains("/update.html"));
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return activity;
    }

    @Test
    public void newerVersionShowsThePromptWhoseButtonStartsTheUpdate() throws Exception {
        server.answer("/update.html", 200, "{\"versionCode\": 2}");
        HomeActivity activity = home();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The update is started as an activity, and the prompt closes once it has started.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void sameVersionOrNon2xxShowsNothing() throws Exception {
        server.answer("/update.html", 200, "{\"versionCode\": 1}");
        home();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Clearing the recorded paths makes the second home() wait for a new update request
        // instead of matching the first one.
        server.paths.clear();
        server.answer("/update.html", 503, "{\"versionCode\": 9}");
        home();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
