/*
 * Backs a RecyclerView of M3UItem2 entries with a filterable view over a fixed source list.
 * originalItems keeps the list passed in and is only ever read. items is a mutable copy: binding
 * and counting use it, and filter replaces it wholesale. Each bound row shows its title, loads its
 * thumbnail with Glide when an image URL is present, and opens the player for that entry when
 * clicked.
 */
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

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PlaylistAdapter extends RecyclerView.Adapter {

    /**
     * Stored as Object and cast back to Collection or Iterable in filter, so it must stay a
     * collection of M3UItem2.
     */
    public final Object originalItems;

    public List items;

    public PlaylistAdapter(List<? extends M3UItem2> list) {
        this.originalItems = list;
        // Copied, so later replacements of items never touch the caller's list.
        this.items = CollectionsKt.toMutableList(list);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent supplies only
        // the layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_layout, parent, false);
        Objects.requireNonNull(inflate);
        return new PlaylistItemViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaylistItemViewHolder playlistItemViewHolder = (PlaylistItemViewHolder) holder;
        // position indexes items, the filtered copy, not originalItems.
        M3UItem2 item = (M3UItem2) this.items.get(position);
        String title = item.getTitle();
        playlistItemViewHolder.title.setText(title);
        String imageUrl = item.getImageUrl();
        ImageView thumbnail = playlistItemViewHolder.thumbnail;
        // An empty imageUrl hides the thumbnail, any other shows it again on a reused row. A null
        // imageUrl throws on length().
        if (imageUrl.length() > 0) {
            thumbnail.setVisibility(View.VISIBLE);
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(thumbnail.getContext());
            new com.bumptech.glide.RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                .load(item.getImageUrl())
                .i().e().into(thumbnail);
        } else {
            thumbnail.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, replacing the one left from a reused row's previous
        // item.
        ItemClickListener clickListener = new ItemClickListener(0, playlistItemViewHolder, item);
        playlistItemViewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * An empty query restores a fresh copy of the whole source. Otherwise the items whose title
     * contains the query, ignoring case, are kept in source order; for example, "news" keeps
     * "World NEWS HD". A null query throws on length().
     */
    public final void filter(String query) {
        List filtered;
        if (query.length() == 0) {
            filtered = CollectionsKt.toMutableList((Collection) this.originalItems);
        } else {
            ArrayList matches = new ArrayList<>();
            Iterator iterator = ((Iterable) this.originalItems).iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // Case-insensitive match on the title
                if (StringsKt.contains(((M3UItem2) next).getTitle(), query, true)) {
                    matches.add(next);
                }
            }
            filtered = CollectionsKt.toMutableList(matches);
        }

        // items is replaced before observable.notifyChanged() is called, so the new contents are in
        // place when it runs.
        this.items = filtered;
        // All rows are redrawn, since no per-item difference is computed.
        observable.notifyChanged();
    }
}
