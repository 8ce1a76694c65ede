package app.player;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtalix.tv.Models.M3UItem2;
import com.obtalix.tv.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import t0.X_2;

/**
 * originalItems keeps the full list, and filter always searches it. items holds the rows shown and
 * is replaced by filter.
 */
public final class PlaylistAdapter extends t0.z_2 {

    public final Object originalItems;

    public ArrayList items;

    public PlaylistAdapter(List<? extends M3UItem2> list) {
        this.originalItems = list;
        this.items = H6.j_2.a0(list);
    }

    @Override
    public final X_2 d(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_layout, parent, false);
        Objects.requireNonNull(inflate);
        return new PlaylistItemViewHolder(inflate);
    }

    @Override
    public final void c(X_2 holder, int position) {
        PlaylistItemViewHolder playlistItemViewHolder = (PlaylistItemViewHolder) holder;
        M3UItem2 item = (M3UItem2) this.items.get(position);
        String title = item.getTitle();
        playlistItemViewHolder.title.setText(title);
        String imageUrl = item.getImageUrl();
        ImageView thumbnail = playlistItemViewHolder.thumbnail;
        // An empty imageUrl hides the thumbnail. A null imageUrl throws on length().
        if (imageUrl.length() > 0) {
            com.bumptech.glide.m_2 requestManager = com.bumptech.glide.b_2.d(thumbnail.getContext());
            ((com.bumptech.glide.k) ((com.bumptech.glide.k) new com.bumptech.glide.k(requestManager.a, requestManager, Drawable.class, requestManager.b)
                .x(item.getImageUrl())
                .i()).e()).v(thumbnail);
        } else {
            thumbnail.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled row opens the item bound to it now.
        ItemClickListener clickListener = new ItemClickListener(0, playlistItemViewHolder, item);
        playlistItemViewHolder.a.setOnClickListener(clickListener);
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    public final void filter(String query) {
        ArrayList filtered;
        // An empty query restores the full list.
        if (query.length() == 0) {
            filtered = H6.j_2.a0((Collection) this.originalItems);
        } else {
            ArrayList matches = new ArrayList<>();
            Iterator iterator = ((Iterable) this.originalItems).iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // Case-insensitive match on the title
                if (d7.m_2.b0(((M3UItem2) next).getTitle(), query, true)) {
                    matches.add(next);
                }
            }
            filtered = H6.j_2.a0(matches);
        }

        // items is replaced before a.b() is called, so the new contents are in place when it runs.
        this.items = filtered;
        a.b();
    }
}
