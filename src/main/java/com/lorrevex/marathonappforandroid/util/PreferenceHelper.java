/*
 * Holds one process-wide RxSharedPreferences over the default shared preferences, built from the
 * application context. get and stringPreference return the same string preference as getString.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

/**
 * The app's default preferences as observable values (rx-preferences), e.g. the preferred shoe
 * ("pref_preferred_equipment_id").
 */
public final class PreferenceHelper {

    private static PreferenceHelper instance;

    private final RxSharedPreferences preferences;

    private PreferenceHelper(Context context) {
        preferences = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is stored because the singleton outlives whichever screen
            // first asks for it.
            instance = new PreferenceHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The returned Preference reads and writes this key and can be observed for changes.
     */
    public Preference<String> getString(String key) {
        return preferences.getString(key);
    }

    public Preference<String> get(String key) {
        return getString(key);
    }

    public Preference<String> stringPreference(String key) {
        return getString(key);
    }
}
