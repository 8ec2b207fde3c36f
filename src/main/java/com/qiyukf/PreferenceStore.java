/*
 * Declares typed writes and reads on string keys plus removal by key; each read takes a
 * caller-supplied default, and putStringOrDefault is a separate write beside putString.
 */
package com.qiyukf;

/**
 * 键值存储
 */
public interface PreferenceStore {
    void putString(String key, String value);

    void putStringOrDefault(String key, String value);

    void putInt(String key, int value);

    int getInt(String key, int defaultValue);

    void putLong(String key, long value);

    long getLong(String key, long defaultValue);

    void putFloat(String key, float value);

    float getFloat(String key, float defaultValue);

    void putBoolean(String key, boolean value);

    boolean getBoolean(String key, boolean defaultValue);

    void remove(String key);
}
