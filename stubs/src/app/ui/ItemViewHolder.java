// Stand-in for AndroidX's RecyclerView.ViewHolder: one item's view.
package app.ui;

import android.view.View;

public class ItemViewHolder {
    public final View itemView;

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
