/*
 * Holds a playlist row's title and thumbnail views, looked up once when the holder is created so
 * that each bind can reuse them.
 */
package app.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtalix.tv.R;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaylistItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;

    public final ImageView thumbnail;

    public PlaylistItemViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.title);
        // A view with this id that is not a TextView fails the cast at construction; a missing id
        // leaves the field null.
        this.title = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.thumbnail);
        this.thumbnail = (ImageView) findViewById2;
    }

}
