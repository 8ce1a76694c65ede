// Stand-in for ExoPlayer's ProgressiveMediaExtractor.Factory (a2.i_2): reads a progressive stream with
// the extractors.
package cache;

import extractor.ByteCache;

public final class CacheLoader {
    public final ByteCache extractors;

    public CacheLoader(ByteCache extractors) {
        this.extractors = extractors;
    }
}
