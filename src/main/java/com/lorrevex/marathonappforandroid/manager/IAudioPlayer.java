package com.lorrevex.marathonappforandroid.manager;

@FunctionalInterface
public interface IAudioPlayer {

    /**
     * Accepts any number of asset names, including none.
     */
    void playAsset(String... assets);
}
