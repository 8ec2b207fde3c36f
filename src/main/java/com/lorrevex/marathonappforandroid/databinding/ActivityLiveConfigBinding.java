/*
 * Exposes typed, non-null references to every id-bearing view of the activity_live_config layout,
 * plus a bindable LiveConfigViewModel slot. The views include a title bar with a close icon, two
 * EditTexts for title and content, a cover card and three ad cards (top, left, right) each holding
 * an image, CardViews ivClean1 to ivClean4, section labels, and the TextView tvShopCarNum. The
 * inflate and bind factories all resolve that one layout resource. The view fields never change
 * after construction, while the view model is attached through setVm.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.LiveConfigViewModel;

@SuppressWarnings("unused")
public abstract class ActivityLiveConfigBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAdLeft;

  @NonNull
  public final CardView cvAdRight;

  @NonNull
  public final CardView cvAdTop;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivAdLeft;

  @NonNull
  public final ImageView ivAdRight;

  @NonNull
  public final ImageView ivAdTop;

  /**
   * Declared as a CardView despite the iv prefix, unlike ivCover and the ad images; the same holds
   * for ivClean2 to ivClean4, so any cast or method call must treat it as a CardView.
   */
  @NonNull
  public final CardView ivClean1;

  @NonNull
  public final CardView ivClean2;

  @NonNull
  public final CardView ivClean3;

  @NonNull
  public final CardView ivClean4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView liveAd;

  @NonNull
  public final TextView liveContent;

  @NonNull
  public final TextView liveCover;

  @NonNull
  public final TextView liveName;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * A TextView, not a counter field; the subclass gives it the view model's commit click handler.
   */
  @NonNull
  public final TextView tvShopCarNum;

  /**
   * Null until setVm runs; the subclass registers the value for change notifications when it is
   * set.
   */
  @Bindable
  public LiveConfigViewModel mVm;

  /**
   * Twenty-three views, passed in alphabetical field order rather than layout order; the subclass
   * supplies each one from its slot in the mapped bindings array.
   */
  public ActivityLiveConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvAdLeft, CardView cvAdRight, CardView cvAdTop, CardView cvCover, EditText etContent,
      EditText etTitle, ImageView ivAdLeft, ImageView ivAdRight, ImageView ivAdTop,
      CardView ivClean1, CardView ivClean2, CardView ivClean3, CardView ivClean4, ImageView ivClose,
      ImageView ivCover, TextView liveAd, TextView liveContent, TextView liveCover,
      TextView liveName, LinearLayout llContent, LinearLayout llTitle, RelativeLayout rlTitle,
      TextView tvShopCarNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAdLeft = cvAdLeft;
    this.cvAdRight = cvAdRight;
    this.cvAdTop = cvAdTop;
    this.cvCover = cvCover;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivAdLeft = ivAdLeft;
    this.ivAdRight = ivAdRight;
    this.ivAdTop = ivAdTop;
    this.ivClean1 = ivClean1;
    this.ivClean2 = ivClean2;
    this.ivClean3 = ivClean3;
    this.ivClean4 = ivClean4;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.liveAd = liveAd;
    this.liveContent = liveContent;
    this.liveCover = liveCover;
    this.liveName = liveName;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.rlTitle = rlTitle;
    this.tvShopCarNum = tvShopCarNum;
  }

  public abstract void setVm(@Nullable LiveConfigViewModel vm);

  @Nullable
  public LiveConfigViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLiveConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveConfigBinding>inflateInternal(inflater, R.layout.activity_live_config, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLiveConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the same layout id; when attachToRoot is true the
    // inflated tree is added to root.
    return ViewDataBinding.<ActivityLiveConfigBinding>inflateInternal(inflater, R.layout.activity_live_config, root, attachToRoot, component);
  }

  public static ActivityLiveConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is not checked at compile time, so the view must be the root of an
    // activity_live_config layout.
    return (ActivityLiveConfigBinding)bind(component, view, R.layout.activity_live_config);
  }
}
