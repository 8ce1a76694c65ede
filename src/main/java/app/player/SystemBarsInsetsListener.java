package app.player;

import android.view.View;
import android.view.WindowInsets;

/**
 * VideoPlayerActivity's decor view insets listener (Android 11 and up): the view lays itself out
 * with the insets as usual.
 */
public final class SystemBarsInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
