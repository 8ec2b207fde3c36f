/*
 * Holds the banner and page indicator from the match center banner layout, plus a bindable banner
 * view model. It provides static factories that inflate item_match_center_banner or wrap an
 * existing view; every overload goes through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The two views are fixed once in the constructor. A
 * subclass stores the model through setBannerVM, and getBannerVM reads mBannerVM.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVBannerViewModel;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.MatchCenterBanner;
import com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.RoundCornerIndicator;

public abstract class ItemMatchCenterBannerBinding extends ViewDataBinding {
  @NonNull
  public final MatchCenterBanner banner;

  @NonNull
  public final RoundCornerIndicator indicator;

  /**
   * Set by setBannerVM; the subclass's executeBindings writes nothing from it to either view.
   */
  @Bindable
  public MatchCenterItemRVBannerViewModel mBannerVM;

  /**
   * Both views arrive already located; after the superclass setup this constructor only stores
   * them.
   */
  public ItemMatchCenterBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MatchCenterBanner banner, RoundCornerIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicator = indicator;
  }

  public abstract void setBannerVM(@Nullable MatchCenterItemRVBannerViewModel bannerVM);

  @Nullable
  public MatchCenterItemRVBannerViewModel getBannerVM() {
    return mBannerVM;
  }

  @NonNull
  public static ItemMatchCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchCenterBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument inflate paths end here, resolved by this layout's resource id.
    return ViewDataBinding.<ItemMatchCenterBannerBinding>inflateInternal(inflater, R.layout.item_match_center_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMatchCenterBannerBinding>inflateInternal(inflater, R.layout.item_match_center_banner, null, false, component);
  }

  public static ItemMatchCenterBannerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_match_center_banner.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchCenterBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMatchCenterBannerBinding)bind(component, view, R.layout.item_match_center_banner);
  }
}
