/*
 * Handles a dialog button click according to mode. Mode 0 deletes a playlist card from the
 * fragment: it removes the card from the in-memory list and from the LocalPlaylists preferences,
 * then rebuilds the adapter's contents. Any other mode passes owner, item, dialog and which on to
 * a_2$b.e.
 */
package app.player;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.obtalix.tv.Models.PlaylistCard;
import com.onesignal.notifications.internal.registration.impl.a_2$b;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class PlaylistDeleteListener implements DialogInterface.OnClickListener {
    public final Object item;
    public final Object owner;
    public final int mode;
    public PlaylistDeleteListener(int mode, Object owner, Object item) { this.mode = mode; this.owner = owner; this.item = item; }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.mode) {
            case 0: {
                ((PlaylistsFragment) this.owner).addedPlaylists.remove((PlaylistCard) this.item);
                // 0 is MODE_PRIVATE.
                SharedPreferences prefs = ((PlaylistsFragment) this.owner).getContext().getSharedPreferences("LocalPlaylists", 0);
                SharedPreferences.Editor editor = prefs.edit();
                // The set from getStringSet must not be modified in place, so the result of
                // CollectionsKt.toMutableSet is edited and stored. An absent key yields an empty set.
                Set set = prefs.getStringSet("playlists", new LinkedHashSet());
                // The null check covers a stored set that is itself null; either way updatedSet is
                // a set that can be edited.
                Set updatedSet = set != null ? CollectionsKt.toMutableSet(set) : new LinkedHashSet();
                // Stored entries have the form title|imageUrl|m3uLink
                StringBuilder keyBuilder = new StringBuilder();
                // The three fields are joined with "|" to rebuild the stored entry. For example,
                // title News, image img.png and link list.m3u give "News|img.png|list.m3u".
                keyBuilder.append(((PlaylistCard) this.item).getTitle()).append("|");
                keyBuilder.append(((PlaylistCard) this.item).getImageUrl()).append("|");
                keyBuilder.append(((PlaylistCard) this.item).getM3uLink());
                // The entry must match character for character. A card whose fields differ from
                // what was saved leaves the preference unchanged, while the card is still gone
                // from addedPlaylists.
                updatedSet.remove(keyBuilder.toString());
                editor.putStringSet("playlists", updatedSet);
                // apply writes in the background, so the list refresh below does not wait for the
                // disk.
                editor.apply();
                // The shown list is rebuilt with saved playlists first, followed by the added
                // ones.
                ArrayList newList = new ArrayList();
                newList.addAll(((PlaylistsFragment) this.owner).savedPlaylists);
                newList.addAll(((PlaylistsFragment) this.owner).addedPlaylists);
                PlaylistCardAdapter adapter = ((PlaylistsFragment) this.owner).adapter;
                adapter.items = newList;
                // The new list is assigned before notifyChanged, so the redraw sees it.
                adapter.observable.notifyChanged();
                Toast.makeText(((PlaylistsFragment) this.owner).getContext(), "Playlist deleted!", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                a_2$b.e((com.onesignal.notifications.internal.registration.impl.a_2) owner, (Activity) item, dialog, which);
                break;
            }
        }
    }
}
