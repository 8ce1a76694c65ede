/*
 * Drives the player activity under Robolectric against a local HTTP server that answers fixed
 * paths with HLS playlists and short bodies, recording each request's path and headers. start
 * launches the activity with a video address and title, and settle waits until the progress bar is
 * gone, which happens once playback is ready or has failed. The tests cover address options sent
 * as headers, how the source kind is chosen, overlay buttons, touch gestures and lifecycle, using
 * the tap, touch, drag and doubleTap helpers to send MotionEvents.
 */
package com.obtalix.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.concurrent.TimeUnit;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.LocalServer;
import testsupport.Settle;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerActivityTest {
    /**
     * Two variants, 640x360 at 800000 bit/s and 1280x720 at 2500000 bit/s, so a limit on the size
     * leaves one.
     */
    static final String MASTER = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nlow.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720\nhigh.m3u8\n";
    /**
     * Two 10 s segments and an end tag: a 20 s video with a known duration to seek within.
     */
    static final String MEDIA = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\na.ts\n#EXTINF:10.0,\nb.ts\n#EXT-X-ENDLIST\n";

    LocalServer server;

    @Before
    public void startServer() throws Exception {
        // Both addresses point at port 9 on the local host, away from the test server.
        System.setProperty("obtalix.playlistsUrl", "http://127.0.0.1:9/playlists.json");
        System.setProperty("obtalix.updateUrl", "http://127.0.0.1:9/update.html");
        server = new LocalServer().answer("/live/master.m3u8", 200, MASTER).answer("/live/MASTER.M3U8", 200, MASTER).answer("/vod/movie.m3u8", 200, MEDIA)
                .answer("/live/feed.php", 200, MASTER).answer("/film.mp4", 200, "mp4").answer("/license", 200, "{}");
    }

    @After
    public void stopServer() {
        server.close();
    }

    static ActivityController<ExoPlayerActivity> start(String videoUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExoPlayerActivity.class)
                .putExtra("videoUrl1", videoUrl).putExtra("title", "News");
        // setup runs the activity through create, start and resume.
        return Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup();
    }

    /** Lets the player's load finish: ready, or failed (idle with the bar hidden). */
    static ExoPlayerActivity settle(ActivityController<ExoPlayerActivity> controller) throws InterruptedException {
        ExoPlayerActivity activity = controller.get();
        Settle.until(() -> activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void playsAChannelWithTheOptionsAsHeaders() throws Exception {
        // Options follow the address after | as key=value; only the first = splits, so the cookie
        // value keeps session=42.
        ExoPlayerActivity activity = settle(start(server.url("/live/master.m3u8") + "|http-user-agent=ObtalixTV/1.0|cookie=session=42"));
        assertTrue(activity.player.isReady());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals("News", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        assertEquals(Arrays.asList("/live/master.m3u8"), server.paths);
        assertEquals("ObtalixTV/1.0", server.headers.get(0).getFirst("User-Agent"));
        assertEquals("session=42", server.headers.get(0).getFirst("Cookie"));
    }

    @Test
    public void sourceKindsBufferingAndFailure() throws Exception {
        // A license address: the license request (with the same headers) comes before the stream.
        ExoPlayerActivity drm = settle(start(server.url("/film.mp4") + "|LicenseURL=" + server.url("/license") + "|http-user-agent=UA"));
        assertTrue(drm.player.isReady());
        assertEquals(Arrays.asList("/license", "/film.mp4"), server.paths);
        assertEquals("UA", server.headers.get(0).getFirst("User-Agent"));
        // ".php" is HLS: the master playlist's variants, within 1279x719.
        ExoPlayerActivity php = settle(start(server.url("/live/feed.php")));
        // Only the 360-line variant fits within 1279x719, so one track is offered.
        assertEquals(1, php.player.getCurrentTracks().tracks.size());
        assertEquals(360, php.player.getCurrentTracks().tracks.get(0).height);
        // The extension counts in any case and without the query string.
        assertEquals(360, settle(start(server.url("/live/MASTER.M3U8") + "?token=1")).player.getCurrentTracks().tracks.get(0).height);
        // Any other address is progressive.
        assertTrue(settle(start(server.url("/film.mp4"))).player.isReady());
        // While the server has not answered, the bar shows; a missing stream fails and hides it.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // The socket is bound but never accepts, so the request hangs and the bar stays up.
            ExoPlayerActivity waiting = start("http://127.0.0.1:" + silent.getLocalPort() + "/slow.mpd").get();
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, waiting.progressBar.getVisibility());
        }
        ExoPlayerActivity missing = settle(start(server.url("/none.mpd")));
        assertFalse(missing.player.isReady());
        // The 404 becomes a toast and an error line under the ExoPlayer log tag, with the same
        // text.
        assertEquals("Playback error: Response code: 404", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("ExoPlayer").stream()
                .anyMatch(log -> log.type == Log.ERROR && log.msg.equals("Playback error: Response code: 404")));
    }

    @Test
    public void anEmptyAddressClosesAndAMissingPlayerHasNoTracks() {
        ExoPlayerActivity empty = start("").get();
        // An empty address is refused before a player is made, and the activity finishes.
        assertEquals("Invalid video URL", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
        assertNull(empty.player);

        ExoPlayerActivity activity = start(server.url("/live/master.m3u8")).get();
        // With the player removed, the btn_pip button answers with a toast instead of its track
        // dialog.
        activity.player = null;
        activity.findViewById(R.id.btn_pip).performClick();
        assertEquals("Player is not initialized", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockAspectTracksAndClose() throws Exception {
        ActivityController<ExoPlayerActivity> controller = start(server.url("/live/master.m3u8"));
        ExoPlayerActivity activity = settle(controller);
        ImageView lock = activity.lockButton;
        // Locking turns the controller off and swaps the lock icon; its drawable's resource id is
        // compared with the raw values.
        lock.performClick();
        assertTrue(activity.isLocked);
        assertFalse(activity.playerView.getUseController());
        assertEquals(0x7f080130, shadowOf(lock.getDrawable()).getCreatedFromResId());
        // After 3 s the lock button hides; a touch brings it back.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, lock.getVisibility());
        touch(activity.playerView, MotionEvent.ACTION_DOWN, 10, 10, SystemClock.uptimeMillis());
        assertEquals(View.VISIBLE, lock.getVisibility());
        lock.performClick();
        assertFalse(activity.isLocked);
        assertTrue(activity.playerView.getUseController());
        assertEquals(0x7f080140, shadowOf(lock.getDrawable()).getCreatedFromResId());

        TextView aspect = activity.findViewById(R.id.btn_speed);
        assertEquals("Fit", aspect.getText().toString());
        // Each click moves Fit to Fill to Zoom and back; the numbers are the player view's resize
        // modes, 3 for fill, 4 for zoom and 0 for fit.
        for (String[] step : new String[][]{{"Fill", "3"}, {"Zoom", "4"}, {"Fit", "0"}}) {
            aspect.performClick();
            assertEquals(step[0], aspect.getText().toString());
            assertEquals(Integer.parseInt(step[1]), activity.playerView.getResizeMode());
        }

        // The btn_pip button opens the track dialog once the looper runs; items give width x
        // height and the bit rate in kbps: 800000 / 1000 = 800.
        activity.findViewById(R.id.btn_pip).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Video: 640x360, 800 kbps", shadowOf(dialog).getItems()[0].toString());
        shadowOf(dialog).clickOnItem(0);
        // Choosing the 360-line item caps the selector at that height.
        assertEquals(360, activity.player.getTrackSelector().getParameters().maxVideoHeight);

        // The btn_settings button enters picture-in-picture.
        activity.findViewById(R.id.btn_settings).performClick();
        assertTrue(activity.isInPictureInPictureMode());

        activity.findViewById(R.id.closeImage).performClick();
        assertTrue(activity.isFinishing());
        // Closing pauses the player and finishes the activity.
        assertFalse(activity.player.getPlayWhenReady());
    }

    @Test
    public void tapsPictureInPictureAndLifecycle() throws Exception {
        ActivityController<ExoPlayerActivity> controller = start(server.url("/live/master.m3u8"));
        ExoPlayerActivity activity = settle(controller);
        View aspect = activity.findViewById(R.id.btn_speed);
        // A tap shows the controller and with it the overlay controls; the next hides them.
        tap(activity.playerView);
        assertEquals(View.VISIBLE, aspect.getVisibility());
        // The 400 ms wait keeps the two taps apart, unlike the 100 ms gap doubleTap uses.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        tap(activity.playerView);
        assertEquals(View.GONE, aspect.getVisibility());

        int keepScreenOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        controller.pause();
        assertFalse(activity.player.getPlayWhenReady());
        // Pausing stops playback and clears keep-screen-on; resuming restores both.
        assertEquals(0, activity.getWindow().getAttributes().flags & keepScreenOn);
        controller.resume();
        assertTrue(activity.player.getPlayWhenReady());
        assertEquals(keepScreenOn, activity.getWindow().getAttributes().flags & keepScreenOn);

        // Leaving the activity enters picture-in-picture, where the overlay controls are hidden
        // and a pause no longer stops playback.
        controller.userLeaving();
        assertTrue(activity.isInPictureInPictureMode());
        activity.onPictureInPictureModeChanged(true, new Configuration());
        assertEquals(View.GONE, aspect.getVisibility());
        assertEquals(View.GONE, activity.lockButton.getVisibility());
        controller.pause();
        assertTrue(activity.player.getPlayWhenReady());
        controller.stop().destroy();
        // Stopping and destroying leaves no player.
        assertNull(activity.player);
    }

    @Test
    public void doubleTapsSeekAndDragsSetBrightnessAndVolume() throws Exception {
        ExoPlayerActivity activity = settle(start(server.url("/vod/movie.m3u8")));
        PlayerView view = activity.playerView;
        int width = view.getWidth();
        int height = view.getHeight();
        activity.player.setPlayWhenReady(false);
        // Paused, so the position moves only by seeks.
        long start = activity.player.getCurrentPosition();
        // Right-side double taps seek 10 s forward: the second reaches the 20 s end and a third
        // stays there.
        for (long expected : new long[]{start + 10000, 20000, 20000}) {
            doubleTap(view, width * 0.75f, height / 2f);
            assertEquals(expected, activity.player.getCurrentPosition());
        }
        assertEquals("Forward 10s", ((TextView) activity.findViewById(R.id.tvForwardText)).getText().toString());
        // Left-side double taps go back 10 s and stop at 0.
        for (long expected : new long[]{10000, 0, 0}) {
            doubleTap(view, width / 4f, height / 2f);
            assertEquals(expected, activity.player.getCurrentPosition());
        }
        assertEquals("Backward 10s", ((TextView) activity.findViewById(R.id.tvBackwardText)).getText().toString());
        // The double tap shows the controller (and the controls), and hides it 3 s later.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_speed).getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_speed).getVisibility());

        // Dragging up half the view's height on the left side sets the brightness; the window's
        // screenBrightness ends at 0.7.
        drag(view, width / 4f, height * 0.75f, height * 0.25f);
        assertEquals("Brightness: 70%", ((TextView) activity.findViewById(0x7f0a0072)).getText().toString());
        assertEquals(0.7f, activity.getWindow().getAttributes().screenBrightness, 0.01f);
        AudioManager audio = activity.audioManager;
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        drag(view, width * 0.75f, height * 0.75f, height * 0.25f);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A right-side drag of the same length raises the music volume by a fifth of the maximum,
        // capped at it; with a maximum of 15 and 5 before, 5 + 3 = 8.
        assertEquals(Math.min(max, before + (int) (0.2f * max)), volume);
        // The label rounds down: 8 of 15 is 53.3, shown as Volume: 53%.
        assertEquals("Volume: " + (int) (volume / (float) max * 100) + "%", ((TextView) activity.findViewById(0x7f0a02a9)).getText().toString());
    }

    /**
     * Down and up 10 ms apart at (10, 10): a single tap.
     */
    static void tap(View view) {
        long time = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, 10, 10, time);
        touch(view, MotionEvent.ACTION_UP, 10, 10, time + 10);
    }

    static void touch(View view, int action, float x, float y, long time) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void drag(View view, float x, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        MotionEvent first = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0);
        view.dispatchTouchEvent(first);
        // In four moves: each scroll event adds only its own part.
        for (int i = 1; i <= 4; i++) {
            // From 0.75 to 0.25 of a 1000 px height, the moves go to 625, 500, 375 and 250.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 4, 0));
        }
        MotionEvent up = MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, toY, 0);
        view.dispatchTouchEvent(up);
        // Runs the main looper 1 s ahead so work posted by the gesture runs before the assertions.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static void doubleTap(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        // Two taps 100 ms apart make a double tap; the final 400 ms idle lets the next one start
        // fresh.
        touch(view, MotionEvent.ACTION_DOWN, x, y, time);
        touch(view, MotionEvent.ACTION_UP, x, y, time + 10);
        touch(view, MotionEvent.ACTION_DOWN, x, y, time + 100);
        touch(view, MotionEvent.ACTION_UP, x, y, time + 110);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }
}
