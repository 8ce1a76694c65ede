// Stand-in for ExoPlayer's Player.Listener: the player's events, each ignored unless overridden.
package engine;
import java.util.List;

public interface PlayerListener {
    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onPlaybackStateChanged(int playbackState) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onMediaItemTransition(MediaEntry mediaItem, int reason) {
    }

    default void onSurfaceSizeChanged(int width, int height) {
    }

    default void onProcessStateChanged(ProcessState availableCommands) {
    }

    default void onMetadata(metadata.MetadataEntry metadata) {
    }

    default void onIsLoadingChanged(boolean isLoading) {
    }

    default void onPlayerError(PlaybackError error) {
    }

    default void onFrameSizeChanged(video.FrameSize videoSize) {
    }

    default void onAudioSessionIdChanged(int audioSessionId) {
    }

    default void onSuppressionReasonChanged(int reason) {
    }

    default void onCaptions(captions.CaptionGroup cueGroup) {
    }

    default void onEncodingChanged(com.google.android.exoplayer2.audio.AudioAttributes audioAttributes) {
    }

    default void onPositionDiscontinuity(int reason) {
    }

    default void onTracksChanged(TrackInfo tracks) {
    }

    default void onMediaDetailsChanged(MediaDetails mediaMetadata) {
    }

    default void onPlaybackSettingsChanged(PlaybackSettings playbackParameters) {
    }

    default void onShuffleModeChanged(boolean shuffleModeEnabled) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onSkipSilenceChanged(boolean skipSilenceEnabled) {
    }

    default void onCuesList(List cues) {
    }

    default void onEvents(PlayerEvents events) {
    }

    /**
     * ExoPlayer's onVolumeChanged takes one float; int volume plus muted is
     * onDeviceVolumeChanged's shape.
     */
    default void onVolumeChanged(int volume, boolean muted) {
    }

    /**
     * ExoPlayer's onPositionDiscontinuity takes (oldPosition, newPosition, reason).
     */
    default void onPositionJump(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    /**
     * ExoPlayer's order is (playWhenReady, reason).
     */
    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    default void onPlayerErrorChanged(PlaybackError error) {
    }
}
