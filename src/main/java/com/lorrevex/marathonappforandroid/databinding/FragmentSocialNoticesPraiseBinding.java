/*
 * Declares the typed binding for the social-notices praise layout, exposing its exception
 * indicator, refresh layout and list view together with a bindable view-model field. The static
 * bind and inflate methods resolve fragment_social_notices_praise through the data binding library
 * and cast the binding it returns. The concrete subclass provides setVm and the binding logic.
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
import com.lorrevex.marathonappforandroid.viewmodel.SocialNoticesPraiseViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class FragmentSocialNoticesPraiseBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Backs getVm and is written by the subclass's setVm; it holds null until a model is set.
   */
  @Bindable
  public SocialNoticesPraiseViewModel mVm;

  /**
   * The views arrive already cast from the subclass's bindings array, and _localFieldCount is the
   * number of observables it tracks.
   */
  public FragmentSocialNoticesPraiseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataExceptionIndicator exceptionIndicator, RecyclerView rvContent,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setVm(@Nullable SocialNoticesPraiseViewModel vm);

  @Nullable
  public SocialNoticesPraiseViewModel getVm() {
    return mVm;
  }

  public static FragmentSocialNoticesPraiseBinding bind(@NonNull View view) {
    // Uses the default component; the view must belong to fragment_social_notices_praise, the
    // layout id passed in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSocialNoticesPraiseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSocialNoticesPraiseBinding)bind(component, view, R.layout.fragment_social_notices_praise);
  }

  @NonNull
  public static FragmentSocialNoticesPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree joins root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSocialNoticesPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSocialNoticesPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and returns its binding, which is then cast to this
    // type.
    return (FragmentSocialNoticesPraiseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social_notices_praise, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSocialNoticesPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSocialNoticesPraiseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social_notices_praise, null, false, component);
  }
}
