/*
 * Holds typed references to the three views of the fragment_match_spu layout and to a bindable
 * MatchSpuViewModel, and offers static ways to inflate that layout or attach to a view already
 * inflated from it. Every inflate and bind overload ends in a ViewDataBinding helper given
 * R.layout.fragment_match_spu. The library then returns the concrete subclass, which implements
 * setVm.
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
import com.lorrevex.marathonappforandroid.viewmodel.MatchSpuViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class FragmentMatchSpuBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Read back by getVm; it stays null until a subclass assigns it in setVm.
   */
  @Bindable
  public MatchSpuViewModel mVm;

  /**
   * The subclass passes in the three views after it maps the inflated tree. _localFieldCount sizes
   * the table of observables the binding may register.
   */
  public FragmentMatchSpuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataExceptionIndicator exceptionIndicator, RecyclerView rvContent,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setVm(@Nullable MatchSpuViewModel vm);

  @Nullable
  public MatchSpuViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMatchSpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so callers without their own
    // DataBindingComponent can use it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMatchSpuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is not added to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMatchSpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchSpuBinding>inflateInternal(inflater, R.layout.fragment_match_spu, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMatchSpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchSpuBinding>inflateInternal(inflater, R.layout.fragment_match_spu, root, attachToRoot, component);
  }

  public static FragmentMatchSpuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchSpuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding result to this layout's type.
    return (FragmentMatchSpuBinding)bind(component, view, R.layout.fragment_match_spu);
  }
}
