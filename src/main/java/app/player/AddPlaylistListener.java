/*
 * Validates the three dialog fields, saves the new playlist in the fragment's addedPlaylists list
 * and in the "playlists" string set of the LocalPlaylists preferences, then dismisses the dialog
 * and refreshes the grid. The fragment supplies the list, the saved entries and the adapter, and
 * the adapter must exist before the button is pressed.
 */
package app.player;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obtalix.tv.Models.PlaylistCard;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Saves a new playlist entered in the add-playlist dialog
public final class AddPlaylistListener implements View.OnClickListener {
    public final EditText urlInput;
    public final AlertDialog dialog;
    public final EditText nameInput;
    public final EditText linkInput;
    public final PlaylistsFragment fragment;

    public AddPlaylistListener(EditText nameI, EditText urlI, EditText linkI, PlaylistsFragment fragment, AlertDialog dialog) {
        this.nameInput = nameI;
        this.urlInput = urlI;
        this.linkInput = linkI;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlaylistsFragment playlistsFragment = this.fragment;
        String name = StringsKt.trim(this.nameInput.getText().toString()).toString();
        String imageUrl = StringsKt.trim(this.urlInput.getText().toString()).toString();
        String m3uLink = StringsKt.trim(this.linkInput.getText().toString()).toString();
        // Each field is trimmed first, so a field holding only spaces counts as empty, and nothing
        // is stored or dismissed.
        if (name.length() <= 0 || imageUrl.length() <= 0 || m3uLink.length() <= 0) {
            Toast.makeText(playlistsFragment.getContext(), "All fields are required", Toast.LENGTH_SHORT).show();
            return;
        }
        PlaylistCard card = new PlaylistCard(name, imageUrl, m3uLink, "Description", "100+");
        ArrayList added = playlistsFragment.addedPlaylists;
        added.add(card);
        SharedPreferences sharedPreferences = playlistsFragment.getContext().getSharedPreferences("LocalPlaylists", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // The set returned by getStringSet must not be changed in place, so it is copied into a
        // new mutable set before the entry is added.
        Set<String> val = sharedPreferences.getStringSet("playlists", new LinkedHashSet());
        if (val != null) {
            val = CollectionsKt.toMutableSet(val);
        } else {
            val = new LinkedHashSet();
        }
        // Each entry joins title, image URL and M3U link with '|', for example "News|n.png|n.m3u".
        // An identical entry leaves the stored set unchanged, even though the card was already
        // appended to the list.
        val.add(card.getTitle() + '|' + card.getImageUrl() + '|' + card.getM3uLink());
        edit.putStringSet("playlists", val);
        edit.apply();
        Toast.makeText(playlistsFragment.getContext(), "Playlist added!", Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
        // The adapter gets a new list with saved playlists first and added ones after, instead of
        // a reference to either source list.
        ArrayList list = new ArrayList();
        list.addAll(playlistsFragment.savedPlaylists);
        list.addAll(added);
        PlaylistCardAdapter adapter = playlistsFragment.adapter;
        if (adapter != null) {
            adapter.items = list;
            adapter.observable.notifyChanged();
            return;
        }
        // Reached only when the fragment's adapter is null, after the playlist has already been
        // written to preferences.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
