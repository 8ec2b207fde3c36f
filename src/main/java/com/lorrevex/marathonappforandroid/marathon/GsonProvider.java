package com.lorrevex.marathonappforandroid.marathon;

import com.google.gson.Gson;

/**
 * The one Gson the run service writes and reads its run files with.
 */
final class GsonProvider {

    private static final Gson GSON = new Gson();

    private GsonProvider() {
    }

    static Gson getGson() {
        return GSON;
    }
}
