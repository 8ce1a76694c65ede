/*
 * Robolectric tests for PlaylistDetailsActivity serve M3U text from a LocalServer, open the
 * activity with m3uLink and title extras, and wait until its progress bar leaves VISIBLE before
 * reading the grid. The grid's children are row views whose own children are the channel cells, so
 * cells() flattens them in reading order and titles() maps each cell to its title text. The tests
 * cover grouping, column count by screen width, search, the parser on its own, a failed download
 * and a missing link.
 */
package com.obtalix.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.M3uParser;

import com.obtalix.tv.Models.M3UItem2;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.LocalServer;
import testsupport.Settle;

@RunWith(RobolectricTestRunner.class)
public class PlaylistDetailsActivityTest {
    static final String LOGO = "http://127.0.0.1:9/logo.png";
    /**
     * Three entries in two groups, with the Sports entry sitting between the two News entries; the
     * third has an empty tvg-logo, which gives the tests a cell whose thumbnail is hidden.
     */
    static final String CHANNELS = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-logo=\"" + LOGO + "\" group-title=\"News\",World News\nhttp://a/1.m3u8\n"
            + "#EXTINF:-1 tvg-logo=\"" + LOGO + "\" group-title=\"Sports\",Sports One\nhttp://a/2.mpd\n"
            + "#EXTINF:-1 tvg-logo=\"\" group-title=\"News\",Local news\nhttp://a/3.mp4\n";

    LocalServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test keeps server.paths limited to that test's requests;
        // stopServer closes it afterwards.
        server = new LocalServer();
        System.setProperty("obtalix.playlistsUrl", "http://127.0.0.1:9/playlists.json");
        System.setProperty("obtalix.updateUrl", "http://127.0.0.1:9/update.html");
    }

    @After
    public void stopServer() {
        server.close();
    }

    PlaylistDetailsActivity open(String m3uLink, String title) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaylistDetailsActivity.class);
        intent.putExtra("m3uLink", m3uLink);
        intent.putExtra("title", title);
        PlaylistDetailsActivity activity = Robolectric.buildActivity(PlaylistDetailsActivity.class, intent).setup().get();
        // Waiting on the progress bar covers both outcomes, since the success and failure tests
        // each find it GONE afterwards.
        Settle.until(() -> activity.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        return activity;
    }

    /** The grid's cells, row by row. */
    static List<View> cells(PlaylistDetailsActivity activity) {
        ViewGroup grid = activity.findViewById(R.id.rv_playlist_channels);
        List<View> cells = new ArrayList<>();
        // The outer loop walks rows and the inner loop walks cells, so index 0 is the top-left
        // channel and the list reads left to right, then down.
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                cells.add(row.getChildAt(c));
            }
        }
        return cells;
    }

    static List<String> titles(PlaylistDetailsActivity activity) {
        List<String> titles = new ArrayList<>();
        for (View cell : cells(activity)) {
            titles.add(((TextView) cell.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void showsTheChannelsGroupByGroupAndATapStartsThePlayer() throws Exception {
        server.answer("/channels.m3u", 200, CHANNELS);
        PlaylistDetailsActivity activity = open(server.url("/channels.m3u"), "News");

        assertEquals("News", ((TextView) activity.findViewById(R.id.tv_playlist_title)).getText().toString());
        // Exactly one request reaches the server, for the playlist; the logo address on port 9
        // never shows up in server.paths.
        assertEquals(List.of("/channels.m3u"), server.paths);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        // Groups keep first-seen order: both News entries come first, in file order, even though
        // Sports One sits between them in the file.
        assertEquals(List.of("World News", "Local news", "Sports One"), titles(activity));
        ViewGroup grid = activity.findViewById(R.id.rv_playlist_channels);
        // The default qualifiers give two columns, so row 0 holds World News and Local news and
        // row 1 holds Sports One.
        assertEquals(2, ((ViewGroup) grid.getChildAt(0)).getChildCount());
        List<View> cells = cells(activity);
        assertEquals(View.VISIBLE, cells.get(0).findViewById(R.id.thumbnail).getVisibility());
        // Cell 1 is Local news, whose logo is empty, so its thumbnail is hidden while cell 0,
        // which has a logo, shows it.
        assertEquals(View.GONE, cells.get(1).findViewById(R.id.thumbnail).getVisibility());
        // A row bound first to the item without a logo, then to one with it, shows the thumbnail.
        RecyclerView.Adapter adapter = ((RecyclerView) grid).getAdapter();
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(grid);
        adapter.onBindViewHolder(row, 1);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.thumbnail).getVisibility());

        // Cell 2 is Sports One, so the started player gets its .mpd address under videoUrl1 and
        // its name under title.
        cells.get(2).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://a/2.mpd", started.getStringExtra("videoUrl1"));
        assertEquals("Sports One", started.getStringExtra("title"));
    }

    @Test
    public void oneColumnPer150DpAndAtLeastTwo() throws Exception {
        StringBuilder seven = new StringBuilder();
        // Seven entries in one group make the row and column counts depend on width alone.
        for (int i = 0; i < 7; i++) {
            seven.append("#EXTINF:-1 group-title=\"G\",C").append(i).append("\nhttp://a/").append(i).append('\n');
        }
        server.answer("/channels.m3u", 200, seven.toString());
        RuntimeEnvironment.setQualifiers("w900dp-h600dp");
        ViewGroup wide = open(server.url("/channels.m3u"), "T").findViewById(R.id.rv_playlist_channels);
        // At 900dp wide, 900 / 150 gives 6 columns, so the first row holds 6 of the 7 cells.
        assertEquals(6, ((ViewGroup) wide.getChildAt(0)).getChildCount());
        RuntimeEnvironment.setQualifiers("w200dp-h400dp");
        ViewGroup narrow = open(server.url("/channels.m3u"), "T").findViewById(R.id.rv_playlist_channels);
        // At 200dp, 200 / 150 rounds down to 1, which is raised to the minimum of 2, so 7 cells
        // fill 4 rows: three full rows and one with a single cell.
        assertEquals(4, narrow.getChildCount());
        assertEquals(2, ((ViewGroup) narrow.getChildAt(0)).getChildCount());
    }

    @Test
    public void searchFiltersByTitleAndClearRestoresTheHeader() throws Exception {
        server.answer("/channels.m3u", 200, CHANNELS);
        PlaylistDetailsActivity activity = open(server.url("/channels.m3u"), "News");
        View title = activity.findViewById(R.id.tv_playlist_title);
        EditText input = activity.findViewById(R.id.et_search_query);
        View clear = activity.findViewById(R.id.iv_delete_icon);
        View container = activity.findViewById(R.id.fl_search_container);
        View back = activity.findViewById(R.id.backButton);

        // Tapping the search container swaps the header for the search field: the input and clear
        // icon appear while the title, container and back button hide.
        container.performClick();
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.GONE, back.getVisibility());

        // Matching ignores case: NEWS finds both News titles, and one finds only Sports One.
        input.setText("NEWS");
        assertEquals(List.of("World News", "Local news"), titles(activity));
        input.setText("one");
        assertEquals(List.of("Sports One"), titles(activity));

        // Clearing empties the query, restores all three titles and puts the header back as it was
        // before the search.
        clear.performClick();
        assertEquals("", input.getText().toString());
        assertEquals(List.of("World News", "Local news", "Sports One"), titles(activity));
        assertEquals(View.GONE, input.getVisibility());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.VISIBLE, back.getVisibility());

        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void parserSkipsAnEntryWithoutItsAddressAndLinesThatAreNotEntries() {
        // CRLF and LF line ends are mixed. The first EXTINF is followed by another EXTINF instead
        // of an address, so it is dropped. The EXTVLCOPT and blank lines between the second EXTINF
        // and its address are skipped. The trailing EXTINF at the end of input is dropped.
        List<M3UItem2> items = M3uParser.parse("#EXTM3U\r\n"
                + "#EXTINF:-1 group-title=\"A\",No address\r\n"
                + "#EXTINF:-1 tvg-logo=\"http://l/1.png\" group-title=\"A, B\",One, two\r\n"
                + "#EXTVLCOPT:http-user-agent=x\r\n\r\n"
                + "http://a/1.m3u8\r\n"
                + "#EXTINF:-1,Bare\nhttp://a/2\n"
                + "#EXTINF:-1 group-title=\"A\",Last without address\n");
        // The comma inside the quoted group-title stays part of the group, and the title is
        // everything after the comma that ends the attributes, commas included; an entry with no
        // attributes gets an empty logo and group.
        assertEquals(List.of(new M3UItem2("One, two", "http://l/1.png", "http://a/1.m3u8", "A, B"),
                new M3UItem2("Bare", "", "http://a/2", "")), items);
    }

    @Test
    public void aFailedDownloadHidesTheBarAndShowsTheError() throws Exception {
        // No answer is registered for this path, so the download fails; the request is still
        // recorded.
        PlaylistDetailsActivity activity = open(server.url("/missing.m3u"), "News");
        assertEquals(List.of("/missing.m3u"), server.paths);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("Failed to load the playlist", ShadowToast.getTextOfLatestToast());
        // On failure no adapter is ever created, so playlistAdapter stays null.
        assertNull(activity.playlistAdapter);
    }

    @Test
    public void withoutM3uLinkNothingLoads() throws Exception {
        PlaylistDetailsActivity activity = open(null, null);
        // With no link there is no request to wait for, so the sleep and the looper idle give any
        // late background work a chance to post before the test checks that no toast or adapter
        // appeared.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        // Without a title extra the header falls back to the default text.
        assertEquals("Default Playlist Title", ((TextView) activity.findViewById(R.id.tv_playlist_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertNull(activity.playlistAdapter);
        assertNull(ShadowToast.getLatestToast());
    }
}
