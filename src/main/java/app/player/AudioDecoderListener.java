/*
 * Receives playback-statistics callbacks and, depending on the action value fixed at construction,
 * logs one of two audio-decoder events under the "ExoPlayer" tag. Action 0 logs only the decoder
 * name when a decoder is initialized, and any other value logs only the counter summary passed to
 * onAudioCounters. Every other callback reads the action and returns with no effect.
 */
package app.player;

import engine.PlaybackState;
import engine.PlaybackError;

import analytics.EventStamp;
import analytics.StatsListener;
import formats.MediaFormat;
import logging.Logger;

public final class AudioDecoderListener implements StatsListener {
    /**
     * Chooses which of the two log lines this instance writes: 0 chooses decoder initialization,
     * anything else chooses counters. It is fixed for the instance's lifetime.
     */
    public final int action;

    public AudioDecoderListener(int i) {
        this.action = i;
    }

    @Override // analytics.StatsListener
    public final void onError(PlaybackError error) {
        int i = this.action;
    }

    @Override // analytics.StatsListener
    public final void onFrameSize(video.FrameSize frameSize) {
        int i = this.action;
    }

    @Override // analytics.StatsListener
    public final void onLoadUpdate(PlaybackState eventTime, loading.LoadUpdate update) {
        int i = this.action;
    }

    @Override // analytics.StatsListener
    public final void onFormat(MediaFormat format) {
        int i = this.action;
    }

    @Override // analytics.StatsListener
    public final void onCountChanged(int i) {
        int i2 = this.action;
    }

    @Override // analytics.StatsListener
    public final void onAudioCounters(EventStamp eventTime, decoding.CounterStats counts) {
        // This is the inverse of onAudioDecoderInitialized: action 0 stays silent here, so one
        // instance never logs both events.
        switch (this.action) {
            case 0:
                return;
            default:
                Logger.info("ExoPlayer", "Audio decoder: " + counts);
                return;
        }
    }

    @Override // analytics.StatsListener
    public final void onAudioDecoderInitialized(EventStamp eventTime, String decoderName) {
        switch (this.action) {
            case 0:
                // String.concat throws NullPointerException if decoderName is null, unlike the +
                // concatenation used for counts, which would print "null".
                Logger.info("ExoPlayer", "🎵 Audio Decoder Initialized: ".concat(decoderName));
                return;
            default:
                return;
        }
    }

    @Override // analytics.StatsListener
    public final void onFormatChanged(EventStamp eventTime, MediaFormat format) {
        int i = this.action;
    }

    @Override // analytics.StatsListener
    public final void onCounters(decoding.CounterStats counts) {
        int i = this.action;
    }

    @Override // analytics.StatsListener
    public final void onFramesDropped(EventStamp eventTime, int i, long j) {
        int i2 = this.action;
    }
}
