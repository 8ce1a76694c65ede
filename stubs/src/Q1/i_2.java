// Stand-in for ExoPlayer's DecoderReuseEvaluation, whether a decoder is kept for a new format.
package Q1;

public final class i_2 {
}
