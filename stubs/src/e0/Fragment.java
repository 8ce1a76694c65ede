// Stand-in for AndroidX's Fragment as the special-effects controller sees it: R is its view.
package e0;

import android.view.View;

public class Fragment {
    public View R;
}
