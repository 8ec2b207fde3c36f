/*
 * Holds the bindable state of one match list item: whether it has ended, its flag and icon
 * sub-models, and a task's status text, progress percentage with its display text, and whether
 * progress is shown. Each field is final, so layouts see changes through the observables.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;

import java.util.List;

public class MatchCenterItemContentViewModel extends BaseViewModel {
    public final ObservableBoolean isEnded = new ObservableBoolean();
    public final ObservableField<List<MatchCenterItemFlagViewModel>> flag = new ObservableField<>();
    public final ObservableField<List<MatchCenterItemIconViewModel>> icons = new ObservableField<>();
    public final ObservableField<String> taskStatus = new ObservableField<>();
    public final ObservableDouble taskPercent = new ObservableDouble();
    public final ObservableField<String> taskPercentText = new ObservableField<>();
    public final ObservableBoolean showProgress = new ObservableBoolean();


}
