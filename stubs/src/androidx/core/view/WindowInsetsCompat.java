// Stand-in for AndroidX core's WindowInsetsCompat: wraps the platform's WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsCompat {
    private final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public int getSystemWindowInsetTop() {
        return insets.getSystemWindowInsetTop();
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof WindowInsetsCompat && Objects.equals(insets, ((WindowInsetsCompat) obj).insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(insets);
    }
}
