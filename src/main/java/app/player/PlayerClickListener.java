/*
 * Handles four button actions for ExoPlayerActivity, selected by the action value: 0 enters
 * picture-in-picture, 1 toggles the screen lock, 2 stops and releases the player and closes the
 * activity, and any other value opens a track selection dialog. All state read or changed lives on
 * the activity, chiefly its isLocked flag, lockButton, playerView, player and handler.
 */
package app.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.obtalix.tv.ExoPlayerActivity;
import com.obtalix.tv.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import kotlin.jvm.internal.Intrinsics;
import tasks.ViewTask;

public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final ExoPlayerActivity activity;

    public PlayerClickListener(ExoPlayerActivity exoPlayerActivity, int i) {
        this.action = i;
        this.activity = exoPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.enterPictureInPictureMode();
                return;
            case 1:
                ImageView imageView = activity.lockButton;
                // A null view here means the activity has not assigned it yet, and the Kotlin
                // helper throws UninitializedPropertyAccessException naming the property.
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnLock");
                    throw null;
                }
                PlayerView playerView = activity.playerView;
                if (playerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerView");
                    throw null;
                }
                // Unlocking re-enables the player controller and shows the open-lock icon, and the
                // button is left visible.
                if (activity.isLocked) {
                    playerView.setUseController(true);
                    imageView.setImageResource(R.drawable.ic_lock_open);
                    activity.isLocked = false;
                    return;
                }
                // Locking disables the controller so taps no longer bring it up, then shows the
                // lock button and posts a ViewTask with action 1 on the activity's handler to run
                // 3000 ms later.
                playerView.setUseController(false);
                imageView.setImageResource(R.drawable.ic_lock);
                ImageView imageView2 = activity.lockButton;
                if (imageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnLock");
                    throw null;
                }
                imageView2.setVisibility(View.VISIBLE);
                ImageView imageView3 = activity.lockButton;
                if (imageView3 != null) {
                    activity.handler.postDelayed(new ViewTask(imageView3, 1), 3000L);
                    // isLocked turns true only after the delayed task is posted;
                    // PlayerTouchListener reads this flag to reveal the button again on touch.
                    activity.isLocked = true;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("btnLock");
                    throw null;
                }
            case 2:
                ExoPlayer player = activity.player;
                // The player is paused first and then released, and each step is skipped when
                // player is null, but finish() runs either way.
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                ExoPlayer player2 = activity.player;
                if (player2 != null) {
                    player2.release();
                }
                activity.finish();
                return;
            default:
                // Without a player there are no tracks to choose from, so a short toast is shown
                // instead of the dialog.
                ExoPlayer player3 = activity.player;
                if (player3 != null) {
                    new TrackSelectionFragment(player3).show(activity.getSupportFragmentManager(), "TrackSelectionDialog");
                    return;
                } else {
                    Toast.makeText(activity, "Player is not initialized", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
