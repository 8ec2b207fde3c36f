// Stand-in for ExoPlayer 2.9 (not served in that form) (com.google.android.exoplayer2.extractor.DefaultExtractorsFactory): the container formats.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
