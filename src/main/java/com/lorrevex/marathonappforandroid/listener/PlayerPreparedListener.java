/*
 * Starts a stored player once preparation finishes.
 */
package com.lorrevex.marathonappforandroid.listener;

import android.media.MediaPlayer;

/**
 * Starts the given player once it is prepared.
 */
public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    private final MediaPlayer player;

    public PlayerPreparedListener(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts the constructor's player and ignores mp, so set this listener on that same
        // player.
        player.start();
    }
}
