// Stand-in for AppCompat's MenuBuilder: the popup's menu. Its items live in the android.widget.PopupMenu
// that the popup helper makes for the anchor; mCallback gets the item clicks.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

public class MenuBuilder {
    public Menu items;
    public PopupMenu.OnMenuItemClickListener mCallback;

    public MenuBuilder(Context context) {
    }

    public MenuItem findItem(int id) {
        return items.findItem(id);
    }
}
