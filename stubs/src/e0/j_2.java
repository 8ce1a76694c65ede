// Stand-in for AndroidX fragment's DefaultSpecialEffectsController: a is the container it animates in.
package e0;

import android.view.ViewGroup;

public final class j_2 {
    public final ViewGroup a;

    public j_2(ViewGroup container) {
        this.a = container;
    }
}
