package com.lorrevex.marathonappforandroid.ui.widget.wheel.data;

import android.content.Context;

import com.lanvarex.wedget.cityprovider.CityProvider;

import java.util.ArrayList;

/**
 * The provinces and their cities of the city row (the assets' area.json, read by the other
 * generation's CityProvider).
 */
public class CityDataProvider {

    private static CityDataProvider instance;
    private final CityProvider provider;

    private CityDataProvider(Context context) {
        provider = CityProvider.getInstance(context.getApplicationContext());
    }

    public static synchronized CityDataProvider getInstance(Context context) {
        if (instance == null) {
            instance = new CityDataProvider(context);
        }
        return instance;
    }

    public ArrayList<String> getProvinces() {
        return provider.getProvinceList();
    }

    /** The cities of the province at that position of getProvinces. */
    public ArrayList<String> getCities(int provinceIndex) {
        return provider.getCityListByProvinceID(provinceIndex);
    }

    /** The next getInstance makes a new provider. */
    public static synchronized void release() {
        instance = null;
    }
}
