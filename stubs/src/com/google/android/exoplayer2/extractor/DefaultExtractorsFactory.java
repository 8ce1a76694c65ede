// Stand-in for ExoPlayer's DefaultExtractorsFactory: the container formats a progressive stream may have.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
