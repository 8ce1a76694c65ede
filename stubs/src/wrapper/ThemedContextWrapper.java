// Stand-in for AppCompat's ContextThemeWrapper (R8-renamed): a context with its own theme resource on top of the base.
package wrapper;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ThemedContextWrapper extends ContextThemeWrapper {
    public final int themeResource;

    public ThemedContextWrapper(Context base, int themeResource) {
        super(base, themeResource);
        this.themeResource = themeResource;
    }
}
