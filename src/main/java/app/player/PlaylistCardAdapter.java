/*
 * Feeds playlist cards to a RecyclerView. Each row inflates item_playlist into a
 * PlaylistViewHolder; binding then puts the card's title and Glide-loaded image into it and
 * attaches click and long-click listeners tied to that card. The item list is replaced from
 * outside, so whoever swaps it must notify the adapter.
 */
package app.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.obtalix.tv.Models.PlaylistCard;
import com.obtalix.tv.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

// Adapter for showing the list of playlists
public final class PlaylistCardAdapter extends RecyclerView.Adapter {
    /**
     * Not final, because the add-playlist flow swaps in a rebuilt list and then notifies
     * observers.
     */
    public ArrayList items;
    public final PlaylistActionCallback onItemClick;
    public final PlaylistActionCallback onItemLongClick; // Called when a playlist is long tapped

    public PlaylistCardAdapter(ArrayList items, PlaylistActionCallback onItemClick, PlaylistActionCallback onItemLongClick) {
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int i) {
        PlaylistViewHolder holder = (PlaylistViewHolder) itemViewHolder;
        // The position must be below getItemCount, or get throws IndexOutOfBoundsException.
        // Listeners are made anew on every bind, so a recycled holder always acts on the card it
        // now shows.
        PlaylistCard card = (PlaylistCard) this.items.get(i);
        // Bind data: Set the text for the playlist title
        String title = card.getTitle();
        holder.titleView.setText(title);
        // Load the playlist's image into the thumbnail view using Glide
        ImageView imageView = holder.thumbnailView;
        RequestManager requestManager = Glide.with(imageView.getContext());
        String imageUrl = card.getImageUrl();
        requestManager.getClass();
        Context context = requestManager.context;
        Glide glide = requestManager.glide;
        // Loading into the view through Glide replaces any earlier request on it, so a recycled
        // row does not later show the image of the card it held before.
        new RequestBuilder(glide, requestManager, Drawable.class, context).load(imageUrl).i().into(imageView);
        // Set up the click listener
        holder.itemView.setOnClickListener(new ItemClickListener(1, this, card));
        // Set up the long click listener
        holder.itemView.setOnLongClickListener(new PlaylistLongClickListener(this, card));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout's size parameters apply.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_playlist, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new PlaylistViewHolder(inflate);
    }
}
