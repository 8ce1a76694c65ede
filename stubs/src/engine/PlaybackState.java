// Stand-in for ExoPlayer's AnalyticsListener.EventTime of load events (a type the listeners' callbacks take).
package engine;

public final class PlaybackState {
}
