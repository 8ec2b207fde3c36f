/*
 * Declares the binding type for the fragment_user_goods layout. It holds four views (an exception
 * indicator, a content list, a scroll container for the exception view and a pull-to-refresh
 * layout) and a UserGoodsViewModel reference. Every static inflate overload ends in
 * inflateInternal with this layout. Both bind overloads end in the base bind with the same layout,
 * and the short forms pass the default binding component.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.UserGoodsViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

/**
 * Abstract because the subclass that is created supplies setVm, setVariable and the rebinding
 * logic.
 */
public abstract class FragmentUserGoodsBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NestedScrollView scException;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Read through getVm. It is written only by the subclass's setVm.
   */
  @Bindable
  public UserGoodsViewModel mVm;

  /**
   * The views arrive already found and cast by the subclass. The local field count tells the base
   * class how many observable slots to allocate.
   */
  public FragmentUserGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataExceptionIndicator exceptionIndicator, RecyclerView rvContent,
      NestedScrollView scException, SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.rvContent = rvContent;
    this.scException = scException;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * The subclass decides whether setting the view model also triggers observation or a rebind.
   */
  public abstract void setVm(@Nullable UserGoodsViewModel vm);

  @Nullable
  public UserGoodsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentUserGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached. Uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_user_goods and builds the matching binding. attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<FragmentUserGoodsBinding>inflateInternal(inflater, R.layout.fragment_user_goods, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so layout parameters from a parent are not applied.
    return ViewDataBinding.<FragmentUserGoodsBinding>inflateInternal(inflater, R.layout.fragment_user_goods, null, false, component);
  }

  public static FragmentUserGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being fragment_user_goods. The base bind chooses the
    // implementation from that layout.
    return (FragmentUserGoodsBinding)bind(component, view, R.layout.fragment_user_goods);
  }
}
