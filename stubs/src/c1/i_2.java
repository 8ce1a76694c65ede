// Stand-in for AndroidX fragment's Operation.State.applyState: 1 removes the view from its parent,
// 2 shows it, 3 makes it gone, 4 invisible.
package c1;

import android.view.View;
import android.view.ViewGroup;

public final class i_2 {
    public static void a(View view, int state) {
        switch (state) {
            case 1:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
                view.setVisibility(View.GONE);
                break;
            case 4:
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
