// Stand-in for ExoPlayer's PlaybackException: why playback failed, with the failure as its cause.
package engine;

public final class PlaybackError extends Exception {
    public PlaybackError(String message, Throwable cause) {
        super(message, cause);
    }
}
