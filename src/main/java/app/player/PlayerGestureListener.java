/*
 * Turns drags and double taps on a video player into brightness, volume and seek changes. Mode 0
 * acts on an ExoPlayerActivity host and any other mode on a VideoPlayerActivity host, and both
 * branches run the same steps on the host's fields. A vertical drag on the left half of the player
 * view moves the window brightness kept in the host's brightness field. On the right half it moves
 * the music stream volume kept in currentVolume, and each change is announced through the host's
 * showFadingText. A double tap seeks ten seconds back or forward, fades in a label, then
 * re-enables the controller. All state lives in the host, so each event reads and writes those
 * fields directly.
 */
package app.player;

import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obtalix.tv.ExoPlayerActivity;
import com.obtalix.tv.R;
import com.obtalix.tv.VideoPlayerActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import kotlin.ranges.RangesKt;

public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final AppCompatActivity host;
    public final int mode;
    public PlayerGestureListener(AppCompatActivity host, int mode) { this.mode = mode; this.host = host; }

    @Override
    public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float dx, final float dy) {
        switch (mode) {
            case 0: {
                // e1 is the down event that began the scroll. It can be null, in which case there
                // is no start point to split the screen on.
                if (e1 == null) return false;
                // diffX and diffY are measured from the start of the whole gesture, while dx and
                // dy cover only the travel since the previous event.
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                // Ties count as vertical: 30 px sideways and 30 px down still passes this check,
                // because the comparison is strict.
                if (Math.abs(diffX) > Math.abs(diffY)) return false;
                // Left half adjusts brightness, right half adjusts volume
                if (e1.getX() < ((ExoPlayerActivity) host).playerView.getWidth() / 2) {
                    // dy is the distance since the previous scroll event, positive upward, so each
                    // event adds only its own part of the drag. A 540 px upward drag on a 1080 px
                    // view with sensitivity 1 gives +0.5 in all.
                    float change = dy * ((ExoPlayerActivity) host).dragSensitivity / ((ExoPlayerActivity) host).playerView.getHeight();
                    ((ExoPlayerActivity) host).brightness = ((ExoPlayerActivity) host).brightness + change;
                    ((ExoPlayerActivity) host).brightness = RangesKt.coerceIn(((ExoPlayerActivity) host).brightness, 0.0f, 1.0f);
                    // The window attributes are edited and then written back with setAttributes;
                    // the new brightness applies only once they are set again.
                    WindowManager.LayoutParams lp = ((ExoPlayerActivity) host).getWindow().getAttributes();
                    // The clamp above keeps the value within 0 to 1, the range screenBrightness
                    // takes for an explicit level.
                    lp.screenBrightness = ((ExoPlayerActivity) host).brightness;
                    ((ExoPlayerActivity) host).getWindow().setAttributes(lp);
                    TextView tv = (TextView) ((ExoPlayerActivity) host).findViewById(R.id.tvBrightnessText);
                    // Fails fast when the layout has no brightness label.
                    Objects.requireNonNull(tv);
                    // The percentage is truncated, so a brightness of 0.999 shows as 99%.
                    int percent = (int) (((ExoPlayerActivity) host).brightness * 100);
                    ExoPlayerActivity.showFadingText(tv, "Brightness: " + percent + "%");
                } else {
                    // Volume uses the drag of the whole gesture, and -diffY makes upward travel
                    // positive. With sensitivity 1 on a 1080 px view, 108 px up gives 0.1.
                    float change = -diffY * ((ExoPlayerActivity) host).dragSensitivity / ((ExoPlayerActivity) host).playerView.getHeight();
                    // The same up to the previous scroll event, dy before this one.
                    float previous = -(diffY + dy) * ((ExoPlayerActivity) host).dragSensitivity / ((ExoPlayerActivity) host).playerView.getHeight();
                    // Worked example with maxVolume 15: a previous drag of 0.06 gives 0.9, which
                    // truncates to 0, and this drag of 0.07 gives 1.05, which truncates to 1. So
                    // currentVolume rises by one step.
                    int maxVolume = ((ExoPlayerActivity) host).maxVolume;
                    // The drag so far is scaled to volume steps and truncated toward zero, and each
                    // event adds the steps it crossed. A drag of 0.05 with maxVolume 15 gives 0.75,
                    // which adds 0 steps.
                    int newVolume = ((ExoPlayerActivity) host).currentVolume + (int) (change * maxVolume) - (int) (previous * maxVolume);
                    ((ExoPlayerActivity) host).currentVolume = RangesKt.coerceIn(newVolume, 0, maxVolume);
                    // Steps lost to the clamp are not remembered. At 15 of 15, a further upward
                    // drag keeps 15, and the first step back down gives 14. If audioManager is
                    // null, only the stored level and the label change.
                    AudioManager am = ((ExoPlayerActivity) host).audioManager;
                    if (am != null) {
                        // Flags 0 sets the level without showing the system volume panel.
                        am.setStreamVolume(AudioManager.STREAM_MUSIC, ((ExoPlayerActivity) host).currentVolume, 0);
                    }
                    TextView tv = (TextView) ((ExoPlayerActivity) host).findViewById(R.id.tvVolumeText);
                    Objects.requireNonNull(tv);
                    // The float cast avoids integer division: 7 of 15 shows as 46%.
                    int percent = (int) (((ExoPlayerActivity) host).currentVolume / (float) maxVolume * 100);
                    ExoPlayerActivity.showFadingText(tv, "Volume: " + percent + "%");
                }
                // The scroll is consumed for both halves of the view.
                return true;
            }
            // Same steps as mode 0, but read from and written to VideoPlayerActivity's fields.
            default: {
                // As in mode 0, a null start event has no start point, so the scroll is not
                // consumed.
                if (e1 == null) return false;
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                // Ties again count as vertical.
                if (Math.abs(diffX) > Math.abs(diffY)) return false;
                // Left half adjusts brightness, right half adjusts volume
                if (e1.getX() < ((VideoPlayerActivity) host).playerView.getWidth() / 2) {
                    // Same rule as mode 0: this event's part of the drag, upward positive, scaled by
                    // dragSensitivity over the view height.
                    float brightnessChange = dy * ((VideoPlayerActivity) host).dragSensitivity / ((VideoPlayerActivity) host).playerView.getHeight();
                    ((VideoPlayerActivity) host).brightness = ((VideoPlayerActivity) host).brightness + brightnessChange;
                    ((VideoPlayerActivity) host).brightness = RangesKt.coerceIn(((VideoPlayerActivity) host).brightness, 0.0f, 1.0f);
                    WindowManager.LayoutParams layoutParams = ((VideoPlayerActivity) host).getWindow().getAttributes();
                    layoutParams.screenBrightness = ((VideoPlayerActivity) host).brightness;
                    ((VideoPlayerActivity) host).getWindow().setAttributes(layoutParams);
                    TextView brightnessText = (TextView) ((VideoPlayerActivity) host).findViewById(R.id.tvBrightnessText);
                    Objects.requireNonNull(brightnessText);
                    // Truncated the same way as in mode 0.
                    int brightnessPercent = (int) (((VideoPlayerActivity) host).brightness * 100);
                    VideoPlayerActivity.showFadingText(brightnessText, "Brightness: " + brightnessPercent + "%");
                } else {
                    float volumeChange = -diffY * ((VideoPlayerActivity) host).dragSensitivity / ((VideoPlayerActivity) host).playerView.getHeight();
                    // previousChange is the drag up to the previous event. The two truncated step
                    // counts differ only when this event crosses a step boundary.
                    float previousChange = -(diffY + dy) * ((VideoPlayerActivity) host).dragSensitivity / ((VideoPlayerActivity) host).playerView.getHeight();
                    int maxVol = ((VideoPlayerActivity) host).maxVolume;
                    // Truncated toward zero, so a drag smaller than one step does not change the
                    // volume; each event adds the steps it crossed.
                    int newVolume = ((VideoPlayerActivity) host).currentVolume + (int) (volumeChange * maxVol) - (int) (previousChange * maxVol);
                    ((VideoPlayerActivity) host).currentVolume = RangesKt.coerceIn(newVolume, 0, maxVol);
                    AudioManager audioManager = ((VideoPlayerActivity) host).audioManager;
                    if (audioManager != null) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, ((VideoPlayerActivity) host).currentVolume, 0);
                    }
                    TextView volumeText = (TextView) ((VideoPlayerActivity) host).findViewById(R.id.tvVolumeText);
                    Objects.requireNonNull(volumeText);
                    // Cast to float, as in mode 0, so the percentage is not cut to 0 by integer
                    // division.
                    int volumePercent = (int) (((VideoPlayerActivity) host).currentVolume / (float) maxVol * 100);
                    VideoPlayerActivity.showFadingText(volumeText, "Volume: " + volumePercent + "%");
                }
                // Consumed on both halves, as in mode 0.
                return true;
            }
        }
    }

    @Override
    public final boolean onDoubleTap(final MotionEvent event) {
        switch (mode) {
            case 0: {
                // width / 2 is integer division, so for a width of 1081 the split falls at x =
                // 540.
                int width = ((ExoPlayerActivity) host).playerView.getWidth();
                TextView backwardText = (TextView) ((ExoPlayerActivity) host).findViewById(R.id.tvBackwardText);
                TextView forwardText = (TextView) ((ExoPlayerActivity) host).findViewById(R.id.tvForwardText);
                if (event.getX() < width / 2) {
                    ExoPlayer player = ((ExoPlayerActivity) host).player;
                    // When player is null every position stays null and no seek happens, but the
                    // label and controller are still shown.
                    Long currentPosition = (player != null) ? player.getCurrentPosition() : null;
                    Long newPosition = (currentPosition != null) ? currentPosition - 10000L : null;
                    // Worked example: at 4000 ms, 4000 − 10000 = −6000, which is raised to 0.
                    Long seekPosition = (newPosition != null && newPosition < 0L) ? Long.valueOf(0L) : newPosition;
                    if (seekPosition != null) {
                        ExoPlayer player2 = ((ExoPlayerActivity) host).player;
                        if (player2 != null) {
                            // seekTo takes the media item index, here 5, followed by the position
                            // in milliseconds.
                            player2.seekTo(5, seekPosition);
                        }
                    }
                    Objects.requireNonNull(backwardText);
                    backwardText.setText("Backward 10s");
                    backwardText.setVisibility(View.VISIBLE);
                    // The label animates to full alpha over 600 ms, then runs ViewHideRunnable as
                    // its end action, with modes 0 and 1 for the two labels.
                    backwardText.animate().alpha(1.0f).setDuration(600L).withEndAction(new ViewHideRunnable(backwardText, 0)).start();
                } else {
                    ExoPlayer player = ((ExoPlayerActivity) host).player;
                    Long currentPosition = (player != null) ? player.getCurrentPosition() : null;
                    ExoPlayer player2 = ((ExoPlayerActivity) host).player;
                    Number duration = (player2 != null) ? player2.getDuration() : null;
                    // The forward seek is capped at the duration: at 95000 of 100000 ms, 105000
                    // becomes 100000.
                    Long newPosition = (duration != null && currentPosition != null) ? RangesKt.coerceAtMost(currentPosition + 10000L, duration.longValue()) : null;
                    if (newPosition != null) {
                        ExoPlayer player3 = ((ExoPlayerActivity) host).player;
                        if (player3 != null) {
                            player3.seekTo(5, newPosition);
                        }
                    }
                    Objects.requireNonNull(forwardText);
                    forwardText.setText("Forward 10s");
                    forwardText.setVisibility(View.VISIBLE);
                    forwardText.animate().alpha(1.0f).setDuration(600L).withEndAction(new ViewHideRunnable(forwardText, 1)).start();
                }
                PlayerView pv3 = ((ExoPlayerActivity) host).playerView;
                // useController is switched on, then g is called with f's result, both before the
                // host's scheduleControllerHide runs.
                pv3.setUseController(true);
                PlayerView pv4 = ((ExoPlayerActivity) host).playerView;
                pv4.g(pv4.f());
                ((ExoPlayerActivity) host).scheduleControllerHide();
                return true;
            }
            // Same steps against VideoPlayerActivity, except that the label end actions pass
            // ViewHideRunnable modes 7 and 6 instead of 0 and 1.
            default: {
                int width = ((VideoPlayerActivity) host).playerView.getWidth();
                TextView backwardText = (TextView) ((VideoPlayerActivity) host).findViewById(R.id.tvBackwardText);
                TextView forwardText = (TextView) ((VideoPlayerActivity) host).findViewById(R.id.tvForwardText);
                if (event.getX() < width / 2) {
                    ExoPlayer player = ((VideoPlayerActivity) host).player;
                    Long current = (player != null) ? player.getCurrentPosition() : null;
                    Long newPosition = (current != null) ? current - 10000L : null;
                    Long seekPosition = (newPosition != null && newPosition < 0) ? Long.valueOf(0L) : newPosition;
                    if (seekPosition != null) {
                        ExoPlayer player2 = ((VideoPlayerActivity) host).player;
                        if (player2 != null) {
                            player2.seekTo(5, seekPosition);
                        }
                    }
                    Objects.requireNonNull(backwardText);
                    backwardText.setText("Backward 10s");
                    backwardText.setVisibility(View.VISIBLE);
                    backwardText.animate().alpha(1.0f).setDuration(600).withEndAction(new ViewHideRunnable(backwardText, 7)).start();
                } else {
                    ExoPlayer player = ((VideoPlayerActivity) host).player;
                    Long current = (player != null) ? player.getCurrentPosition() : null;
                    ExoPlayer player2 = ((VideoPlayerActivity) host).player;
                    Number duration = (player2 != null) ? player2.getDuration() : null;
                    Long newPosition = (duration != null && current != null) ? RangesKt.coerceAtMost(current + 10000L, duration.longValue()) : null;
                    if (newPosition != null) {
                        ExoPlayer player3 = ((VideoPlayerActivity) host).player;
                        if (player3 != null) {
                            player3.seekTo(5, newPosition);
                        }
                    }
                    Objects.requireNonNull(forwardText);
                    forwardText.setText("Forward 10s");
                    forwardText.setVisibility(View.VISIBLE);
                    forwardText.animate().alpha(1.0f).setDuration(600).withEndAction(new ViewHideRunnable(forwardText, 6)).start();
                }
                PlayerView playerView = ((VideoPlayerActivity) host).playerView;
                playerView.setUseController(true);
                PlayerView playerView2 = ((VideoPlayerActivity) host).playerView;
                playerView2.g(playerView2.f());
                ((VideoPlayerActivity) host).scheduleControllerHide();
                return true;
            }
        }
    }
}
