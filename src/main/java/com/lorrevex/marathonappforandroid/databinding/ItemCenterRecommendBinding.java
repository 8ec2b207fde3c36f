/*
 * Declares the typed view handles and the single itemVM variable for the item_center_recommend
 * layout, plus static factories that inflate that layout or attach to an existing tree. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_center_recommend, and the library builds the concrete subclass for that layout.
 * View fields are final and filled once by the constructor, while the model sits in mItemVM behind
 * an abstract setter that subclasses implement.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVImagesCardTwoViewModel;

public abstract class ItemCenterRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemMatchCenter;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvItemMatchCenterSubtitle;

  @NonNull
  public final TextView tvItemMatchCenterTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final RelativeLayout vItemMatchCenter;

  @Bindable
  public MatchCenterItemRVImagesCardTwoViewModel mItemVM;

  /**
   * The subclass passes views already resolved from the inflated tree, so no field needs
   * findViewById, and _localFieldCount sizes the base class's table of observed fields.
   */
  public ItemCenterRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemMatchCenter, TextView tvCountdown, TextView tvItemMatchCenterSubtitle,
      TextView tvItemMatchCenterTitle, TextView tvLocation, RelativeLayout vItemMatchCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemMatchCenter = ivItemMatchCenter;
    this.tvCountdown = tvCountdown;
    this.tvItemMatchCenterSubtitle = tvItemMatchCenterSubtitle;
    this.tvItemMatchCenterTitle = tvItemMatchCenterTitle;
    this.tvLocation = tvLocation;
    this.vItemMatchCenter = vItemMatchCenter;
  }

  public abstract void setItemVM(@Nullable MatchCenterItemRVImagesCardTwoViewModel itemVM);

  @Nullable
  public MatchCenterItemRVImagesCardTwoViewModel getItemVM() {
    return mItemVM;
  }

  @NonNull
  public static ItemCenterRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default DataBindingComponent; when attachToRoot is false, root
    // only supplies layout parameters and the card is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCenterRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCenterRecommendBinding>inflateInternal(inflater, R.layout.item_center_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCenterRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the layout parameters on its
    // XML root element are not applied until it joins a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCenterRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCenterRecommendBinding>inflateInternal(inflater, R.layout.item_center_recommend, null, false, component);
  }

  public static ItemCenterRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCenterRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from item_center_recommend, since the library picks
    // the binding class from that layout id.
    return (ItemCenterRecommendBinding)bind(component, view, R.layout.item_center_recommend);
  }
}
