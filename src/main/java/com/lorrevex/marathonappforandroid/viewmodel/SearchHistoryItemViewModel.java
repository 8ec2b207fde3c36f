/*
 * Holds one search-history row's city name as an observable field for data binding.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class SearchHistoryItemViewModel extends BaseObservable {
    public final ObservableField<String> cityName = new ObservableField<>();
}
