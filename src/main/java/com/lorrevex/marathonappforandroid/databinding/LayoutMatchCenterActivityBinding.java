/*
 * Gives typed access to the views of the layout_match_center_activity layout and to the item view
 * model they show. Views are handed in once through the constructor and kept in final fields. The
 * view model is held in mItemVM and replaced through the abstract setItemVM, which the
 * implementing class uses to refresh the views. The static inflate and bind methods build an
 * instance either by inflating the layout or by wrapping a view that already holds it, and the
 * shorter overloads only fill in the default binding component.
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
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVActivityViewModel;

public abstract class LayoutMatchCenterActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemMatchCenter;

  @NonNull
  public final LinearLayout llItemMatchCenterFlag;

  @NonNull
  public final LinearLayout llItemMatchCenterIcons;

  @NonNull
  public final ProgressBar progressbarMatchCenter;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvEnded;

  @NonNull
  public final TextView tvItemMatchCenterSubtitle;

  @NonNull
  public final TextView tvItemMatchCenterTitle;

  @NonNull
  public final TextView tvProgressMatchCenter;

  @NonNull
  public final RelativeLayout vItemMatchCenter;

  /**
   * Written by setItemVM and null until a model is set, so anything reading it must handle null.
   */
  @Bindable
  public MatchCenterItemRVActivityViewModel mItemVM;

  /**
   * The view arguments arrive already cast and are stored as given; _localFieldCount tells the
   * base class how many observable slots the subclass registers listeners in.
   */
  public LayoutMatchCenterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemMatchCenter, LinearLayout llItemMatchCenterFlag,
      LinearLayout llItemMatchCenterIcons, ProgressBar progressbarMatchCenter, TextView tvContentTitle,
      TextView tvCountdown, TextView tvEnded, TextView tvItemMatchCenterSubtitle,
      TextView tvItemMatchCenterTitle, TextView tvProgressMatchCenter, RelativeLayout vItemMatchCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemMatchCenter = ivItemMatchCenter;
    this.llItemMatchCenterFlag = llItemMatchCenterFlag;
    this.llItemMatchCenterIcons = llItemMatchCenterIcons;
    this.progressbarMatchCenter = progressbarMatchCenter;
    this.tvContentTitle = tvContentTitle;
    this.tvCountdown = tvCountdown;
    this.tvEnded = tvEnded;
    this.tvItemMatchCenterSubtitle = tvItemMatchCenterSubtitle;
    this.tvItemMatchCenterTitle = tvItemMatchCenterTitle;
    this.tvProgressMatchCenter = tvProgressMatchCenter;
    this.vItemMatchCenter = vItemMatchCenter;
  }

  /**
   * The implementation registers the model, marks it dirty and requests a rebind; passing null
   * empties the texts and falls back to the default visibilities.
   */
  public abstract void setItemVM(@Nullable MatchCenterItemRVActivityViewModel ItemVM);

  @Nullable
  public MatchCenterItemRVActivityViewModel getItemVM() {
    return mItemVM;
  }

  @NonNull
  public static LayoutMatchCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMatchCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMatchCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root has no parent and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<LayoutMatchCenterActivityBinding>inflateInternal(inflater, R.layout.layout_match_center_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMatchCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMatchCenterActivityBinding>inflateInternal(inflater, R.layout.layout_match_center_activity, root, attachToRoot, component);
  }

  public static LayoutMatchCenterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMatchCenterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by this layout id; the cast assumes the view was inflated
    // from this layout.
    return (LayoutMatchCenterActivityBinding)bind(component, view, R.layout.layout_match_center_activity);
  }
}
