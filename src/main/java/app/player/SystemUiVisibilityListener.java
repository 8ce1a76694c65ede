package app.player;

import android.view.View;

import com.obtalix.tv.VideoPlayerActivity;

/**
 * VideoPlayerActivity's system UI listener (below Android 11): when the system bars come back (the
 * fullscreen flag cleared), fullscreen is applied again.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final VideoPlayerActivity activity;

    public SystemUiVisibilityListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            activity.applyFullscreen();
        }
    }
}
