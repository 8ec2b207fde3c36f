/*
 * Declares the binding for the recommend-section title row: three view handles for
 * item_center_recommend_title, a bindable itemVM and static helpers that inflate that layout or
 * attach to an existing view. The subclass implements setItemVM, where the model is registered for
 * change callbacks and a rebind is queued. Callers should therefore change the model through the
 * setter, not by writing mItemVM.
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
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVRecommendTitleViewModel;

public abstract class ItemCenterRecommendTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout vJump;

  @Bindable
  public MatchCenterItemRVRecommendTitleViewModel mItemVM;

  /**
   * Views arrive already resolved; the subclass passes 2 as _localFieldCount, one slot for itemVM
   * and one for itemVM.title.
   */
  public ItemCenterRecommendTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, TextView tvTitle, RelativeLayout vJump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
    this.vJump = vJump;
  }

  public abstract void setItemVM(@Nullable MatchCenterItemRVRecommendTitleViewModel itemVM);

  @Nullable
  public MatchCenterItemRVRecommendTitleViewModel getItemVM() {
    // Null until the field is first assigned.
    return mItemVM;
  }

  @NonNull
  public static ItemCenterRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only shapes the layout parameters
    // and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCenterRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCenterRecommendTitleBinding>inflateInternal(inflater, R.layout.item_center_recommend_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCenterRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCenterRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false build the row detached from any container.
    return ViewDataBinding.<ItemCenterRecommendTitleBinding>inflateInternal(inflater, R.layout.item_center_recommend_title, null, false, component);
  }

  public static ItemCenterRecommendTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCenterRecommendTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_center_recommend_title inflation for the library to return
    // this type.
    return (ItemCenterRecommendTitleBinding)bind(component, view, R.layout.item_center_recommend_title);
  }
}
