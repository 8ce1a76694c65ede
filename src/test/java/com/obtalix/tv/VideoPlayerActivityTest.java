/*
 * Robolectric tests for VideoPlayerActivity pass a video address in videoUrl1 and a title in
 * titleName, and start each activity against a LocalServer that serves HLS media and master
 * playlists, a DASH manifest and a key response. settle() waits until progressBar is GONE, which
 * the tests treat as the end of loading for both playback and errors. The gesture helpers and
 * playlist text come from ExoPlayerActivityTest. The tests check resume from SharedPreferences,
 * clipboard and view intents, DRM and track choice, locking, aspect modes, brightness and
 * picture-in-picture.
 */
package com.obtalix.tv;

import static com.obtalix.tv.ExoPlayerActivityTest.doubleTap;
import static com.obtalix.tv.ExoPlayerActivityTest.drag;
import static com.obtalix.tv.ExoPlayerActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.LocalServer;
import testsupport.Settle;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    LocalServer server;

    @Before
    public void startServer() throws Exception {
        System.setProperty("obtalix.playlistsUrl", "http://127.0.0.1:9/playlists.json");
        System.setProperty("obtalix.updateUrl", "http://127.0.0.1:9/update.html");
        // The master playlist is served at both a lower-case and an upper-case path, so the same
        // content can be requested with either spelling of the extension.
        server = new LocalServer().answer("/vod/movie.m3u8", 200, ExoPlayerActivityTest.MEDIA)
                .answer("/vod/other.m3u8", 200, ExoPlayerActivityTest.MEDIA)
                .answer("/live/master.m3u8", 200, ExoPlayerActivityTest.MASTER)
                .answer("/live/MASTER.M3U8", 200, ExoPlayerActivityTest.MASTER)
                .answer("/dash/manifest.mpd", 200, "<MPD/>").answer("/key", 200, "{}");
    }

    @After
    public void stopServer() {
        server.close();
    }

    static ActivityController<VideoPlayerActivity> start(String videoUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("videoUrl1", videoUrl).putExtra("titleName", "Movie");
        // setup() drives the activity to resumed, but loading goes on after it returns, which is
        // why most tests go through settle().
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
    }

    static VideoPlayerActivity settle(ActivityController<VideoPlayerActivity> controller) throws InterruptedException {
        VideoPlayerActivity activity = controller.get();
        Settle.until(() -> activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void playsTheStreamWithItsTitle() throws Exception {
        VideoPlayerActivity activity = settle(start(server.url("/vod/movie.m3u8")));
        assertTrue(activity.player.isReady());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals("Movie", activity.titleName.getText().toString());
        assertEquals(Arrays.asList("/vod/movie.m3u8"), server.paths);
    }

    @Test
    public void aLicenseMakesClearKeyDashAndAFailureSaysSo() throws Exception {
        // The licence address follows the stream after a pipe and a LicenseURL= key; server.paths
        // shows that the key endpoint is requested before the manifest.
        VideoPlayerActivity drm = settle(start(server.url("/dash/manifest.mpd") + "|LicenseURL=" + server.url("/key")));
        assertTrue(drm.player.isReady());
        assertEquals(Arrays.asList("/key", "/dash/manifest.mpd"), server.paths);
        // An HLS master playlist: its variants within 1279x719.
        assertEquals(1, settle(start(server.url("/live/master.m3u8"))).player.getCurrentTracks().tracks.size());
        // The upper-case path must be handled like the lower-case one and end with a single track
        // 360 pixels high.
        assertEquals(360, settle(start(server.url("/live/MASTER.M3U8"))).player.getCurrentTracks().tracks.get(0).height);

        VideoPlayerActivity missing = settle(start(server.url("/missing.mp4")));
        assertFalse(missing.player.isReady());
        assertEquals(View.GONE, missing.progressBar.getVisibility());
        // The server has no answer for this path and replies 404, which reaches the user as a
        // toast with the response code while the progress bar still hides.
        assertEquals("Playback error: Response code: 404", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resumesAtThePositionSavedForTheSameAddressOnly() throws Exception {
        String url = server.url("/vod/movie.m3u8");
        ActivityController<VideoPlayerActivity> controller = start(url);
        VideoPlayerActivity activity = settle(controller);
        // Pausing first stops the position from drifting, so the jump from the double tap can be
        // checked exactly.
        activity.player.setPlayWhenReady(false);
        long saved = activity.player.getCurrentPosition() + 10000;
        // A double tap at three quarters of the width, on the right side, seeks forward by 10000
        // ms.
        doubleTap(activity.playerView, activity.playerView.getWidth() * 0.75f, 10);
        assertEquals(saved, activity.player.getCurrentPosition());
        activity.findViewById(R.id.exo_back).performClick();
        assertTrue(activity.isFinishing());
        // Running pause, stop and destroy lets the activity save its position, keyed by the exact
        // address string, with the value in milliseconds.
        controller.pause().stop().destroy();
        assertEquals(saved, activity.getSharedPreferences("VideoPlayerPrefs", Context.MODE_PRIVATE).getLong(url, 0));

        VideoPlayerActivity again = settle(start(url));
        // Played for a few (clock) milliseconds since ready.
        assertEquals(saved, again.player.getCurrentPosition(), 100);
        // A different address has no saved entry, so playback starts near zero.
        VideoPlayerActivity other = settle(start(server.url("/vod/other.m3u8")));
        assertEquals(0, other.player.getCurrentPosition(), 100);
    }

    @Test
    public void copyAndDownloadTheAddress() {
        String url = server.url("/vod/movie.m3u8");
        VideoPlayerActivity activity = start(url).get();
        // The copy button puts the address itself on the clipboard as the first clip item.
        activity.copyBtn.performClick();
        assertEquals("Video URL copied to clipboard", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Download hands the address to another app as an ACTION_VIEW intent whose data is the
        // address.
        activity.downBtn.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
        // With no app to open it, the screen stays and says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.downBtn.performClick();
        assertEquals("No app can open this video", ShadowToast.getTextOfLatestToast());

        // An empty address is rejected at start: the activity finishes without creating a player,
        // yet its buttons still answer with their own messages, as they do for the null address
        // below.
        VideoPlayerActivity empty = start("").get();
        assertEquals("Invalid video URL", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
        assertNull(empty.player);
        empty.copyBtn.performClick();
        assertEquals("Video URL is empty", ShadowToast.getTextOfLatestToast());
        VideoPlayerActivity none = start(null).get();
        none.downBtn.performClick();
        assertEquals("Video URL is invalid", ShadowToast.getTextOfLatestToast());

        // Clearing player on a live activity makes the settings button take its uninitialized
        // branch.
        activity.player = null;
        activity.btnSettings.performClick();
        assertEquals("Player is not initialized", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockAspectTracksPictureInPictureAndDrag() throws Exception {
        VideoPlayerActivity activity = settle(start(server.url("/live/master.m3u8")));
        // Locking turns off the player controller and swaps the lock icon; after 3 seconds of idle
        // looper time the lock button hides, and a touch on the player view brings it back.
        activity.btnLock.performClick();
        assertTrue(activity.isLocked);
        assertFalse(activity.playerView.getUseController());
        assertEquals(0x7f080130, shadowOf(activity.btnLock.getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.btnLock.getVisibility());
        touch(activity.playerView, MotionEvent.ACTION_DOWN, 10, 10, SystemClock.uptimeMillis());
        assertEquals(View.VISIBLE, activity.btnLock.getVisibility());
        activity.btnLock.performClick();
        assertFalse(activity.isLocked);
        assertEquals(0x7f080140, shadowOf(activity.btnLock.getDrawable()).getCreatedFromResId());

        // Each click moves to the next aspect mode and shows its name; after Fill, Zoom and Fit
        // the view's resize mode reads 0.
        for (String label : new String[]{"Fill", "Zoom", "Fit"}) {
            activity.btnAspectRatio.performClick();
            assertEquals(label, activity.btnAspectRatio.getText().toString());
        }
        assertEquals(0, activity.playerView.getResizeMode());

        activity.btnSettings.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog lists one item, which matches the single track kept from the master playlist.
        assertEquals(1, shadowOf(dialog).getItems().length);

        // An upward drag on the left quarter of the view, from 75% to 25% of its height, sets
        // brightness to 70%, shown in the text view checked next.
        drag(activity.playerView, activity.playerView.getWidth() / 4f, activity.playerView.getHeight() * 0.75f,
                activity.playerView.getHeight() * 0.25f);
        assertEquals("Brightness: 70%", ((TextView) activity.findViewById(0x7f0a0072)).getText().toString());

        // Locked, then PiP and back: the controls and the lock button stay hidden, playback pauses.
        activity.btnLock.performClick();
        activity.findViewById(R.id.exo_pip).performClick();
        assertTrue(activity.isInPictureInPictureMode());
        activity.onPictureInPictureModeChanged(true, new Configuration());
        assertEquals(View.GONE, activity.btnAspectRatio.getVisibility());
        assertTrue(activity.player.getPlayWhenReady());
        activity.onPictureInPictureModeChanged(false, new Configuration());
        assertEquals(View.GONE, activity.btnLock.getVisibility());
        assertFalse(activity.player.getPlayWhenReady());
    }
}
