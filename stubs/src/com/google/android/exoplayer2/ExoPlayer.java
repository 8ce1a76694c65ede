// Stand-in for ExoPlayer's player (ExoPlayer, ExoPlayerImpl) and its Builder: its analytics
// collector C and current timeline, and a plain engine that opens the media source's stream on a
// background thread and reports buffering, then ready with the stream's tracks, or the failure, on the
// main looper. It keeps playWhenReady and the position, which advances while ready and playing.
package com.google.android.exoplayer2;
import M1.C0_2;
import N1.f_2;
import analytics.StatsListener;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.base.Supplier;
import engine.PlaybackError;
import engine.PlayerListener;
import engine.TrackInfo;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayer implements C0_2 {
    /** The parts a new player is made with. */
    public static final class Builder {
        public final Context context;
        Supplier<DefaultRenderersFactory> rendererProvider;
        Supplier<DefaultTrackSelector> trackSelectorProvider;
        private boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
            this.rendererProvider = () -> new DefaultRenderersFactory(context);
            this.trackSelectorProvider = () -> new DefaultTrackSelector(context);
        }

        public Builder setRendererProvider(Supplier<DefaultRenderersFactory> rendererProvider) {
            checkState();
            this.rendererProvider = rendererProvider;
            return this;
        }

        public Builder setTrackSelectorProvider(Supplier<DefaultTrackSelector> trackSelectorProvider) {
            checkState();
            this.trackSelectorProvider = trackSelectorProvider;
            return this;
        }

        public ExoPlayer build() {
            checkState();
            buildCalled = true;
            return new ExoPlayer(this);
        }

        private void checkState() {
            if (buildCalled) {
                throw new IllegalStateException();
            }
        }
    }

    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;

    public final f_2 C = new f_2();
    /**
     * Nothing here updates the timeline or the period index when a source loads; they change only
     * when set directly, unlike ExoPlayer.
     */
    public Timeline timeline = Timeline.EMPTY;
    public int currentPeriodIndex;

    private final DefaultTrackSelector trackSelector;
    private final Controller controller = new Controller();
    private final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AudioAttributes audioAttributes;
    private MediaSource mediaSource;
    private TrackInfo tracks = new TrackInfo(Collections.emptyList());
    private int playbackState = STATE_IDLE;
    private int loadCount;
    private boolean playWhenReady;
    private boolean released;
    private long positionMs;
    private long positionSetAt;

    public ExoPlayer() {
        this(null);
    }

    ExoPlayer(Builder builder) {
        C.s = this;
        // The renderer factory the builder supplies is never requested; only the track selector is
        // built from it.
        trackSelector = builder == null ? null : builder.trackSelectorProvider.get();
    }

    /** The player's controller (K): the players switch it on when not ready after preparing; release switches it off. */
    public static final class Controller {
        public boolean visible;

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    @Override
    public Timeline D() {
        return timeline;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return currentPeriodIndex;
    }

    public Controller getController() {
        return controller;
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }

    public void setAttributes(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }

    public AudioAttributes getAttributes() {
        return audioAttributes;
    }

    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    public void addAnalyticsListener(StatsListener listener) {
        C.f.a(listener);
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        loadCount++;
        positionMs = 0;
        positionSetAt = SystemClock.elapsedRealtime();
        setPlaybackState(STATE_IDLE);
    }

    public void prepareSource() {
        prepare();
    }

    /** Loads the media source, when one is set and the player is idle. */
    public void prepare() {
        // Without a media source this returns and the player stays idle, where ExoPlayer would
        // move to its ended state.
        if (released || mediaSource == null || playbackState != STATE_IDLE) {
            return;
        }
        MediaSource source = mediaSource;
        int load = ++loadCount;
        setPlaybackState(STATE_BUFFERING);
        new Thread(() -> {
            try {
                TrackInfo loaded = source.load();
                mainHandler.post(() -> {
                    if (load == loadCount && !released) {
                        tracks = loaded;
                        positionSetAt = SystemClock.elapsedRealtime();
                        setPlaybackState(STATE_READY);
                        report(listener -> listener.onTracksChanged(getCurrentTracks()));
                    }
                });
            } catch (IOException | RuntimeException e) {
                PlaybackError error = new PlaybackError(e.getMessage(), e);
                mainHandler.post(() -> {
                    if (load == loadCount && !released) {
                        setPlaybackState(STATE_IDLE);
                        report(listener -> {
                            listener.onPlayerError(error);
                            listener.onPlayerErrorChanged(error);
                        });
                        C.f.sendEvent(10, listener -> {
                            if (listener instanceof StatsListener) {
                                ((StatsListener) listener).onError(error);
                            }
                        });
                    }
                });
            }
        }, "Player:Load").start();
    }

    public boolean isReady() {
        return playbackState == STATE_READY;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        positionMs = getCurrentPosition();
        positionSetAt = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        report(listener -> listener.onPlayWhenReadyChanged(1, playWhenReady));
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Seeks in the item at the index (the player holds one item), kept within 0 and a known duration. */
    public void seekTo(int mediaItemIndex, long positionMs) {
        // The item index is neither checked nor used, whereas ExoPlayer rejects an index outside a
        // non-empty timeline.
        long duration = getDuration();
        this.positionMs = Math.max(0, duration == MediaSource.TIME_UNSET ? positionMs : Math.min(positionMs, duration));
        positionSetAt = SystemClock.elapsedRealtime();
        report(listener -> listener.onPositionDiscontinuity(1));
    }

    public long getCurrentPosition() {
        long position = positionMs;
        // There is no ended state here: the position stops at a known duration while the state
        // stays ready.
        if (playWhenReady && playbackState == STATE_READY) {
            position += SystemClock.elapsedRealtime() - positionSetAt;
        }
        long duration = getDuration();
        return duration == MediaSource.TIME_UNSET ? position : Math.min(position, duration);
    }

    public long getDuration() {
        return mediaSource == null ? MediaSource.TIME_UNSET : mediaSource.durationMs;
    }

    /** The loaded stream's tracks that the track selector's parameters allow. */
    public TrackInfo getCurrentTracks() {
        return trackSelector == null ? tracks : new TrackInfo(trackSelector.select(tracks.tracks));
    }

    public void release() {
        released = true;
        loadCount++;
        controller.setVisible(false);
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        report(listener -> listener.onPlaybackStateChanged(state));
    }

    /** Tells the listeners on the main looper, after the calls in progress there (as ExoPlayer's events). */
    private void report(ListenerSet.Event<PlayerListener> event) {
        mainHandler.post(() -> {
            for (PlayerListener listener : listeners) {
                event.invoke(listener);
            }
        });
    }
}
