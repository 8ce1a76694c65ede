// Stand-in for ExoPlayer's DefaultExtractorsFactory (S1.i_2): the container formats a progressive stream may have.
package extractor;

public final class ByteCache {
}
