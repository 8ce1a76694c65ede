// Stand-in for ExoPlayer's VideoFrameReleaseHelper.DisplayHelper: watches the default display.
package video;

import display.DisplayListener;

public interface DisplayWatcher {
    void register(DisplayListener listener);

    void unregister();
}
