/*
 * Declares the view holder for the item_center_image_card_one layout: six view references for
 * callers, plus a bindable MatchCenterItemRVActivityViewModel slot whose setter the concrete
 * subclass supplies. Callers either create the layout through the static inflate overloads or wrap
 * an existing view with bind. Every path resolves to the same layout resource and falls back to
 * the default binding component when none is given.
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

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVActivityViewModel;

public abstract class ItemCenterImageCardOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemMatchCenter;

  @NonNull
  public final LinearLayout llItemMatchCenterFlag;

  @NonNull
  public final TextView tvMatchTitleRightCountDown;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout vItemMatchCenter;

  /**
   * Returned by getItemVM; the subclass setter stores into it, so it is null until a view model is
   * set.
   */
  @Bindable
  public MatchCenterItemRVActivityViewModel mItemVM;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the view arguments arrive already resolved, so nothing is looked up here.
   */
  public ItemCenterImageCardOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemMatchCenter, LinearLayout llItemMatchCenterFlag,
      TextView tvMatchTitleRightCountDown, TextView tvSubtitle, TextView tvTitle,
      RelativeLayout vItemMatchCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemMatchCenter = ivItemMatchCenter;
    this.llItemMatchCenterFlag = llItemMatchCenterFlag;
    this.tvMatchTitleRightCountDown = tvMatchTitleRightCountDown;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vItemMatchCenter = vItemMatchCenter;
  }

  public abstract void setItemVM(@Nullable MatchCenterItemRVActivityViewModel itemVM);

  @Nullable
  public MatchCenterItemRVActivityViewModel getItemVM() {
    return mItemVM;
  }

  @NonNull
  public static ItemCenterImageCardOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root only when attachToRoot is true; otherwise root can only shape layout
    // parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCenterImageCardOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCenterImageCardOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCenterImageCardOneBinding>inflateInternal(inflater, R.layout.item_center_image_card_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCenterImageCardOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the returned root view must be added to a hierarchy
    // by the caller.
    return ViewDataBinding.<ItemCenterImageCardOneBinding>inflateInternal(inflater, R.layout.item_center_image_card_one, null, false, component);
  }

  public static ItemCenterImageCardOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCenterImageCardOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view by this layout id; the cast holds only for a view built
    // from item_center_image_card_one.
    return (ItemCenterImageCardOneBinding)bind(component, view, R.layout.item_center_image_card_one);
  }
}
