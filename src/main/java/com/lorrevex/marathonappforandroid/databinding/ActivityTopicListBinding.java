/*
 * Declares the typed view references and the vm variable for the topic list layout, and supplies
 * static factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to the component-taking versions, which call the library
 * with R.layout.activity_topic_list. A subclass fills the view fields through the constructor and
 * implements setVm.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.TopicListViewModel;
import com.lorrevex.marathonappforandroid.widget.ExpandableTextView;
import com.lorrevex.marathonappforandroid.widget.RealtimeBlurView;

public abstract class ActivityTopicListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageView ivTopicImage;

  @NonNull
  public final ImageView ivTopicImg;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTopicInfo;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvTopicCount;

  @NonNull
  public final TextView tvTopicEmpty;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final View vLine;

  /**
   * Current view model, returned by getVm. The abstract setVm is the only declared way to change
   * it here.
   */
  @Bindable
  public TopicListViewModel mVm;

  /**
   * _localFieldCount is the number of observation slots a subclass tracks. The views arrive
   * already found in the layout and are stored as given, so each field stays fixed for the
   * binding's life.
   */
  public ActivityTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RealtimeBlurView blurView, Button btnAdd, TextView expandCollapse,
      ExpandableTextView expandTextView, TextView expandableText, ImageView ivTopicImage,
      ImageView ivTopicImg, RelativeLayout rlContent, RelativeLayout rlTopicInfo,
      RecyclerView rvContent, SmartRefreshLayout swipeRefresh, TextView title, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, TextView tvTopicCount, TextView tvTopicEmpty,
      TextView tvTopicName, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.blurView = blurView;
    this.btnAdd = btnAdd;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.ivTopicImage = ivTopicImage;
    this.ivTopicImg = ivTopicImg;
    this.rlContent = rlContent;
    this.rlTopicInfo = rlTopicInfo;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvTopicCount = tvTopicCount;
    this.tvTopicEmpty = tvTopicEmpty;
    this.tvTopicName = tvTopicName;
    this.vLine = vLine;
  }

  @Nullable
  public TopicListViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable TopicListViewModel vm);

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false, the root view has no parent layout params. Passing
    // the real parent lets the root's layout attributes apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_topic_list, because the lookup is keyed by that layout id.
   */
  public static ActivityTopicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the library by layout id and returns the result typed as this binding.
    return ViewDataBinding.<ActivityTopicListBinding>inflateInternal(inflater, R.layout.activity_topic_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated root is not attached and the caller adds
    // it itself.
    return ViewDataBinding.<ActivityTopicListBinding>inflateInternal(inflater, R.layout.activity_topic_list, null, false, component);
  }

  @Deprecated
  public static ActivityTopicListBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library bind for this layout id and casts the result to this type.
    return (ActivityTopicListBinding)bind(component, view, R.layout.activity_topic_list);
  }
}
