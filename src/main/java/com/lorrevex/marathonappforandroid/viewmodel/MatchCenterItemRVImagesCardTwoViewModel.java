/*
 * Groups two recommend view models as a pair of observables so one list row can bind both.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import androidx.databinding.ObservableField;

public class MatchCenterItemRVImagesCardTwoViewModel extends BaseViewModel {
    public final ObservableField<MatchCenterItemRVRecommendViewModel> vm1 = new ObservableField<>();
    public final ObservableField<MatchCenterItemRVRecommendViewModel> vm2 = new ObservableField<>();
}
