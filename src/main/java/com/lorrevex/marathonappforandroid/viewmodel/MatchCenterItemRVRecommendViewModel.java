/*
 * Holds the four bindable texts of one recommend card, all null until set, on top of the shared
 * content view model.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import androidx.databinding.ObservableField;

/**
 * Bindable state of one half of a two-card recommend row.
 */
public class MatchCenterItemRVRecommendViewModel extends MatchCenterItemContentViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subTitle = new ObservableField<>();
    public final ObservableField<String> pic = new ObservableField<>();
    public final ObservableField<String> matchTime = new ObservableField<>();
}
