// Stand-in for ExoPlayer's MediaMetadata as player listeners receive it (a type the listeners' callbacks take).
package engine;

public final class MediaDetails {
}
