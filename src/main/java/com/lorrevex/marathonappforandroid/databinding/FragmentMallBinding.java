/*
 * Holds typed references to the views of the mall screen layout, R.layout.fragment_mall, plus a
 * bindable view-model slot. The constructor passes the binding component, root view and local
 * field count up to ViewDataBinding, then stores each view it is handed. The subclass supplies
 * setVm and does all observing and rebinding. The static inflate and bind entry points either
 * inflate the layout or attach to a view that already exists. When no component is given they use
 * DataBindingUtil's default component, and the overloads that take a component do the actual work
 * through inflateInternal or ViewDataBinding.bind.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.FragmentMallViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.MallBanner;
import com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.RoundCornerIndicator;

/**
 * Abstract because setVm is left to the subclass, which owns the observer registrations and dirty
 * flags; this class only stores views and the current view model.
 */
public abstract class FragmentMallBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MallBanner banner;

  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RoundCornerIndicator indicator;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivGoodsClassify;

  @NonNull
  public final ImageView ivSeckillAnnounce;

  @NonNull
  public final ImageView ivSeckillDoubleFirst;

  @NonNull
  public final ImageView ivSeckillDoubleSecond;

  @NonNull
  public final ImageView ivSeckillSingle;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llSeckillDouble;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSeckillDoubleFirst;

  @NonNull
  public final RelativeLayout rlSeckillDoubleSecond;

  @NonNull
  public final RelativeLayout rlSeckillSingle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlToolbarMall;

  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvSeckillDoubleFirstDesc;

  @NonNull
  public final TextView tvSeckillDoubleFirstLogo;

  @NonNull
  public final TextView tvSeckillDoubleMarketPriceFirst;

  @NonNull
  public final TextView tvSeckillDoubleMarketPriceSecond;

  @NonNull
  public final TextView tvSeckillDoubleOldPriceFirst;

  @NonNull
  public final TextView tvSeckillDoubleOldPriceSecond;

  @NonNull
  public final TextView tvSeckillDoubleSecondDesc;

  @NonNull
  public final TextView tvSeckillDoubleSecondLogo;

  @NonNull
  public final TextView tvSeckillLogo;

  @NonNull
  public final TextView tvSeckillSingleDesc;

  @NonNull
  public final TextView tvSeckillSingleMarketPrice;

  @NonNull
  public final TextView tvSeckillSingleOldPrice;

  @NonNull
  public final View vDividerFixed;

  /**
   * Current view model, or null until setVm runs; only setVm in the subclass writes it, and getVm
   * reads it back without any check.
   */
  @Bindable
  public FragmentMallViewModel mVm;

  /**
   * Parameter order must match the order in which the subclass passes its casts from the bindings
   * array, since every view argument has a type shared by others and a swap would still compile;
   * _localFieldCount sizes ViewDataBinding's table of observer slots.
   */
  public FragmentMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MallBanner banner, DataExceptionIndicator exceptionIndicator,
      RoundCornerIndicator indicator, ImageView ivCart, ImageView ivGoodsClassify,
      ImageView ivSeckillAnnounce, ImageView ivSeckillDoubleFirst, ImageView ivSeckillDoubleSecond,
      ImageView ivSeckillSingle, LinearLayout llBanner, LinearLayout llSeckillDouble,
      LinearLayout llTop, RelativeLayout rlCart, RelativeLayout rlRoot,
      RelativeLayout rlSeckillDoubleFirst, RelativeLayout rlSeckillDoubleSecond,
      RelativeLayout rlSeckillSingle, RelativeLayout rlTitle, RelativeLayout rlToolbarMall,
      RecyclerView rvClassify, RecyclerView rvContent, SmartRefreshLayout swipeRefresh,
      TextView tvGoodsCount, TextView tvSeckillDoubleFirstDesc, TextView tvSeckillDoubleFirstLogo,
      TextView tvSeckillDoubleMarketPriceFirst, TextView tvSeckillDoubleMarketPriceSecond,
      TextView tvSeckillDoubleOldPriceFirst, TextView tvSeckillDoubleOldPriceSecond,
      TextView tvSeckillDoubleSecondDesc, TextView tvSeckillDoubleSecondLogo,
      TextView tvSeckillLogo, TextView tvSeckillSingleDesc, TextView tvSeckillSingleMarketPrice,
      TextView tvSeckillSingleOldPrice, View vDividerFixed) {
    // ViewDataBinding records the component, the root view and the number of observable slots
    // before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.banner = banner;
    this.exceptionIndicator = exceptionIndicator;
    this.indicator = indicator;
    this.ivCart = ivCart;
    this.ivGoodsClassify = ivGoodsClassify;
    this.ivSeckillAnnounce = ivSeckillAnnounce;
    this.ivSeckillDoubleFirst = ivSeckillDoubleFirst;
    this.ivSeckillDoubleSecond = ivSeckillDoubleSecond;
    this.ivSeckillSingle = ivSeckillSingle;
    this.llBanner = llBanner;
    this.llSeckillDouble = llSeckillDouble;
    this.llTop = llTop;
    this.rlCart = rlCart;
    this.rlRoot = rlRoot;
    this.rlSeckillDoubleFirst = rlSeckillDoubleFirst;
    this.rlSeckillDoubleSecond = rlSeckillDoubleSecond;
    this.rlSeckillSingle = rlSeckillSingle;
    this.rlTitle = rlTitle;
    this.rlToolbarMall = rlToolbarMall;
    this.rvClassify = rvClassify;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
    this.tvGoodsCount = tvGoodsCount;
    this.tvSeckillDoubleFirstDesc = tvSeckillDoubleFirstDesc;
    this.tvSeckillDoubleFirstLogo = tvSeckillDoubleFirstLogo;
    this.tvSeckillDoubleMarketPriceFirst = tvSeckillDoubleMarketPriceFirst;
    this.tvSeckillDoubleMarketPriceSecond = tvSeckillDoubleMarketPriceSecond;
    this.tvSeckillDoubleOldPriceFirst = tvSeckillDoubleOldPriceFirst;
    this.tvSeckillDoubleOldPriceSecond = tvSeckillDoubleOldPriceSecond;
    this.tvSeckillDoubleSecondDesc = tvSeckillDoubleSecondDesc;
    this.tvSeckillDoubleSecondLogo = tvSeckillDoubleSecondLogo;
    this.tvSeckillLogo = tvSeckillLogo;
    this.tvSeckillSingleDesc = tvSeckillSingleDesc;
    this.tvSeckillSingleMarketPrice = tvSeckillSingleMarketPrice;
    this.tvSeckillSingleOldPrice = tvSeckillSingleOldPrice;
    this.vDividerFixed = vDividerFixed;
  }

  /**
   * The implementation registers the model in an observer slot, marks it dirty and schedules a
   * rebind, so calling it is enough to refresh the screen.
   */
  public abstract void setVm(@Nullable FragmentMallViewModel vm);

  /**
   * Returns whatever setVm last stored; null before the first call or after setVm(null).
   */
  @Nullable
  public FragmentMallViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates the layout and builds the binding; with attachToRoot true the new view is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers never handle one directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent-derived layout parameters until
   * it is attached somewhere.
   */
  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated; the view should be the root of a fragment_mall layout,
   * since the layout id is what selects this binding class.
   */
  public static FragmentMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads taking an explicit component are the ones that reach ViewDataBinding; the shorter
   * forms above all pass through here.
   */
  @Deprecated
  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mall and returns the matching binding instance,
    // cast by the type argument.
    return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, null, false, component);
  }

  /**
   * The cast holds only when the view's layout resolves to this binding type.
   */
  @Deprecated
  public static FragmentMallBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMallBinding)bind(component, view, R.layout.fragment_mall);
  }
}
