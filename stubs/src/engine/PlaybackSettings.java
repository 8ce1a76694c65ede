// Stand-in for ExoPlayer's PlaybackParameters (a type the listeners' callbacks take).
package engine;

public final class PlaybackSettings {
}
