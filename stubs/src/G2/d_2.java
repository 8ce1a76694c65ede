// Stand-in for a listener class that R8 merged (name d_2); kind 13 is the home account menu's item
// click listener, holding the activity (a) and the name the menu shows (b): a click shows the name.
package G2;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

public class d_2 implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object a;
    public final Object b;

    public d_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Toast.makeText((Context) a, (String) b, 0).show();
        return true;
    }
}
