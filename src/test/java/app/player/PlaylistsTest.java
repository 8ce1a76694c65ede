/*
 * Robolectric tests that drive the Home screen's playlists fragment against a local HTTP server,
 * which serves a two-entry playlist list and one thumbnail image. Setup points the playlists and
 * update URL properties at that server and seeds one saved playlist in shared preferences before
 * any activity is built. Each test launches Home through home(), then reads the card grid with
 * card() and titles() or opens the add-button dialogs with menuDialog(). Together they pin the
 * card order (backend entries, then saved ones), the two-column layout, a single list request
 * across recreated views, failure handling, network thread lifetime, the add, stream and delete
 * dialogs, and tap navigation.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.net.NetworkDispatcher;

import com.obtalix.tv.ExoPlayerActivity;
import com.obtalix.tv.HomeActivity;
import com.obtalix.tv.PlaylistDetailsActivity;
import com.obtalix.tv.R;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import testsupport.LocalServer;
import testsupport.Settle;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer();
        // Only News points at served resources; Sports uses "x" and "y", which are not URLs, so
        // only the first card can get a real thumbnail.
        server.answer("/playlists.json", 200, "[{\"title\":\"News\",\"imageUrl\":\"" + server.url("/news.png")
                + "\",\"m3uLink\":\"" + server.url("/news.m3u") + "\"},{\"title\":\"Sports\",\"imageUrl\":\"x\",\"m3uLink\":\"y\"}]");
        // The relative path resolves against the working directory, so the tests expect to run
        // from the project root.
        server.answer("/news.png", 200, Files.readAllBytes(Paths.get("stubs/server/images/news.png")));
        // Set before any activity is built; the silent-socket test overrides the list URL the same
        // way to change what Home requests.
        System.setProperty("obtalix.playlistsUrl", server.url("/playlists.json"));
        System.setProperty("obtalix.updateUrl", server.url("/update.html"));
        // Seeds one saved entry in name|image|link form, the same form the add test finds stored;
        // commit() writes before Home launches.
        RuntimeEnvironment.getApplication().getSharedPreferences("LocalPlaylists", 0).edit()
                .putStringSet("playlists", Collections.singleton("Mine|img|link")).commit();
    }

    @After
    public void stopServer() {
        // Closing per test stops the server from outliving the test that configured it.
        server.close();
    }

    /** Launches Home and waits until the playlists fragment has its answer. */
    static PlaylistsFragment home() throws InterruptedException {
        // setup() carries the activity through create, start and resume, so the fragment exists
        // when this returns.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs pending main-thread work, such as fragment transactions, before the fragment list
        // is read.
        ShadowLooper.idleMainLooper();
        // Assumes the playlists fragment is the first fragment Home adds.
        PlaylistsFragment fragment = (PlaylistsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Polls either condition so the helper returns on success (loaded becomes true) and on
        // failure, where loaded stays false but the bar is hidden.
        Settle.until(() -> fragment.loaded || fragment.progressBar.getVisibility() != View.VISIBLE);
        return fragment;
    }

    /**
     * Cards sit in rows of two, so index / 2 is the row and index % 2 the column; index 2 gives
     * row 1, column 0, the saved "Mine" card.
     */
    static View card(ViewGroup grid, int index) {
        return ((ViewGroup) grid.getChildAt(index / 2)).getChildAt(index % 2);
    }

    /**
     * Walks rows top to bottom and cards left to right, so the list follows display order.
     */
    static List<String> titles(ViewGroup grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                titles.add(((TextView) row.getChildAt(j).findViewById(R.id.playlistTitle)).getText().toString());
            }
        }
        return titles;
    }

    /**
     * Clicks the add button, then invokes the popup's item listener directly with the given item
     * id and returns whichever dialog that opened.
     */
    static AlertDialog menuDialog(PlaylistsFragment fragment, int item) {
        fragment.getView().findViewById(R.id.addPlaylistButton).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void backendCardsThenSavedOnesInTwoColumnsWithThumbnails() throws Exception {
        PlaylistsFragment fragment = home();
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
        assertEquals(List.of("News", "Sports", "Mine"), titles(fragment.recyclerView));
        // Three playlists fill one full row of two, then a second row holding one card.
        assertEquals(2, ((ViewGroup) fragment.recyclerView.getChildAt(0)).getChildCount());
        ImageView thumbnail = card(fragment.recyclerView, 0).findViewById(R.id.playlistThumbnail);
        // The thumbnail arrives asynchronously, so the test polls until a bitmap replaces any
        // placeholder.
        Settle.until(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());

        // Building the view again with a null container must show the same cards, and the single
        // /playlists.json request proves the earlier answer was reused.
        View again = fragment.onCreateView(LayoutInflater.from(fragment.getContext()), null);
        ViewGroup grid = again.findViewById(R.id.playlistRecyclerView);
        assertEquals(List.of("News", "Sports", "Mine"), titles(grid));
        assertEquals(1, Collections.frequency(server.paths, "/playlists.json"));
    }

    @Test
    public void failedListRequestHidesTheBarAndSaysSo() throws Exception {
        // Overrides the list answer before launch, so Home receives a 500 with an empty body.
        server.answer("/playlists.json", 500, "");
        PlaylistsFragment fragment = home();
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
        assertEquals("Failed to load playlists", ShadowToast.getTextOfLatestToast());
        // A failed request leaves loaded false, which is why home() also accepts a hidden bar.
        assertFalse(fragment.loaded);
    }

    /**
     * Counts live NetworkDispatcher threads across the whole JVM; tests compare against a baseline
     * taken first, since other threads may already exist.
     */
    static long dispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void aViewMadeAgainBeforeTheAnswerWaitsForItOnTheSameThreadsWhichEndWithTheScreen() throws Exception {
        long before = dispatchers();
        ActivityController<HomeActivity> controller;
        PlaylistsFragment fragment;
        // A loopback socket on a free port with backlog 5 that never accepts, so the list request
        // hangs until the socket closes at the end of the try block.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("obtalix.playlistsUrl", "http://127.0.0.1:" + silent.getLocalPort() + "/playlists.json");
            controller = Robolectric.buildActivity(HomeActivity.class).setup();
            fragment = (PlaylistsFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
            fragment.onCreateView(LayoutInflater.from(fragment.getContext()), null);
            // Creating the view a second time before any answer must not add dispatchers; the
            // count stays four above the baseline.
            assertEquals(before + 4, dispatchers());
        }
        // An effectively final copy so the lambda below can capture the fragment.
        PlaylistsFragment shown = fragment;
        // Once the silent socket closes, the pending request fails; an empty request set and a
        // single toast show it was sent and failed only once.
        Settle.until(() -> shown.requestQueue.requestSet.isEmpty());
        assertEquals(1, ShadowToast.shownToastCount());
        // Destroying the screen must end the dispatcher threads, so the count returns to the
        // baseline.
        controller.destroy();
        Settle.until(() -> dispatchers() == before);
        assertEquals(before, dispatchers());
    }

    @Test
    public void addPlaylistNeedsEveryFieldThenShowsTheCardLast() throws Exception {
        PlaylistsFragment fragment = home();
        // The padded name and an image of spaces check that blank input counts as empty and that
        // the name is trimmed before saving.
        AlertDialog dialog = menuDialog(fragment, R.id.add_playlist);
        ((EditText) dialog.findViewById(R.id.editPlaylistName)).setText(" Movies ");
        ((EditText) dialog.findViewById(R.id.editImage)).setText("   ");
        ((EditText) dialog.findViewById(R.id.editPlaylistUrl)).setText("http://127.0.0.1:9/m.m3u");
        dialog.findViewById(R.id.btnAddPlaylist).performClick();
        // A rejected submit keeps the dialog open so the user can correct the fields.
        assertEquals("All fields are required", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.editImage)).setText("http://127.0.0.1:9/m.png");
        dialog.findViewById(R.id.btnAddPlaylist).performClick();
        assertEquals("Playlist added!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The new card is appended after the backend and saved cards, and its preference entry
        // uses the trimmed name.
        assertEquals(List.of("News", "Sports", "Mine", "Movies"), titles(fragment.recyclerView));
        assertTrue(fragment.getContext().getSharedPreferences("LocalPlaylists", 0).getStringSet("playlists", null)
                .contains("Movies|http://127.0.0.1:9/m.png|http://127.0.0.1:9/m.m3u"));

        // Cancel closes a fresh dialog without adding anything.
        AlertDialog cancelled = menuDialog(fragment, R.id.add_playlist);
        cancelled.findViewById(R.id.btnCancel).performClick();
        assertFalse(cancelled.isShowing());
    }

    @Test
    public void streamAddressStartsThePlayerOrAsksForOne() throws Exception {
        PlaylistsFragment fragment = home();
        // Empty input is rejected with a toast; input padded with spaces is trimmed and passed to
        // the player as the videoUrl1 extra.
        AlertDialog dialog = menuDialog(fragment, R.id.xtream);
        dialog.findViewById(R.id.loginButton).performClick();
        assertEquals("Please enter a valid URL", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.usernameInput)).setText(" http://127.0.0.1:9/live.m3u8 ");
        dialog.findViewById(R.id.loginButton).performClick();
        Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/live.m3u8", started.getStringExtra("videoUrl1"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void longPressAsksAndOnlyYesDeletes() throws Exception {
        PlaylistsFragment fragment = home();
        // Index 2 is the saved "Mine" card; only saved cards are tested for deletion here.
        card(fragment.recyclerView, 2).performLongClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this playlist?", shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Lets any work posted by the button handler run before the grid is read.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("News", "Sports", "Mine"), titles(fragment.recyclerView));

        card(fragment.recyclerView, 2).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Playlist deleted!", ShadowToast.getTextOfLatestToast());
        // Yes removes both the card and the stored entry, leaving the saved set empty.
        assertEquals(List.of("News", "Sports"), titles(fragment.recyclerView));
        assertTrue(fragment.getContext().getSharedPreferences("LocalPlaylists", 0).getStringSet("playlists", null).isEmpty());
    }

    @Test
    public void tapOpensThePlaylistsChannels() throws Exception {
        PlaylistsFragment fragment = home();
        // Tapping News opens its details with the link and title, and the null check shows no
        // second activity was started.
        card(fragment.recyclerView, 0).performClick();
        Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(PlaylistDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(server.url("/news.m3u"), started.getStringExtra("m3uLink"));
        assertEquals("News", started.getStringExtra("title"));
        assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivity());
    }
}
