/*
 * Holds direct references to the ten views of the match center recommend item layout and the
 * bindable item view model, and offers static factories that either inflate that layout or wrap a
 * view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_include_match_center_recommend. The view fields are filled once, through the
 * constructor. A subclass stores the model through setItemVM, and getItemVM reads back the stored
 * field.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVRecommendViewModel;

public abstract class ItemIncludeMatchCenterRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMatchCenterItemRecommend;

  @NonNull
  public final LinearLayout llFlagMatchCenterItemRecommend;

  /**
   * A RelativeLayout, unlike the LinearLayout flag container above; the subclass casts the mapped
   * view to this type, so the layout must keep it a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llMatchCenterItemRecommend;

  @NonNull
  public final ProgressBar progressbarMatchCenter;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvEnded;

  @NonNull
  public final TextView tvMatchCenterItemRecommendSubtitle;

  @NonNull
  public final TextView tvMatchCenterItemRecommendTime;

  @NonNull
  public final TextView tvMatchCenterItemRecommendTitle;

  @NonNull
  public final TextView tvProgressMatchCenter;

  /**
   * Holds the last model passed to setItemVM and may be null; with a null model the subclass
   * writes null text to each bound text view.
   */
  @Bindable
  public MatchCenterItemRVRecommendViewModel mItemVM;

  /**
   * Passes the binding component, root and count of observed local fields up to ViewDataBinding,
   * then stores each view; the caller has already located them, so this constructor does no
   * lookup.
   */
  public ItemIncludeMatchCenterRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMatchCenterItemRecommend,
      LinearLayout llFlagMatchCenterItemRecommend, RelativeLayout llMatchCenterItemRecommend,
      ProgressBar progressbarMatchCenter, TextView tvCountdown, TextView tvEnded,
      TextView tvMatchCenterItemRecommendSubtitle, TextView tvMatchCenterItemRecommendTime,
      TextView tvMatchCenterItemRecommendTitle, TextView tvProgressMatchCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMatchCenterItemRecommend = ivMatchCenterItemRecommend;
    this.llFlagMatchCenterItemRecommend = llFlagMatchCenterItemRecommend;
    this.llMatchCenterItemRecommend = llMatchCenterItemRecommend;
    this.progressbarMatchCenter = progressbarMatchCenter;
    this.tvCountdown = tvCountdown;
    this.tvEnded = tvEnded;
    this.tvMatchCenterItemRecommendSubtitle = tvMatchCenterItemRecommendSubtitle;
    this.tvMatchCenterItemRecommendTime = tvMatchCenterItemRecommendTime;
    this.tvMatchCenterItemRecommendTitle = tvMatchCenterItemRecommendTitle;
    this.tvProgressMatchCenter = tvProgressMatchCenter;
  }

  /**
   * ItemIncludeMatchCenterRecommendBindingImpl stores the model in mItemVM, observes it and
   * requests a rebind; getItemVM only reads that field back.
   */
  public abstract void setItemVM(@Nullable MatchCenterItemRVRecommendViewModel itemVM);

  @Nullable
  public MatchCenterItemRVRecommendViewModel getItemVM() {
    return mItemVM;
  }

  @NonNull
  public static ItemIncludeMatchCenterRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot true adds the inflated item to root,
    // so it needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIncludeMatchCenterRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container,
    // and no parent layout params are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncludeMatchCenterRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument inflate paths end here, resolving the layout by resource id; component
    // lets a caller supply binding adapters other than the default.
    return ViewDataBinding.<ItemIncludeMatchCenterRecommendBinding>inflateInternal(inflater, R.layout.item_include_match_center_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemIncludeMatchCenterRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIncludeMatchCenterRecommendBinding>inflateInternal(inflater, R.layout.item_include_match_center_recommend, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, instead of inflating a new one.
   */
  public static ItemIncludeMatchCenterRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncludeMatchCenterRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout id.
    return (ItemIncludeMatchCenterRecommendBinding)bind(component, view, R.layout.item_include_match_center_recommend);
  }
}
