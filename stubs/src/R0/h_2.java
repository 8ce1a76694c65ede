// Stand-in for AppCompat's PopupMenu (R8 name h_2): a is its menu, b the anchor, c the popup helper,
// d the item click listener.
package R0;

import android.view.View;
import android.widget.PopupMenu;

import o.l_2;
import o.v_2;

public class h_2 {
    public l_2 a;
    public View b;
    public v_2 c;
    public PopupMenu.OnMenuItemClickListener d;
}
