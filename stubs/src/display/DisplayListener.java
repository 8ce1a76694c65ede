// Stand-in for ExoPlayer's DisplayHelper.Listener: told the default display.
package display;

import android.view.Display;

public interface DisplayListener {
    void onDisplayChanged(Display display);
}
