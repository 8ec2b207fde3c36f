/*
 * Declares the binding type for the collect screen's layout. It holds its exception indicator,
 * RecyclerView, SmartRefreshLayout and Toolbar, along with a bindable CollectViewModel. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_collect, and the concrete subclass supplies setVm.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.CollectViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class ActivityCollectBinding extends ViewDataBinding {
  @Bindable
  public CollectViewModel mVm;

  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass registers. The four views are
   * each stored once in final fields.
   */
  public ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataExceptionIndicator exceptionIndicator, RecyclerView rvContent,
      SmartRefreshLayout swipeRefresh, Toolbar toolbar) {
    super( _bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * The shown implementation only stores the model, so model changes alone do not refresh the
   * layout.
   */
  public abstract void setVm(@Nullable CollectViewModel vm);

  @Nullable
  public CollectViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, null, false, component);
  }

  public static ActivityCollectBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_collect layout for the cast to this type to hold.
    return (ActivityCollectBinding)bind(component, view, R.layout.activity_collect);
  }
}
