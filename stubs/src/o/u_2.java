// Stand-in for an AppCompat listener class that R8 merged (name u_2); kind 1 is PopupMenu's dismiss
// relay, which hands the dismissal on to the popup's own dismiss listener (none is set here).
package o;

import android.widget.PopupWindow;

public class u_2 implements PopupWindow.OnDismissListener {
    public final Object owner;
    public final int kind;

    public u_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDismiss() {
    }
}
