// Stand-in for ExoPlayer's AnalyticsListener.EventTime (a type the listeners' callbacks take).
package analytics;

public final class EventStamp {
}
