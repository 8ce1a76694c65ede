/*
 * Holds one playlist row's title text and thumbnail image, looked up once when the holder is made
 * so that every bind reuses them; if the row layout lacks either id, the null checks throw at
 * construction.
 */
package app.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtalix.tv.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView thumbnailView;

    public PlaylistViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.playlistTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.playlistThumbnail);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.thumbnailView = (ImageView) findViewById2;
    }
}
