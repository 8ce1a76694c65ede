/*
 * Routes a row click either to playback or to a callback supplied by the caller, depending on
 * mode. owner and item are stored untyped and cast on each click.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obtalix.tv.ExoPlayerActivity;
import com.obtalix.tv.Models.M3UItem2;
import com.obtalix.tv.Models.PlaylistCard;

/**
 * Mode 0 expects a PlaylistItemViewHolder owner and an M3UItem2 item. Any other mode expects a
 * PlaylistCardAdapter owner and a PlaylistCard item, which it passes to onItemClick.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object item;
    public final Object owner;
    public final int mode;
    public ItemClickListener(int mode, Object owner, Object item) { this.mode = mode; this.owner = owner; this.item = item; }

    @Override
    public final void onClick(final View it) {
        switch (mode) {
            case 0: {
                // The context comes from the row's own view, so the player is started from
                // whatever activity hosts the list.
                Context context = ((PlaylistItemViewHolder) owner).itemView.getContext();
                Intent intent = new Intent(context, ExoPlayerActivity.class);
                M3UItem2 m3uItem = (M3UItem2) item;
                // The extras are keyed videoUrl1 and title, and the receiving activity must read
                // the same keys.
                intent.putExtra("videoUrl1", m3uItem.getUrl());
                intent.putExtra("title", m3uItem.getTitle());
                context.startActivity(intent);
                return;
            }
            default: {
                ((PlaylistCardAdapter) owner).onItemClick.invoke((PlaylistCard) item);
                return;
            }
        }
    }
}
