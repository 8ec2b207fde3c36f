/*
 * Gives typed access to the views of the activity_my_photos_search layout that carry ids, plus two
 * bindable view model slots: one for the search screen and one for the toolbar. The static inflate
 * and bind methods pass that layout id to ViewDataBinding helpers, and the overloads without a
 * component use DataBindingUtil's default component. The setters are abstract, so a concrete
 * subclass must store the model and schedule a rebind; the getters only read the fields.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSearchViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public abstract class ActivityMyPhotosSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView anchorBib;

  @NonNull
  public final ImageView anchorMatch;

  /**
   * This is the included toolbar layout's own binding, not a plain view, so its views and
   * variables are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvMatchLabel;

  /**
   * Only the concrete setter writes this field. The getter returns null until a model has been
   * set.
   */
  @Bindable
  public MyPhotosSearchViewModel mMyPhotosSearchViewModel;

  @Bindable
  public ToolbarViewModel mBarViewModel;

  public ActivityMyPhotosSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView anchorBib, ImageView anchorMatch, LayoutToolbarBinding toolbar,
      TextView tvMatchLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorBib = anchorBib;
    this.anchorMatch = anchorMatch;
    this.toolbar = toolbar;
    this.tvMatchLabel = tvMatchLabel;
  }

  public abstract void setMyPhotosSearchViewModel(@Nullable MyPhotosSearchViewModel myPhotosSearchViewModel);

  @Nullable
  public MyPhotosSearchViewModel getMyPhotosSearchViewModel() {
    return mMyPhotosSearchViewModel;
  }

  public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);

  @Nullable
  public ToolbarViewModel getBarViewModel() {
    return mBarViewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityMyPhotosSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyPhotosSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyPhotosSearchBinding>inflateInternal(inflater, R.layout.activity_my_photos_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as passing a null root and false for attachToRoot.
   */
  @NonNull
  public static ActivityMyPhotosSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyPhotosSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyPhotosSearchBinding>inflateInternal(inflater, R.layout.activity_my_photos_search, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast assumes the view came from
   * activity_my_photos_search.
   */
  public static ActivityMyPhotosSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyPhotosSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyPhotosSearchBinding)bind(component, view, R.layout.activity_my_photos_search);
  }
}
