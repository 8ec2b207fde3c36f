/*
 * Declares the views and the UsersViewModel variable of the users-list layout, and gives static
 * inflate and bind entry points that create a binding for R.layout.activity_users. The concrete
 * subclass supplies setUsersViewModel and the pass that writes the model into the views.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.UsersViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class ActivityUsersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigned through the subclass's setUsersViewModel; null until a model is set.
   */
  @Bindable
  public UsersViewModel mUsersViewModel;

  /**
   * Takes the views the subclass has already located; _localFieldCount sizes the table of
   * observables the subclass can register.
   */
  public ActivityUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, DataExceptionIndicator exceptionIndicator, RecyclerView rvContent,
      SmartRefreshLayout swipeRefresh, RelativeLayout toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.exceptionIndicator = exceptionIndicator;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public UsersViewModel getUsersViewModel() {
    return mUsersViewModel;
  }

  public abstract void setUsersViewModel(@Nullable UsersViewModel usersViewModel);

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, the new views only take layout
   * params from root and are not added to it.
   */
  @NonNull
  public static ActivityUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout root gets no parent-derived layout params.
   */
  @NonNull
  public static ActivityUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated activity_users hierarchy in a binding.
   */
  public static ActivityUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated variants let a caller pass its own binding component instead of the default.
   */
  @Deprecated
  @NonNull
  public static ActivityUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUsersBinding>inflateInternal(inflater, R.layout.activity_users, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUsersBinding>inflateInternal(inflater, R.layout.activity_users, null, false, component);
  }

  @Deprecated
  public static ActivityUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by layout id, and the cast assumes the view came from
    // R.layout.activity_users.
    return (ActivityUsersBinding)bind(component, view, R.layout.activity_users);
  }
}
