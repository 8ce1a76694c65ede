/*
 * Intercepts touches for three targets chosen by mode: 0 for ExoPlayerActivity, 1 for
 * VideoPlayerActivity, and any other value for a TapHandler. For the two activities, a finger-down
 * while the screen is locked reveals the lock button and schedules a ViewTask for 3000 ms later,
 * and then the touch goes to the activity's gesture detector. For a TapHandler, each finger-up
 * calls handleTap, and the quickTap flag shows whether the previous release came within 300 ms.
 */
package app.player;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.obtalix.tv.ExoPlayerActivity;
import com.obtalix.tv.VideoPlayerActivity;

import gestures.TapHandler;
import kotlin.jvm.internal.Intrinsics;
import tasks.ViewTask;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final int mode;
    /**
     * Cast according to mode in onTouch; the object must match the mode or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public PlayerTouchListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                ExoPlayerActivity exoActivity = (ExoPlayerActivity) this.target;
                // Action 0 is MotionEvent.ACTION_DOWN, so the button is revealed once per touch
                // and not on every move event.
                if (exoActivity.isLocked && motionEvent.getAction() == 0) {
                    ImageView imageView = exoActivity.lockButton;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnLock");
                        throw null;
                    }
                    imageView.setVisibility(View.VISIBLE);
                    ImageView imageView3 = exoActivity.lockButton;
                    if (imageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnLock");
                        throw null;
                    }
                    exoActivity.handler.postDelayed(new ViewTask(imageView3, 1), 3000L);
                }
                GestureDetector gestureDetector = exoActivity.gestureDetector;
                if (gestureDetector != null) {
                    // The detector's return value becomes the listener's result. With no detector
                    // the touch is reported as unhandled (false), so the view's own touch handling
                    // still runs.
                    return gestureDetector.onTouchEvent(motionEvent);
                }
                return false;
            case 1:
                VideoPlayerActivity videoActivity = (VideoPlayerActivity) this.target;
                if (videoActivity.isLocked && motionEvent.getAction() == 0) {
                    ImageView imageView4 = videoActivity.btnLock;
                    if (imageView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnLock");
                        throw null;
                    }
                    imageView4.setVisibility(View.VISIBLE);
                    ImageView imageView6 = videoActivity.btnLock;
                    if (imageView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnLock");
                        throw null;
                    }
                    // This branch uses ViewTask action 2, where the ExoPlayerActivity branch uses
                    // 1.
                    videoActivity.handler.postDelayed(new ViewTask(imageView6, 2), 3000L);
                }
                GestureDetector gestureDetector2 = videoActivity.gestureDetector;
                if (gestureDetector2 != null) {
                    return gestureDetector2.onTouchEvent(motionEvent);
                }
                return false;
            default:
                TapHandler tapHandler = (TapHandler) this.target;
                // Action 1 is MotionEvent.ACTION_UP, so only releases count as taps.
                if (motionEvent.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis() - tapHandler.lastTapTime;
                    // A negative gap, possible if the wall clock moves backwards, counts as slow.
                    // Example: a release at 1000 ms then one at 1250 ms gives 250, so quickTap
                    // stays true as the previous tap left it; at 1400 ms the gap is 400 and it
                    // becomes false.
                    if (currentTimeMillis < 0 || currentTimeMillis > 300) {
                        tapHandler.quickTap = false;
                    }
                    tapHandler.handleTap();
                    // quickTap is set to true and the time is recorded after handling, so the next
                    // release is compared against this one.
                    tapHandler.quickTap = true;
                    tapHandler.lastTapTime = System.currentTimeMillis();
                    // Both outcomes return false, so the touch still reaches the view's own
                    // handling.
                    return false;
                }
                return false;
        }
    }
}
