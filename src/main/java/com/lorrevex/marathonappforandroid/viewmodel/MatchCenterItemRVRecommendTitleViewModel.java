/*
 * Holds a single observable title string that a layout can bind and update.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import androidx.databinding.ObservableField;

public class MatchCenterItemRVRecommendTitleViewModel extends BaseViewModel {
    public final ObservableField<String> title = new ObservableField<>();

}
