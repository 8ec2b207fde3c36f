/*
 * Holds the bindable fields of one match card on top of the shared content view model; setting a
 * field updates the views bound to it. The texts and image start null and the three flags start
 * false.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Bindable state of one match card (the activity, one-image and short-image cards).
 */
public class MatchCenterItemRVActivityViewModel extends MatchCenterItemContentViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subTitle = new ObservableField<>();
    public final ObservableField<String> contentTitle = new ObservableField<>();
    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableBoolean hideLine = new ObservableBoolean();
    public final ObservableBoolean expire = new ObservableBoolean();
    public final ObservableBoolean showLabel = new ObservableBoolean();
}
