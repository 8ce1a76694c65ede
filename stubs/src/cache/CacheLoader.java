// Stand-in for ExoPlayer's ProgressiveMediaExtractor.Factory (a2.i_2): reads a progressive stream with
// the extractors.
package cache;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

public final class CacheLoader {
    public final DefaultExtractorsFactory extractors;

    public CacheLoader(DefaultExtractorsFactory extractors) {
        this.extractors = extractors;
    }
}
