/*
 * Forwards a long press on a row to the adapter's long-click callback with the card from the last
 * bind, and returns true so the press counts as handled and no ordinary click follows.
 */
package app.player;

import android.view.View;

import com.obtalix.tv.Models.PlaylistCard;

public final class PlaylistLongClickListener implements View.OnLongClickListener {
    public final PlaylistCardAdapter adapter;
    public final PlaylistCard card;

    public PlaylistLongClickListener(PlaylistCardAdapter adapter, PlaylistCard card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        adapter.onItemLongClick.invoke(card);
        return true;
    }
}
