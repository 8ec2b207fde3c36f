/*
 * Declares the typed view references and the two bindable models, toolbar and search result, for
 * the match search result layout, and leaves their setters to a subclass. The static inflate and
 * bind methods pass every request to the library's inflateInternal or bind with the
 * activity_match_search_result layout, using the default component when none is given. Callers
 * receive a binding whose views are already located and attach the models afterwards through the
 * setters.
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

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchSearchResultViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class ActivityMatchSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView searchMatchRecyclerView;

  /**
   * A nested binding for the included toolbar layout, not a plain view; its own model is set
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Backing fields for the getters; only subclass setters write them.
   */
  @Bindable
  public ToolbarViewModel mBarViewModel;

  @Bindable
  public MatchSearchResultViewModel mMatchSearchResultViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views arrive in
   * the order the subclass takes them from its bindings array.
   */
  public ActivityMatchSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataExceptionIndicator exceptionIndicator,
      RecyclerView searchMatchRecyclerView, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.searchMatchRecyclerView = searchMatchRecyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);

  @Nullable
  public ToolbarViewModel getBarViewModel() {
    return mBarViewModel;
  }

  public abstract void setMatchSearchResultViewModel(
      @Nullable MatchSearchResultViewModel matchSearchResultViewModel);

  @Nullable
  public MatchSearchResultViewModel getMatchSearchResultViewModel() {
    return mMatchSearchResultViewModel;
  }

  @NonNull
  public static ActivityMatchSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMatchSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchSearchResultBinding>inflateInternal(inflater, R.layout.activity_match_search_result, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMatchSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchSearchResultBinding>inflateInternal(inflater, R.layout.activity_match_search_result, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityMatchSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMatchSearchResultBinding)bind(component, view, R.layout.activity_match_search_result);
  }
}
