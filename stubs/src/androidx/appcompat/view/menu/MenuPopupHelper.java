// Stand-in for AppCompat's MenuPopupHelper: shows its menu at the anchor through the
// android.widget.PopupMenu it makes for that anchor.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.PopupWindow;

public class MenuPopupHelper {
    final PopupMenu popup;
    final MenuBuilder menu;
    boolean showing;
    public View mAnchorView;
    public int mDropDownGravity;
    public PopupWindow.OnDismissListener mOnDismissListener;

    public MenuPopupHelper(int popupStyleAttr, Context context, View anchor, MenuBuilder menu, boolean overflowOnly) {
        mAnchorView = anchor;
        this.menu = menu;
        popup = new PopupMenu(context, anchor, Gravity.NO_GRAVITY, popupStyleAttr, 0);
        menu.items = popup.getMenu();
    }

    public boolean isShowing() {
        return showing;
    }

    /** The platform popup places the menu at the anchor itself. */
    public void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        popup.setGravity(mDropDownGravity);
        popup.setOnMenuItemClickListener(menu.mCallback);
        popup.setOnDismissListener(shown -> {
            showing = false;
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
        popup.show();
        showing = true;
    }
}
