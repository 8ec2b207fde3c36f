package com.lorrevex.marathonappforandroid.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Bindable texts of the leisure card with its picture on the right.
 */
public class MatchCenterItemLeisureDiscountViewModel extends BaseViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subTitle = new ObservableField<>();
    public final ObservableField<String> contentTitle = new ObservableField<>();
    public final ObservableBoolean hideLine = new ObservableBoolean();
}
