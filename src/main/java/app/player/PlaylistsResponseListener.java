/*
 * onResponse parses the backend JSON, reads the saved entries, merges both into one new adapter
 * and marks the fragment loaded. onErrorResponse only hides the progress bar and shows a toast,
 * leaving the adapter as it was.
 */
package app.player;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.net.CacheableRequest;

import com.google.gson.Gson;
import com.obtalix.tv.Models.PlaylistCard;
import com.obtalix.tv.PlaylistCardListType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Holds the PlaylistsFragment reference as the playlist request's listener and error listener: the
 * backend's cards come first, then those saved on the device ("title|imageUrl|m3uLink" under
 * LocalPlaylists / playlists).
 */
public final class PlaylistsResponseListener implements CacheableRequest.Listener, CacheableRequest.ErrorListener {

    public final PlaylistsFragment host;

    public PlaylistsResponseListener(PlaylistsFragment playlistsFragment) {
        this.host = playlistsFragment;
    }

    @Override
    public final void onResponse(String response) {
        PlaylistsFragment fragment = this.host;
        List<PlaylistCard> cards = (List<PlaylistCard>) new Gson().fromJson(response, new PlaylistCardListType().getType());
        // addAll appends, so the cards of this response join any already in savedPlaylists.
        fragment.savedPlaylists.addAll(cards);
        SharedPreferences prefs = fragment.getContext().getSharedPreferences("LocalPlaylists", 0);
        for (String entry : prefs.getStringSet("playlists", new LinkedHashSet<>())) {
            // The -1 limit keeps trailing empty parts: "News|logo|" gives three parts with an
            // empty link and is kept. "News|logo" gives two parts and is skipped, as is a title
            // containing a bar.
            String[] parts = entry.split("\\|", -1);
            if (parts.length == 3) {
                fragment.addedPlaylists.add(new PlaylistCard(parts[0], parts[1], parts[2], "Description", "100+"));
            }
        }
        // A new list with the backend's cards before the saved ones; the adapter keeps this list
        // as its items.
        ArrayList list = new ArrayList();
        list.addAll(fragment.savedPlaylists);
        list.addAll(fragment.addedPlaylists);
        // Kind 0 handles taps and kind 1 handles long taps.
        fragment.adapter = new PlaylistCardAdapter(list, new PlaylistActionCallback(fragment, 0), new PlaylistActionCallback(fragment, 1));
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.loaded = true;
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onErrorResponse(Exception error) {
        this.host.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.host.getContext(), "Failed to load playlists", Toast.LENGTH_SHORT).show();
    }
}
