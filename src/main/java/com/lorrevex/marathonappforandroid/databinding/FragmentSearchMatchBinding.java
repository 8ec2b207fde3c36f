/*
 * Typed binding for the fragment_search_match layout, holding final references to its exception
 * indicator and recycler view plus a bindable view-model slot. Static factories either inflate the
 * layout or wrap a view that already holds it. Each factory without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin passes the layout id to
 * ViewDataBinding, which builds the concrete subclass. Callers then supply the view model through
 * the abstract setter and read it back with the getter.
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
import com.lorrevex.marathonappforandroid.viewmodel.FragmentSearchMatchViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class FragmentSearchMatchBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView searchMatchRecyclerView;

  @Bindable
  public FragmentSearchMatchViewModel mSearchMatchViewModel;

  /**
   * The subclass passes in views it has already pulled from the inflated hierarchy.
   * _localFieldCount tells the base class how many observable slots to track.
   */
  public FragmentSearchMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataExceptionIndicator exceptionIndicator, RecyclerView searchMatchRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.searchMatchRecyclerView = searchMatchRecyclerView;
  }

  /**
   * The subclass decides what storing the view model involves. The getter below only returns the
   * field, so it yields null until this setter has run.
   */
  public abstract void setSearchMatchViewModel(@Nullable FragmentSearchMatchViewModel searchMatchViewModel);

  @Nullable
  public FragmentSearchMatchViewModel getSearchMatchViewModel() {
    return mSearchMatchViewModel;
  }

  @NonNull
  public static FragmentSearchMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters to the inflated tree. With true,
    // the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast type comes from the generic argument. The layout id decides which subclass
    // ViewDataBinding instantiates.
    return ViewDataBinding.<FragmentSearchMatchBinding>inflateInternal(inflater, R.layout.fragment_search_match, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the new root has no parent layout parameters
    // until the caller adds it to a container.
    return ViewDataBinding.<FragmentSearchMatchBinding>inflateInternal(inflater, R.layout.fragment_search_match, null, false, component);
  }

  public static FragmentSearchMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMatchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating. The cast assumes the view's hierarchy came from
    // fragment_search_match.
    return (FragmentSearchMatchBinding)bind(component, view, R.layout.fragment_search_match);
  }
}
