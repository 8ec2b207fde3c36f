/*
 * Declares the typed binding for the social-notices follow layout, exposing its exception
 * indicator, refresh layout and list view together with a bindable view-model field. The static
 * bind and inflate methods hand fragment_social_notices_follow to the data binding library and
 * cast what it returns to this type. The subclass implements setVm and carries out the binding.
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
import com.lorrevex.marathonappforandroid.viewmodel.SocialNoticesFollowViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class FragmentSocialNoticesFollowBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Returned by getVm and assigned by the subclass's setVm; it is null until a model is given.
   */
  @Bindable
  public SocialNoticesFollowViewModel mVm;

  /**
   * The view references are cast by the subclass from its bindings array, and _localFieldCount
   * tells the base class how many observables it tracks.
   */
  public FragmentSocialNoticesFollowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataExceptionIndicator exceptionIndicator, RecyclerView rvContent,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setVm(@Nullable SocialNoticesFollowViewModel vm);

  @Nullable
  public SocialNoticesFollowViewModel getVm() {
    return mVm;
  }

  public static FragmentSocialNoticesFollowBinding bind(@NonNull View view) {
    // Delegates with the default binding component; the view should have been inflated from
    // fragment_social_notices_follow.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSocialNoticesFollowBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSocialNoticesFollowBinding)bind(component, view, R.layout.fragment_social_notices_follow);
  }

  @NonNull
  public static FragmentSocialNoticesFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new tree becomes a child of root; otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSocialNoticesFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached; the work happens in the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSocialNoticesFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the resource and builds its binding, and the result is cast to this
    // type.
    return (FragmentSocialNoticesFollowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social_notices_follow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSocialNoticesFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSocialNoticesFollowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social_notices_follow, null, false, component);
  }
}
