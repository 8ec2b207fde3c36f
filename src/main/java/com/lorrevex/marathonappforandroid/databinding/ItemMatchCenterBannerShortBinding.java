/*
 * Exposes the views of the short banner layout: an advert switcher label, the banner, its
 * indicator, a label container and two text views, together with a bindable banner view model.
 * Static inflate and bind factories for item_match_center_banner_short delegate, with the default
 * or a given DataBindingComponent, to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A
 * concrete subclass supplies the located views through the constructor and implements setBannerVM,
 * while getBannerVM reads mBannerVM.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVBannerViewModel;
import com.lorrevex.marathonappforandroid.widget.adverswitcher.AdvertSwitcher;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.MatchCenterBanner;
import com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.RoundCornerIndicator;

public abstract class ItemMatchCenterBannerShortBinding extends ViewDataBinding {
  @NonNull
  public final AdvertSwitcher asLabel;

  @NonNull
  public final MatchCenterBanner banner;

  @NonNull
  public final RoundCornerIndicator indicator;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  /**
   * Same model type as ItemMatchCenterBannerBinding, so one model instance can be set on a binding
   * of either layout.
   */
  @Bindable
  public MatchCenterItemRVBannerViewModel mBannerVM;

  /**
   * Views are stored in parameter order, so a subclass must pass them in exactly this order.
   */
  public ItemMatchCenterBannerShortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdvertSwitcher asLabel, MatchCenterBanner banner,
      RoundCornerIndicator indicator, LinearLayout llLabel, TextView tvContent, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asLabel = asLabel;
    this.banner = banner;
    this.indicator = indicator;
    this.llLabel = llLabel;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
  }

  /**
   * The concrete binding decides whether setting the model also observes it and requests a rebind.
   */
  public abstract void setBannerVM(@Nullable MatchCenterItemRVBannerViewModel bannerVM);

  @Nullable
  public MatchCenterItemRVBannerViewModel getBannerVM() {
    return mBannerVM;
  }

  @NonNull
  public static ItemMatchCenterBannerShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchCenterBannerShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchCenterBannerShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument inflate paths end here, with this layout's resource id.
    return ViewDataBinding.<ItemMatchCenterBannerShortBinding>inflateInternal(inflater, R.layout.item_match_center_banner_short, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchCenterBannerShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMatchCenterBannerShortBinding>inflateInternal(inflater, R.layout.item_match_center_banner_short, null, false, component);
  }

  public static ItemMatchCenterBannerShortBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_match_center_banner_short.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchCenterBannerShortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from item_match_center_banner_short.
    return (ItemMatchCenterBannerShortBinding)bind(component, view, R.layout.item_match_center_banner_short);
  }
}
