/*
 * Exposes the carousel entries of a match center component as one observable list that a banner
 * layout can bind to.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.lorrevex.marathonappforandroid.bean.MatchCenterBean;

import java.util.List;

public class MatchCenterItemRVBannerViewModel extends BaseObservable {

    public final ObservableField<List<MatchCenterBean.ComponentsBean.CarouselDataBean>> pic = new ObservableField<>();
}
