/*
 * Declares the binding type for the comment list layout. It holds the comment input EditText, user
 * avatar and VIP images, bottom bar, send text, RecyclerView, SmartRefreshLayout and Toolbar,
 * along with a bindable CommentListViewModel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_comment_list, so callers receive
 * the concrete subclass the data binding mapper picks. That subclass implements setVm, and the
 * overloads without a component argument use the default DataBindingComponent.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.CommentListViewModel;

public abstract class ActivityCommentListBinding extends ViewDataBinding {
  @Bindable
  public CommentListViewModel mVm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSend;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass registers. Each
   * of the eight views is stored once in a final field.
   */
  public ActivityCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivUserAvatar, ImageView ivVip, LinearLayout llBottom,
      RecyclerView rvContent, SmartRefreshLayout swipeRefresh, Toolbar toolbar, TextView tvSend) {
    super( _bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVip = ivVip;
    this.llBottom = llBottom;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvSend = tvSend;
  }

  /**
   * Implementations decide whether the model is observed and whether a rebind is scheduled.
   */
  public abstract void setVm(@Nullable CommentListViewModel vm);

  @Nullable
  public CommentListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root. With false, root only supplies layout
    // parameters, and a null root gives none.
    return ViewDataBinding.<ActivityCommentListBinding>inflateInternal(inflater, R.layout.activity_comment_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root carries no container layout parameters.
    return ViewDataBinding.<ActivityCommentListBinding>inflateInternal(inflater, R.layout.activity_comment_list, null, false, component);
  }

  public static ActivityCommentListBinding bind(@NonNull View view) {
    // Delegates with the default component, so behaviour matches the two-argument form with that
    // component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_comment_list layout for the cast to this type to hold.
    return (ActivityCommentListBinding)bind(component, view, R.layout.activity_comment_list);
  }
}
