// Stand-in for ExoPlayer's AnalyticsListener as the app implements it: the analytics events, each ignored
// unless overridden; the player's analytics collector (N1.f_2) holds these among its listeners.
package analytics;

import engine.PlaybackError;
import engine.PlaybackState;
import formats.MediaFormat;

public interface StatsListener extends com.google.android.exoplayer2.analytics.AnalyticsListener {
    default void onError(PlaybackError error) {
    }

    default void onFrameSize(video.FrameSize videoSize) {
    }

    default void onLoadUpdate(PlaybackState eventTime, loading.LoadUpdate loadEventInfo) {
    }

    default void onFormat(MediaFormat format) {
    }

    default void onCountChanged(int count) {
    }

    default void onAudioCounters(EventStamp eventTime, decoding.CounterStats counters) {
    }

    default void onAudioDecoderInitialized(EventStamp eventTime, String decoderName) {
    }

    default void onFormatChanged(EventStamp eventTime, MediaFormat format) {
    }

    default void onCounters(decoding.CounterStats counters) {
    }

    default void onFramesDropped(EventStamp eventTime, int droppedFrames, long elapsedMs) {
    }
}
