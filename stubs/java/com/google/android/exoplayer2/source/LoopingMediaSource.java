// Stand-in for ExoPlayer 2.9 (not served in that form) (com.google.android.exoplayer2.source.LoopingMediaSource): a source repeated without end.
package com.google.android.exoplayer2.source;

public final class LoopingMediaSource implements MediaSource {

    private final MediaSource childSource;

    public LoopingMediaSource(MediaSource childSource) {
        this.childSource = childSource;
    }

    public MediaSource getChildSource() {
        return childSource;
    }
}
