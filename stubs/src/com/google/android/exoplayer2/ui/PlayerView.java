// Stand-in for ExoPlayer's PlayerView: the video surface's frame with its player, resize mode and a
// playback controller (b hides it, f says whether it stays until hidden, g shows it), whose visibility
// goes to the visibility listener. A tap (its down and up both reaching the view) toggles the controller, as
// in ExoPlayer.
package com.google.android.exoplayer2.ui;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.ExoPlayer;
import controls.VisibilityListener;

public class PlayerView extends FrameLayout {
    /** ExoPlayer's default controller timeout. */
    public static final int CONTROLLER_SHOW_TIMEOUT_MS = 5000;

    private final Runnable hideAction = this::b;
    private ExoPlayer player;
    private boolean useController = true;
    private boolean controllerVisible;
    private boolean isTouching;
    private int resizeMode;
    private VisibilityListener controllerVisibilityListener;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }

    public boolean getUseController() {
        return useController;
    }

    /** Turning the controller off hides it. */
    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            b();
        }
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }

    public void setControllerVisibilityListener(VisibilityListener listener) {
        this.controllerVisibilityListener = listener;
    }

    /** hideController. */
    public void b() {
        removeCallbacks(hideAction);
        if (controllerVisible) {
            controllerVisible = false;
            notifyVisibility(View.GONE);
        }
    }

    /** shouldShowControllerIndefinitely: with no player, or one idle, ended or not to play. */
    public boolean f() {
        if (player == null) {
            return true;
        }
        int state = player.getPlaybackState();
        return state == ExoPlayer.STATE_IDLE || state == 4 || !player.getPlayWhenReady();
    }

    /** showController(showIndefinitely): shown when the controller is in use, else hidden after the timeout. */
    public void g(boolean showIndefinitely) {
        if (!useController) {
            return;
        }
        removeCallbacks(hideAction);
        if (!controllerVisible) {
            controllerVisible = true;
            notifyVisibility(View.VISIBLE);
        }
        if (!showIndefinitely) {
            postDelayed(hideAction, CONTROLLER_SHOW_TIMEOUT_MS);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController || player == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            isTouching = true;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && isTouching) {
            isTouching = false;
            if (controllerVisible) {
                b();
            } else {
                g(f());
            }
            performClick();
        }
        return true;
    }

    private void notifyVisibility(int visibility) {
        if (controllerVisibilityListener != null) {
            controllerVisibilityListener.onVisibilityChange(visibility);
        }
    }
}
