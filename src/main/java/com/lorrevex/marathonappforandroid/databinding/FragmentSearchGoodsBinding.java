/*
 * Abstract binding for the search-goods layout. It holds the exception indicator, the recycler
 * view and the refresh layout as final fields, plus the bindable view model. Every static inflate
 * and bind helper reaches R.layout.fragment_search_goods through ViewDataBinding, which hands back
 * the concrete binding for that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.SearchGoodsViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class FragmentSearchGoodsBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * The SearchGoodsViewModel is written by the subclass's setVm and read back by getVm; it is null
   * until set.
   */
  @Bindable
  public SearchGoodsViewModel mVm;

  public FragmentSearchGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataExceptionIndicator exceptionIndicator, RecyclerView rvContent,
      SmartRefreshLayout swipeRefresh) {
    // _localFieldCount is the number of observable slots the concrete subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setVm(@Nullable SearchGoodsViewModel vm);

  @Nullable
  public SearchGoodsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that take no component fall back to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchGoodsBinding>inflateInternal(inflater, R.layout.fragment_search_goods, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentSearchGoodsBinding>inflateInternal(inflater, R.layout.fragment_search_goods, null, false, component);
  }

  public static FragmentSearchGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated by checking it against R.layout.fragment_search_goods,
    // then casts the result to this type.
    return (FragmentSearchGoodsBinding)bind(component, view, R.layout.fragment_search_goods);
  }
}
