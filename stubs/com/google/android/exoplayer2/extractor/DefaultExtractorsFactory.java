// Stand-in for ExoPlayer 2.18.1's extractor.DefaultExtractorsFactory: nothing to extract with.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
