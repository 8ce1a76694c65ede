/*
 * Handles two home-screen clicks, chosen by mode. Mode 0 reloads the screen by finishing the
 * activity and starting it again with its own launching intent. Any other mode builds the account
 * popup by hand from an AppCompat PopupMenu, a MenuBuilder and a MenuPopupHelper, and anchors it
 * at the clicked view. The popup is filled from account_menu, and its profile_name item is titled
 * with a value read from the current Firebase user, or with a fixed greeting when there is none.
 */
package app.player;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.obtalix.tv.HomeActivity;
import com.obtalix.tv.R;
import com.google.android.gms.common.api.internal.w0_2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Objects;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int mode;
    public HomeClickListener(HomeActivity activity, int mode) { this.mode = mode; this.activity = activity; }
    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0: {
                // Restart the activity to reload its data
                Toast.makeText(activity, "Refreshing app data...", Toast.LENGTH_SHORT).show();
                // The intent is read before finish(), so the new instance starts with the same
                // action and extras.
                Intent intent = activity.getIntent();
                activity.finish();
                activity.startActivity(intent);
                return;
            }
            default: {
                Objects.requireNonNull(v);
                PopupMenu popup = new PopupMenu();
                // The anchor, menu and helper are wired into the popup in this order. The helper
                // receives v as its anchor, and the anchor check below relies on that.
                popup.mAnchor = v;
                MenuBuilder menu = new MenuBuilder(activity);
                popup.mMenu = menu;
                menu.mCallback = new w0_2(popup, 17);
                MenuPopupHelper helper = new MenuPopupHelper(2130969556, activity, v, menu, false);
                popup.mPopup = helper;
                helper.mDropDownGravity = 0;
                helper.mOnDismissListener = new o.u_2(popup, 1);
                SupportMenuInflater inflater = new SupportMenuInflater(activity);
                MenuBuilder popupMenu = popup.mMenu;
                inflater.inflate(R.menu.account_menu, popupMenu);
                FirebaseAuth auth = activity.firebaseAuth;
                FirebaseUser user = auth.f;
                String name;
                // A null current user and a null name field both fall back to the greeting, so the
                // title set below is never null.
                if (user == null || (name = ((n4.d_2) user).b.e) == null) {
                    name = "HELLO STREAMBOX USERS\ud83d\udc4b!";
                }
                popupMenu.findItem(R.id.profile_name).setTitle(name);
                // The item-click listener receives the same name that the profile item shows.
                popup.mMenuItemClickListener = new G2.d_2(13, activity, name);
                MenuPopupHelper shownHelper = popup.mPopup;
                // Nothing is shown again if the helper is already showing. A helper with no anchor
                // throws instead of showing.
                if (!shownHelper.isShowing()) {
                    if (shownHelper.mAnchorView == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    shownHelper.showPopup(0, 0, false, false);
                }
                return;
            }
        }
    }
}
