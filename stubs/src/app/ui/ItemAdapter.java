// Stand-in for AndroidX's RecyclerView.Adapter: makes and binds the items' views, and tells the
// list when its data changed.
package app.ui;

import android.database.DataSetObservable;
import android.view.ViewGroup;

public abstract class ItemAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract ItemViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ItemViewHolder holder, int position);

    public abstract int getItemCount();
}
