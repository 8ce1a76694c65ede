/*
 * Forwards controller visibility changes to one of two player activities chosen by the action
 * value: 0 targets ExoPlayerActivity and any other value targets VideoPlayerActivity.
 */
package app.player;

import com.obtalix.tv.ExoPlayerActivity;
import com.obtalix.tv.VideoPlayerActivity;

import androidx.appcompat.app.AppCompatActivity;
import controls.VisibilityListener;

public final class ControllerVisibilityListener implements VisibilityListener {
    public final int action;
    /**
     * Must be an ExoPlayerActivity when action is 0 and a VideoPlayerActivity otherwise, or the
     * cast in onVisibilityChange throws ClassCastException.
     */
    public final AppCompatActivity host;

    public ControllerVisibilityListener(AppCompatActivity activity, int i) {
        this.action = i;
        this.host = activity;
    }

    @Override // controls.VisibilityListener
    public final void onVisibilityChange(int i) {
        Object obj = this.host;
        switch (this.action) {
            case 0:
                int initialMode = ExoPlayerActivity.initialMode;
                // 8 is View.GONE, and only that value hides the controls, so INVISIBLE (4) and
                // VISIBLE (0) both call showControls.
                if (i == 8) {
                    ((ExoPlayerActivity) obj).hideControls();
                    return;
                } else {
                    ((ExoPlayerActivity) obj).showControls();
                    return;
                }
            default:
                int defaultValue = VideoPlayerActivity.DEFAULT_VALUE;
                if (i == 8) {
                    ((VideoPlayerActivity) obj).hideControls();
                    return;
                } else {
                    ((VideoPlayerActivity) obj).showControls();
                    return;
                }
        }
    }
}
