// Stand-in for ExoPlayer's Id3Decoder.FramePredicate: which ID3 frames to decode.
package filter;

public interface FrameFilter {
    /** The id bytes of the frame; id3 is 0 for the three-character ids of ID3v2.2. */
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
