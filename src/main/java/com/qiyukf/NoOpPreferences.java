/*
 * A PreferenceStore that stores nothing: every write and remove is ignored, and every read returns
 * zero or false.
 */
package com.qiyukf;

public class NoOpPreferences implements PreferenceStore {
    @Override
    public void putString(String key, String value) {
    }

    @Override
    public void putStringOrDefault(String key, String value) {
    }

    @Override
    public void putInt(String key, int value) {
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // The default passed in is ignored, so callers get 0 even when they asked for another
        // fallback.
        return 0;
    }

    @Override
    public void putLong(String key, long value) {
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return 0L;
    }

    @Override
    public void putFloat(String key, float value) {
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return 0.0F;
    }

    @Override
    public void putBoolean(String key, boolean value) {
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Likewise false regardless of defaultValue, so a value put earlier is never seen.
        return false;
    }

    @Override
    public void remove(String key) {
    }
}
