// Stand-in for AppCompat's MenuBuilder (R8 name l_2): the popup's menu. Its items live in the
// android.widget.PopupMenu that the popup helper (v_2) makes for the anchor; e gets the item clicks.
package o;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

public class l_2 {
    public Menu items;
    public PopupMenu.OnMenuItemClickListener e;

    public l_2(Context context) {
    }

    public MenuItem findItem(int id) {
        return items.findItem(id);
    }
}
