/*
 * Holds typed references to the views of the activity_live_black_list layout, plus a bindable
 * LiveBlackListViewModel slot. The views are a title bar with a close icon, a SmartRefreshLayout
 * wrapping a RecyclerView, and an error indicator with its icon. Callers get an instance through
 * one of the inflate overloads or through bind, and every one of them resolves the same layout
 * resource. The view fields are fixed at construction, while the view model is exchanged through
 * the abstract setVm that the subclass implements.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.LiveBlackListViewModel;

@SuppressWarnings("unused")
public abstract class ActivityLiveBlackListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout exceptionIndicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvLivelist;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Null until something stores a view model here; getVm returns whatever was last assigned,
   * without copying or checking it.
   */
  @Bindable
  public LiveBlackListViewModel mVm;

  /**
   * The views arrive already looked up and cast by the subclass, in alphabetical field order
   * rather than layout order; _localFieldCount is the number of observable slots the base class
   * reserves for change listeners.
   */
  public ActivityLiveBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout exceptionIndicator, ImageView ivClose, ImageView ivError,
      RelativeLayout rlTitle, RecyclerView rvLivelist, SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.ivClose = ivClose;
    this.ivError = ivError;
    this.rlTitle = rlTitle;
    this.rvLivelist = rvLivelist;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setVm(@Nullable LiveBlackListViewModel vm);

  @Nullable
  public LiveBlackListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLiveBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the overload below uses root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the same layout id; here the tree is never
    // attached to a container.
    return ViewDataBinding.<ActivityLiveBlackListBinding>inflateInternal(inflater, R.layout.activity_live_black_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLiveBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveBlackListBinding>inflateInternal(inflater, R.layout.activity_live_black_list, root, attachToRoot, component);
  }

  public static ActivityLiveBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveBlackListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is not checked at compile time, so the view must come from this layout for the
    // result to be usable.
    return (ActivityLiveBlackListBinding)bind(component, view, R.layout.activity_live_black_list);
  }
}
