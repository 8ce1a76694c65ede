// Stand-in for ExoPlayer's Format, the format of a media stream.
package M1;

public final class M {
}
