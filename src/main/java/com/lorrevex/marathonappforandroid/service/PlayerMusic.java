/*
 * Loops a raw audio resource with a partial wake lock set on the player, which keeps the CPU awake
 * while it plays. Playback starts from the prepared listener or from isStart or startPlayMusic.
 * stopPlayMusic releases the player and sets the field to null, after which every method does
 * nothing. A player error leads to the same release.
 */
package com.lorrevex.marathonappforandroid.service;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.PowerManager;

import com.lorrevex.marathonappforandroid.R;

import logging.Logger;

public class PlayerMusic {
    public MediaPlayer mediaPlayer;

    public PlayerMusic(Context context) {
        // MediaPlayer.create returns null when the resource cannot be prepared, and the null
        // checks in every method cover that case.
        mediaPlayer = MediaPlayer.create(context,R.raw.nosound);
        if (mediaPlayer != null) {
            mediaPlayer.setWakeMode(context,PowerManager.PARTIAL_WAKE_LOCK);
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(mp -> onPrepared(mp));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
        }
    }

    private void onPrepared(MediaPlayer mediaPlayer) {
        startPlayMusic();
    }

    private boolean onError(MediaPlayer mp, int what, int extra) {
        stopPlayMusic();
        // Returning false reports the error to MediaPlayer as not handled.
        return false;
    }

    public void isStart() {
        // Starts only when not already playing, unlike startPlayMusic, which calls start
        // unconditionally.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void startPlayMusic() {
        if (mediaPlayer != null) {
            Logger.log("启动后台播放音乐");
            mediaPlayer.start();
        }
    }

    public void stopPlayMusic() {
        if (mediaPlayer != null) {
            Logger.log("关闭后台播放音乐");
            mediaPlayer.stop();
            // The player is released and nulled, so this object cannot play again; a new
            // PlayerMusic is needed for that.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
