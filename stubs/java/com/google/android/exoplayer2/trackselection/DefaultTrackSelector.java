// Stand-in for ExoPlayer 2.9 (not served in that form) (com.google.android.exoplayer2.trackselection.DefaultTrackSelector): picks tracks through its factory.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {

    private final AdaptiveTrackSelection.Factory factory;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory factory) {
        this.factory = factory;
    }
}
