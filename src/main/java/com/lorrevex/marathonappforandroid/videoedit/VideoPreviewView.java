/*
 * Hands the surface of its texture to a MediaPlayerWrapper and forwards playback calls to it. When
 * the texture becomes available, a Surface wrapped around it goes to the player. When the texture
 * is destroyed, the player is detached and that Surface is released. onDestroy releases the player
 * and any Surface still held.
 */
package com.lorrevex.marathonappforandroid.videoedit;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.util.List;

/**
 * Shows the clips of an edited video one after another, played by a MediaPlayerWrapper.
 */
public class VideoPreviewView extends TextureView implements TextureView.SurfaceTextureListener {

    private final MediaPlayerWrapper player = new MediaPlayerWrapper();
    /**
     * Held between texture available and texture destroyed so it can be released; null outside
     * that time.
     */
    private Surface surface;

    public VideoPreviewView(Context context) {
        this(context, null);
    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setVideoPath(List<String> paths) {
        player.setDataSource(paths);
    }

    public void setIMediaCallback(MediaPlayerWrapper.IMediaCallback callback) {
        player.setIMediaCallback(callback);
    }

    public int getVideoDuration() {
        return player.getVideoDuration();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void seekTo(int time) {
        player.seekTo(time);
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    public void onDestroy() {
        player.release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is detached before the Surface is released so it is not left drawing into it;
        // returning true lets the TextureView release the SurfaceTexture itself.
        player.setSurface(null);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
