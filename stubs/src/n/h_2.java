// Stand-in for AppCompat's SupportMenuInflater (R8 name h_2): android's MenuInflater fills the popup
// menu's items.
package n;

import android.content.Context;
import android.view.MenuInflater;

import o.l_2;

public class h_2 extends MenuInflater {
    public h_2(Context context) {
        super(context);
    }

    public void inflate(int menuRes, l_2 menu) {
        inflate(menuRes, menu.items);
    }
}
