/*
 * Declares the view holder for the item_center_image_card_short layout, exposing seven views plus
 * a bindable MatchCenterItemRVActivityViewModel whose setter the concrete subclass provides. The
 * static inflate overloads build the layout and the bind overloads wrap an existing view. Every
 * path resolves to item_center_image_card_short, and the default binding component is used when
 * none is passed.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVActivityViewModel;

public abstract class ItemCenterImageCardShortBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemMatchCenter;

  @NonNull
  public final ImageView ivMatchLabel;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvItemMatchCenterSubtitle;

  @NonNull
  public final TextView tvItemMatchCenterTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final LinearLayout vItemMatchCenter;

  /**
   * Read by getItemVM and written by the subclass setter; it is null until a view model is set.
   */
  @Bindable
  public MatchCenterItemRVActivityViewModel mItemVM;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the seven views
   * come in already resolved.
   */
  public ItemCenterImageCardShortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivItemMatchCenter, ImageView ivMatchLabel,
      TextView tvCountdown, TextView tvItemMatchCenterSubtitle, TextView tvItemMatchCenterTitle,
      TextView tvLocation, LinearLayout vItemMatchCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemMatchCenter = ivItemMatchCenter;
    this.ivMatchLabel = ivMatchLabel;
    this.tvCountdown = tvCountdown;
    this.tvItemMatchCenterSubtitle = tvItemMatchCenterSubtitle;
    this.tvItemMatchCenterTitle = tvItemMatchCenterTitle;
    this.tvLocation = tvLocation;
    this.vItemMatchCenter = vItemMatchCenter;
  }

  public abstract void setItemVM(@Nullable MatchCenterItemRVActivityViewModel itemVM);

  @Nullable
  public MatchCenterItemRVActivityViewModel getItemVM() {
    return mItemVM;
  }

  @NonNull
  public static ItemCenterImageCardShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; the view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCenterImageCardShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCenterImageCardShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCenterImageCardShortBinding>inflateInternal(inflater, R.layout.item_center_image_card_short, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCenterImageCardShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the returned root to
    // the caller.
    return ViewDataBinding.<ItemCenterImageCardShortBinding>inflateInternal(inflater, R.layout.item_center_image_card_short, null, false, component);
  }

  public static ItemCenterImageCardShortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCenterImageCardShortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view was built from item_center_image_card_short.
    return (ItemCenterImageCardShortBinding)bind(component, view, R.layout.item_center_image_card_short);
  }
}
