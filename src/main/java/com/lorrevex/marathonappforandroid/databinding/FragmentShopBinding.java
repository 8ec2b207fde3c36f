/*
 * Typed binding for the fragment_shop layout, holding final references to its banner pager, search
 * and car icons, category rows with their icons and labels, a product recycler view inside a
 * refresh layout, and a goods-count label. It also keeps a bindable ShopViewModel slot. Static
 * factories inflate fragment_shop or wrap an existing view through ViewDataBinding. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A caller then supplies the view
 * model with setVm, which the subclass implements.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.ShopViewModel;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentShopBinding extends ViewDataBinding {
  /**
   * Banner pager from the BannerViewPager library; this class only exposes the reference.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivClassification1;

  @NonNull
  public final ImageView ivClassification2;

  @NonNull
  public final ImageView ivClassification3;

  @NonNull
  public final ImageView ivClassification4;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Row container for the category entries that follow.
   */
  @NonNull
  public final LinearLayout llClassification;

  /**
   * There are five RelativeLayout category containers, while the numbered ImageView and TextView
   * fields stop at 4. The fifth container has no numbered icon or label field here.
   */
  @NonNull
  public final RelativeLayout rlClassification1;

  @NonNull
  public final RelativeLayout rlClassification2;

  @NonNull
  public final RelativeLayout rlClassification3;

  @NonNull
  public final RelativeLayout rlClassification4;

  @NonNull
  public final RelativeLayout rlClassification5;

  /**
   * A RelativeLayout from the layout exposed under this name. Whether it is the layout's outermost
   * view cannot be told from this class.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Label separate from the four numbered category labels.
   */
  @NonNull
  public final TextView tvAllClassification;

  @NonNull
  public final TextView tvClassification1;

  @NonNull
  public final TextView tvClassification2;

  @NonNull
  public final TextView tvClassification3;

  @NonNull
  public final TextView tvClassification4;

  /**
   * Goods-count label. Nothing in this class writes to it.
   */
  @NonNull
  public final TextView tvGoodsCount;

  /**
   * Read through getVm and set only through the abstract setVm. It is null until setVm has run.
   */
  @Bindable
  public ShopViewModel mVm;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass must pass views
   * in exactly that order. Swapping two views of the same type, such as two ImageViews, would
   * still compile but would wire the wrong view to a field.
   */
  public FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner, ImageView ivCar, ImageView ivClassification1,
      ImageView ivClassification2, ImageView ivClassification3, ImageView ivClassification4,
      ImageView ivSearch, LinearLayout llClassification, RelativeLayout rlClassification1,
      RelativeLayout rlClassification2, RelativeLayout rlClassification3,
      RelativeLayout rlClassification4, RelativeLayout rlClassification5, RelativeLayout rlRoot,
      RecyclerView rvContent, SmartRefreshLayout swipeRefresh, TextView tvAllClassification,
      TextView tvClassification1, TextView tvClassification2, TextView tvClassification3,
      TextView tvClassification4, TextView tvGoodsCount) {
    // Every view field is final and assigned exactly once below, so the references cannot be
    // replaced after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivCar = ivCar;
    this.ivClassification1 = ivClassification1;
    this.ivClassification2 = ivClassification2;
    this.ivClassification3 = ivClassification3;
    this.ivClassification4 = ivClassification4;
    this.ivSearch = ivSearch;
    this.llClassification = llClassification;
    this.rlClassification1 = rlClassification1;
    this.rlClassification2 = rlClassification2;
    this.rlClassification3 = rlClassification3;
    this.rlClassification4 = rlClassification4;
    this.rlClassification5 = rlClassification5;
    this.rlRoot = rlRoot;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
    this.tvAllClassification = tvAllClassification;
    this.tvClassification1 = tvClassification1;
    this.tvClassification2 = tvClassification2;
    this.tvClassification3 = tvClassification3;
    this.tvClassification4 = tvClassification4;
    this.tvGoodsCount = tvGoodsCount;
  }

  /**
   * Body provided by the subclass. The getter only returns mVm.
   */
  public abstract void setVm(@Nullable ShopViewModel vm);

  @Nullable
  public ShopViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout parameters, and attachToRoot decides
    // whether the inflated tree joins it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates fragment_shop with no parent and no attach, so the caller places the root view.
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }

  public static FragmentShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding for a view that already carries the fragment_shop hierarchy instead of
    // inflating a new copy.
    return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
  }
}
