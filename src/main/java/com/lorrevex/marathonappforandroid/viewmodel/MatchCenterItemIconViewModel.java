/*
 * Pairs an icon picture string with the route entity it leads to, both as observables a layout can
 * bind.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import androidx.databinding.ObservableField;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;

public class MatchCenterItemIconViewModel {
    public final ObservableField<String> iconsPic = new ObservableField<>();
    public final ObservableField<RouterEntity> routerEntity = new ObservableField<>();
}
