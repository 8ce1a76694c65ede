// Stand-in for AppCompat's MenuPopupHelper (R8 name v_2): shows its menu at the anchor e through the
// android.widget.PopupMenu it makes for that anchor; f is the gravity, j the dismiss listener.
package o;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.PopupWindow;

public class v_2 {
    final PopupMenu popup;
    final l_2 menu;
    boolean showing;
    public View e;
    public int f;
    public PopupWindow.OnDismissListener j;

    public v_2(int popupStyleAttr, Context context, View anchor, l_2 menu, boolean overflowOnly) {
        e = anchor;
        this.menu = menu;
        popup = new PopupMenu(context, anchor, Gravity.NO_GRAVITY, popupStyleAttr, 0);
        menu.items = popup.getMenu();
    }

    /** isShowing */
    public boolean b() {
        return showing;
    }

    /** showPopup: the platform popup places the menu at the anchor itself. */
    public void d(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        popup.setGravity(f);
        popup.setOnMenuItemClickListener(menu.e);
        popup.setOnDismissListener(shown -> {
            showing = false;
            if (j != null) {
                j.onDismiss();
            }
        });
        popup.show();
        showing = true;
    }
}
