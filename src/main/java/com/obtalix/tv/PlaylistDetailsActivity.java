/*
 * Screen that shows the channels of one playlist in a grid and lets the user search them. onCreate
 * sizes the grid from the screen width and reads the title and link from the intent. It then
 * starts loadPlaylist on the IO dispatcher, passing the views it needs. The loader reports back
 * through showPlaylist, which fills the adapter from playlistItems, or through showError. The
 * search and back listeners are attached only when a link is present.
 */
package com.obtalix.tv;

import com.obtalix.tv.Models.M3UItem2;

import app.player.ClearSearchListener;
import app.player.PlaylistAdapter;
import app.player.PlaylistLoaderKt;
import app.player.SearchTextWatcher;
import app.player.ActionClickListener;
import app.player.SearchToggleListener;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.appcompat.app.AppCompatActivity;

public final class PlaylistDetailsActivity extends AppCompatActivity {
    public static final int STABLE = 0;
    /**
     * Starts as an empty read-only list, so showPlaylist yields no channels unless this field has
     * been replaced with the loaded items first.
     */
    public List<M3UItem2> playlistItems = CollectionsKt.emptyList();
    /**
     * Stays null until showPlaylist runs, so the search watcher, which is handed this activity,
     * may see it unset.
     */
    public PlaylistAdapter playlistAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_details);

        // Set the StatusBar color to black
        getWindow().setStatusBarColor(Color.BLACK);

        TextView tvPlaylistTitle = findViewById(R.id.tv_playlist_title);
        EditText SearchChannels = findViewById(R.id.et_search_query);
        ImageView ivSearchIcon = findViewById(R.id.iv_search_icon);
        FrameLayout flSearchContainer = findViewById(R.id.fl_search_container);
        ImageView clearText = findViewById(R.id.iv_delete_icon);
        RecyclerView rvAppMovies = findViewById(R.id.rv_playlist_channels);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        ImageView backButton = findViewById(R.id.backButton);
        LinearLayout llPlaylistDetails = findViewById(R.id.ll_playlist_details);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Screen width in dp, for example 1080 px at density 2.625 gives about 411 dp.
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        // One column per 150 dp, rounded down: 411 dp gives 2 columns and 960 dp gives 6.
        int spanCount = (int) (dpWidth / 150);
        // Narrow screens still get two columns, because the division can give 0 or 1.
        if (spanCount < 2) {
            spanCount = 2;
        }

        rvAppMovies.setLayoutManager(new GridLayoutManager(this, spanCount));

        String title = getIntent().getStringExtra("title");
        tvPlaylistTitle.setText(title != null ? title : "Default Playlist Title");

        String m3uLink = getIntent().getStringExtra("m3uLink");
        // Without a link nothing loads, the progress bar stays in its layout state, and the back,
        // search and clear controls get no listeners.
        if (m3uLink != null) {
            progressBar.setVisibility(View.VISIBLE);
            // The lambda captures the activity and its views, and loadPlaylist receives them so it
            // can call showPlaylist or showError afterwards.
            Function2<CoroutineScope, Continuation<? super Unit>, Object> playlistLoader = (scope, continuation) -> PlaylistLoaderKt.loadPlaylist(m3uLink, this, llPlaylistDetails, rvAppMovies, progressBar, continuation);
            // The scope is created here and not stored, so nothing in this class cancels the load
            // when the activity is destroyed.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, playlistLoader);
            backButton.setOnClickListener(new ActionClickListener(this ,1));
            flSearchContainer.setOnClickListener(new SearchToggleListener(tvPlaylistTitle, ivSearchIcon, SearchChannels, clearText, flSearchContainer, backButton));
            clearText.setOnClickListener(new ClearSearchListener(SearchChannels, tvPlaylistTitle, ivSearchIcon, flSearchContainer, backButton, clearText,this));
            SearchChannels.addTextChangedListener(new SearchTextWatcher(this));
        }
    }

    // Shows the loaded channels group by group, in the order the groups were first seen, and hides
    // the progress bar.
    public static void showPlaylist(PlaylistDetailsActivity activity, List<String> groups, LinearLayout pageContainer, RecyclerView categoriesView, ProgressBar loader) {
        List<M3UItem2> items = new ArrayList<>();
        // The outer loop runs over groups, so the group list sets the order: groups [News, Sports]
        // with items [Sports A, News B, News C] give News B, News C, Sports A.
        for (String group : groups) {
            for (M3UItem2 item : activity.playlistItems) {
                // Items whose group is not listed are dropped, a group named twice adds its items
                // twice, and a null group title throws here; the cost is groups times items.
                if (item.getGroupTitle().equals(group)) {
                    items.add(item);
                }
            }
        }
        // A fresh adapter replaces any earlier one and is also stored on the activity for the
        // search watcher.
        activity.playlistAdapter = new PlaylistAdapter(items);
        // These calls change views, so the caller must be on the main thread.
        categoriesView.setAdapter(activity.playlistAdapter);
        loader.setVisibility(View.GONE);
    }

    public static void showError(ProgressBar loader, PlaylistDetailsActivity activity) {
        // Hides the loader before showing a short toast, and leaves the grid as it was.
        loader.setVisibility(View.GONE);
        Toast.makeText(activity, "Failed to load the playlist", Toast.LENGTH_SHORT).show();
    }
}
