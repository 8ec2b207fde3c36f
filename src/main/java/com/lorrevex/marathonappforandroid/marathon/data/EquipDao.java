package com.lorrevex.marathonappforandroid.marathon.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrevex.marathonappforandroid.model.RunEquipment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The run's shoe choice keeps the user's pieces as the server last gave them, and offers those when
 * the server cannot be reached.
 */
public final class EquipDao {

    private static final String PREFS = "run_equipments";
    private static EquipDao instance;

    private final SharedPreferences prefs;

    private EquipDao(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized EquipDao getInstance(Context context) {
        if (instance == null) {
            instance = new EquipDao(context.getApplicationContext());
        }
        return instance;
    }

    /** The pieces the request gives, kept; if it fails, the ones kept last (none at first). */
    public Observable<List<RunEquipment>> load(Observable<List<RunEquipment>> request) {
        return request
                .doOnNext(equipments -> prefs.edit().putString("equipments", new Gson().toJson(equipments)).apply())
                .onErrorResumeNext(error -> Observable.just(kept()));
    }

    private List<RunEquipment> kept() {
        List<RunEquipment> kept = new Gson().fromJson(prefs.getString("equipments", null),
                new TypeToken<List<RunEquipment>>() {
                }.getType());
        return kept == null ? new ArrayList<>() : kept;
    }
}
