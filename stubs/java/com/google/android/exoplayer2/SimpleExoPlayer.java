// Stand-in for ExoPlayer 2.9 (not served in that form) (com.google.android.exoplayer2.SimpleExoPlayer): a player that decodes nothing; it keeps its
// source, play-when-ready flag, position and state (idle, ready, ended after release).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class SimpleExoPlayer {

    public static final int STATE_IDLE = 1;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    private final DefaultTrackSelector trackSelector;
    private MediaSource source;
    private boolean playWhenReady;
    private long position;
    private int state = STATE_IDLE;

    SimpleExoPlayer(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void prepare(MediaSource source) {
        this.source = source;
        position = 0;
        state = STATE_READY;
    }

    public void seekTo(long positionMs) {
        position = Math.max(0, positionMs);
    }

    public long getCurrentPosition() {
        return position;
    }

    public int getPlaybackState() {
        return state;
    }

    public void release() {
        source = null;
        playWhenReady = false;
        state = STATE_ENDED;
    }
}
