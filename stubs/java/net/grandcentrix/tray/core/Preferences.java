// Stand-in for Tray (net.grandcentrix.tray) Preferences: typed get/put over the storage of one module.
package net.grandcentrix.tray.core;

import android.content.SharedPreferences;

import net.grandcentrix.tray.provider.ContentProviderStorage;

public abstract class Preferences<T, S extends ContentProviderStorage> {

    private final S storage;

    protected Preferences(S storage) {
        this.storage = storage;
    }

    public S getStorage() {
        return storage;
    }

    private SharedPreferences prefs() {
        return storage.getPreferences();
    }

    /**
     * Always returns true in this stub and writes with apply(), so the value reaches disk later;
     * Tray returns whether its storage write succeeded.
     */
    public boolean put(String key, String value) {
        prefs().edit().putString(key, value).apply();
        return true;
    }

    public boolean put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return true;
    }

    public boolean put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return true;
    }

    public boolean put(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
        return true;
    }

    public boolean put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return true;
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs().getFloat(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }
}
