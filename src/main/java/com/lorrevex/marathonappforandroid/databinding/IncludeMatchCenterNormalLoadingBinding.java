/*
 * Abstract binding for the include_match_center_normal_loading layout, exposing three
 * MatchCenterLoadingView placeholders and one bindable loading view model. The static inflate
 * overloads funnel into inflateInternal with this layout's resource id, filling in
 * DataBindingUtil's default component when none is given, while the bind overloads attach to an
 * already inflated view in the same way. Subclasses receive the views through the constructor and
 * decide how setLoadingViewModel stores the model.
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

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVNormalLoadingViewModel;
import com.lorrevex.marathonappforandroid.widget.MatchCenterLoadingView;

public abstract class IncludeMatchCenterNormalLoadingBinding extends ViewDataBinding {
  @NonNull
  public final MatchCenterLoadingView loadingMatchCenter1;

  @NonNull
  public final MatchCenterLoadingView loadingMatchCenter2;

  @NonNull
  public final MatchCenterLoadingView loadingMatchCenter3;

  /**
   * Read back by getLoadingViewModel and assigned only through the subclass's setLoadingViewModel;
   * it may be null.
   */
  @Bindable
  public MatchCenterItemRVNormalLoadingViewModel mLoadingViewModel;

  public IncludeMatchCenterNormalLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MatchCenterLoadingView loadingMatchCenter1,
      MatchCenterLoadingView loadingMatchCenter2, MatchCenterLoadingView loadingMatchCenter3) {
    // _localFieldCount is the number of observable slots the subclass tracks; the views are stored
    // after the superclass sets up the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingMatchCenter1 = loadingMatchCenter1;
    this.loadingMatchCenter2 = loadingMatchCenter2;
    this.loadingMatchCenter3 = loadingMatchCenter3;
  }

  public abstract void setLoadingViewModel(
      @Nullable MatchCenterItemRVNormalLoadingViewModel loadingViewModel);

  @Nullable
  public MatchCenterItemRVNormalLoadingViewModel getLoadingViewModel() {
    return mLoadingViewModel;
  }

  @NonNull
  public static IncludeMatchCenterNormalLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so every path inflates the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMatchCenterNormalLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMatchCenterNormalLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeMatchCenterNormalLoadingBinding>inflateInternal(inflater, R.layout.include_match_center_normal_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeMatchCenterNormalLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached and the caller must add it
    // to a view hierarchy.
    return ViewDataBinding.<IncludeMatchCenterNormalLoadingBinding>inflateInternal(inflater, R.layout.include_match_center_normal_loading, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static IncludeMatchCenterNormalLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMatchCenterNormalLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id choosing this binding type.
    return (IncludeMatchCenterNormalLoadingBinding)bind(component, view, R.layout.include_match_center_normal_loading);
  }
}
