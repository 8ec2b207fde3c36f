// Stand-in for ExoPlayer 2.9 (not served in that form) (com.google.android.exoplayer2.source.MediaSource): a playable source.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
