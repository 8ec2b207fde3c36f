/*
 * Declares the view fields and the vm property for the comment reply list layout, plus static
 * factories that inflate or bind that layout. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to those that take one. Those call
 * ViewDataBinding with R.layout.activity_comment_reply_list. setVm is abstract, so a subclass must
 * store into mVm for getVm to return it.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.CommentReplyListViewModel;

public abstract class ActivityCommentReplyListBinding extends androidx.databinding.ViewDataBinding {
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
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View vLine;

  @Bindable
  public CommentReplyListViewModel mVm;

  /**
   * The caller passes every view already resolved from the layout. It also passes the count of
   * observed local fields, which goes on to ViewDataBinding.
   */
  public ActivityCommentReplyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivUserAvatar, ImageView ivVip, LinearLayout llBottom,
      RecyclerView rvContent, Toolbar toolbar, TextView tvSend, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVip = ivVip;
    this.llBottom = llBottom;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.tvSend = tvSend;
    this.vLine = vLine;
  }

  public abstract void setVm(@Nullable CommentReplyListViewModel vm);

  @Nullable
  public CommentReplyListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCommentReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<ActivityCommentReplyListBinding>inflateInternal(inflater, R.layout.activity_comment_reply_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCommentReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityCommentReplyListBinding>inflateInternal(inflater, R.layout.activity_comment_reply_list, null, false, component);
  }

  public static ActivityCommentReplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentReplyListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists. The cast assumes that view was inflated from
    // activity_comment_reply_list.
    return (ActivityCommentReplyListBinding)bind(component, view, R.layout.activity_comment_reply_list);
  }
}
