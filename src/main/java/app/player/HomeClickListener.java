package app.player;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtalix.tv.HomeActivity;
import com.obtalix.tv.R;
import com.google.android.gms.common.api.internal.w0_2;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

/**
 * Mode 0 restarts the activity. Any other mode builds and shows a popup menu anchored at v.
 */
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
                // intent and extras.
                Intent intent = activity.getIntent();
                activity.finish();
                activity.startActivity(intent);
                return;
            }
            default: {
                Objects.requireNonNull(v);
                R0.h_2 popup = new R0.h_2();
                popup.b = v;
                o.l_2 menu = new o.l_2(activity);
                popup.a = menu;
                menu.e = new w0_2(popup, 17);
                o.v_2 helper = new o.v_2(2130969556, activity, v, menu, false);
                popup.c = helper;
                helper.f = 0;
                helper.j = new o.u_2(popup, 1);
                n.h_2 inflater = new n.h_2(activity);
                o.l_2 popupMenu = (o.l_2) popup.a;
                inflater.inflate(R.menu.account_menu, popupMenu);
                FirebaseAuth auth = activity.firebaseAuth;
                m4.l_2 user = auth.f;
                String name;
                // The menu item title shows the signed-in user's name. A fixed greeting is used
                // when there is no user or no name.
                if (user == null || (name = ((n4.d_2) user).b.e) == null) {
                    name = "HELLO STREAMBOX USERS\ud83d\udc4b!";
                }
                popupMenu.findItem(R.id.profile_name).setTitle(name);
                popup.d = new G2.d_2(13, activity, name);
                o.v_2 shownHelper = (o.v_2) popup.c;
                // Showing needs an anchor; without one this throws IllegalStateException.
                if (!shownHelper.b()) {
                    if (shownHelper.e == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    shownHelper.d(0, 0, false, false);
                }
                return;
            }
        }
    }
}
