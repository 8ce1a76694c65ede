/*
 * Reacts to player events on behalf of one of two activities chosen by the action value: 0 for
 * ExoPlayerActivity, any other value for VideoPlayerActivity. It keeps the activity's loading
 * progress bar in step with the playback state. On a player error it hides that bar and shows a
 * toast with the error message, and for action 0 it also logs the message. Every other callback
 * reads the action or switches on it and returns with no effect, so both activities must have
 * assigned progressBar before any state change or error arrives.
 */
package app.player;

import engine.PlayerListener;
import engine.PositionInfo;
import engine.TrackInfo;
import engine.MediaEntry;
import engine.MediaDetails;
import engine.PlaybackError;
import engine.PlaybackSettings;
import engine.ProcessState;
import engine.PlayerEvents;

import android.view.View;
import android.widget.Toast;

import com.obtalix.tv.ExoPlayerActivity;
import com.obtalix.tv.VideoPlayerActivity;

import androidx.appcompat.app.AppCompatActivity;
import logging.Logger;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlayerEventListener implements PlayerListener {
    public final int action;
    /**
     * Cast to ExoPlayerActivity or VideoPlayerActivity according to action; a mismatched pair
     * throws ClassCastException on the first state change or error.
     */
    public final AppCompatActivity host;

    public PlayerEventListener(AppCompatActivity activity, int i) {
        this.action = i;
        this.host = activity;
    }

    @Override // engine.PlayerListener
    public final void onRepeatModeChanged(int i) {
        int i2 = this.action;
    }

    @Override // engine.PlayerListener
    public final void onPlaybackStateChanged(int i) {
        // Traced mapping: a state of 2 makes the bar VISIBLE, a state of 3 or 4 makes it GONE, and
        // any other state, such as 1, leaves the bar with whatever visibility it already had.
        switch (this.action) {
            case 0:
                ExoPlayerActivity exoActivity = (ExoPlayerActivity) this.host;
                if (i != 2) {
                    // Either 3 or 4 hides the bar, so a bar shown for state 2 never stays up once
                    // either of them arrives.
                    if (i == 3 || i == 4) {
                        View view = exoActivity.progressBar;
                        if (view != null) {
                            view.setVisibility(View.GONE);
                            return;
                        } else {
                            // The helper throws rather than returning when the bar is null, and it
                            // names the property "loadingProgressBar", not the Java field name
                            // progressBar.
                            Intrinsics.throwUninitializedPropertyAccessException("loadingProgressBar");
                            throw null;
                        }
                    }
                    return;
                }
                View view2 = exoActivity.progressBar;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingProgressBar");
                    throw null;
                }
            default:
                // This applies the same mapping as action 0 to VideoPlayerActivity's own
                // progressBar.
                VideoPlayerActivity videoActivity = (VideoPlayerActivity) this.host;
                if (i != 2) {
                    if (i == 3 || i == 4) {
                        View view3 = videoActivity.progressBar;
                        if (view3 != null) {
                            view3.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingProgressBar");
                            throw null;
                        }
                    }
                    return;
                }
                View view4 = videoActivity.progressBar;
                if (view4 != null) {
                    view4.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingProgressBar");
                    throw null;
                }
        }
    }

    @Override // engine.PlayerListener
    public final void onIsPlayingChanged(boolean z) {
        int i = this.action;
    }

    @Override // engine.PlayerListener
    public final void onMediaItemTransition(MediaEntry mediaEntry, int i) {
        int i2 = this.action;
    }

    @Override // engine.PlayerListener
    public final void onSurfaceSizeChanged(int i, int i2) {
        int i3 = this.action;
    }

    @Override // engine.PlayerListener
    public final void onProcessStateChanged(ProcessState processState) {
        // Both switch branches return at once; this handler, onMetadata, onIsLoadingChanged and
        // onCuesList take no action for either activity.
        switch (this.action) {
            case 0:
            default:
                return;
        }
    }

    @Override // engine.PlayerListener
    public final void onMetadata(metadata.MetadataEntry metadataEntry) {
        switch (this.action) {
            case 0:
            default:
                return;
        }
    }

    @Override // engine.PlayerListener
    public final void onIsLoadingChanged(boolean z) {
        switch (this.action) {
            case 0:
            default:
                return;
        }
    }

    @Override // engine.PlayerListener
    public final void onPlayerError(PlaybackError error) {
        // An error hides the progress bar before the message appears, so the bar does not stay
        // visible after playback fails. If getMessage() returns null, the text ends in "null"
        // through string concatenation.
        switch (this.action) {
            case 0:
                ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) this.host;
                View view = exoPlayerActivity.progressBar;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    // Only the action 0 branch writes the error to the log; the
                    // VideoPlayerActivity branch shows the toast alone.
                    Logger.error("ExoPlayer", "Playback error: " + error.getMessage());
                    Toast.makeText(exoPlayerActivity, "Playback error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // This is reached only when progressBar is null, and in that case the error is
                // neither logged nor shown before the exception.
                Intrinsics.throwUninitializedPropertyAccessException("loadingProgressBar");
                throw null;
            default:
                // Same steps as action 0 but without the log call.
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.host;
                View view2 = videoPlayerActivity.progressBar;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    Toast.makeText(videoPlayerActivity, "Playback error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loadingProgressBar");
                throw null;
        }
    }

    @Override // engine.PlayerListener
    public final void onFrameSizeChanged(video.FrameSize frameSize) {
        int i = this.action;
    }

    @Override // engine.PlayerListener
    public final void onAudioSessionIdChanged(int i) {
        int i2 = this.action;
    }

    @Override // engine.PlayerListener
    public final void onSuppressionReasonChanged(int i) {
        int i2 = this.action;
    }

    @Override // engine.PlayerListener
    public final void onCaptions(captions.CaptionGroup captionGroup) {
        int i = this.action;
    }

    @Override // engine.PlayerListener
    public final void onEncodingChanged(com.google.android.exoplayer2.audio.AudioAttributes intEncoding) {
        int i = this.action;
    }

    @Override // engine.PlayerListener
    public final void onPositionDiscontinuity(int i) {
        int i2 = this.action;
    }

    @Override // engine.PlayerListener
    public final void onTracksChanged(TrackInfo trackInfo) {
        int i = this.action;
    }

    @Override // engine.PlayerListener
    public final void onMediaDetailsChanged(MediaDetails mediaDetails) {
        int i = this.action;
    }

    @Override // engine.PlayerListener
    public final void onPlaybackSettingsChanged(PlaybackSettings playbackSettings) {
        int i = this.action;
    }

    @Override // engine.PlayerListener
    public final void onShuffleModeChanged(boolean z) {
        int i = this.action;
    }

    @Override // engine.PlayerListener
    public final void onRenderedFirstFrame() {
        int i = this.action;
    }

    @Override // engine.PlayerListener
    public final void onSkipSilenceChanged(boolean z) {
        int i = this.action;
    }

    @Override // engine.PlayerListener
    public final void onCuesList(List list) {
        switch (this.action) {
            case 0:
            default:
                return;
        }
    }

    @Override // engine.PlayerListener
    public final void onEvents(PlayerEvents playerEvents) {
        int i = this.action;
    }

    @Override // engine.PlayerListener
    public final void onVolumeChanged(int i, boolean z) {
        int i2 = this.action;
    }

    @Override // engine.PlayerListener
    public final void onPositionJump(int i, PositionInfo oldPosition, PositionInfo newPosition) {
        int i2 = this.action;
    }

    @Override // engine.PlayerListener
    public final void onPlayWhenReadyChanged(int i, boolean z) {
        int i2 = this.action;
    }

    @Override // engine.PlayerListener
    public final void onPlayerErrorChanged(PlaybackError playbackError) {
        int i = this.action;
    }
}
