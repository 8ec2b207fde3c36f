/*
 * Holds the bindable state of one flag image: a picture string plus the width and height that
 * layouts observe.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class MatchCenterItemFlagViewModel extends BaseViewModel {
    public final ObservableField<String> flagPic = new ObservableField<>();
    public final ObservableInt flagWidth = new ObservableInt();
    public final ObservableInt flagHeight = new ObservableInt();
}
