/*
 * Declares the typed binding for the social-notices comment layout, exposing its exception
 * indicator, refresh layout and list view together with a bindable view-model field. The static
 * bind and inflate methods pass this layout's resource id to the data binding library and cast the
 * result to this type. A concrete subclass supplies setVm and performs the actual binding work.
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
import com.lorrevex.marathonappforandroid.viewmodel.SocialNoticesCommentViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class FragmentSocialNoticesCommentBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * getVm reads this field and the subclass's setVm writes it; it stays null until a model is set.
   */
  @Bindable
  public SocialNoticesCommentViewModel mVm;

  /**
   * The subclass supplies the views, cast from its bindings array, and _localFieldCount is the
   * number of observables it tracks.
   */
  public FragmentSocialNoticesCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataExceptionIndicator exceptionIndicator, RecyclerView rvContent,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setVm(@Nullable SocialNoticesCommentViewModel vm);

  @Nullable
  public SocialNoticesCommentViewModel getVm() {
    return mVm;
  }

  public static FragmentSocialNoticesCommentBinding bind(@NonNull View view) {
    // Uses the app-wide default component. The view is expected to come from
    // fragment_social_notices_comment, the layout id passed in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSocialNoticesCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSocialNoticesCommentBinding)bind(component, view, R.layout.fragment_social_notices_comment);
  }

  @NonNull
  public static FragmentSocialNoticesCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSocialNoticesCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSocialNoticesCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding for it, which is then
    // cast to this declared type.
    return (FragmentSocialNoticesCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social_notices_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSocialNoticesCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSocialNoticesCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social_notices_comment, null, false, component);
  }
}
