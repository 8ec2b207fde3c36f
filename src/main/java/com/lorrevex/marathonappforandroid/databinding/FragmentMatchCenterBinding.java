/*
 * Declares the typed holder for the match center layout. The constructor receives each view
 * already resolved by a subclass and keeps it in a final field. mMatchViewModel is assigned only
 * through the abstract setter that the subclass implements. The static bind and inflate overloads
 * that take no component pass DataBindingUtil's default component to the deprecated overloads.
 * Those overloads call the base class with R.layout.fragment_match_center and cast the result to
 * this type.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.SafeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMatchCenterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayoutMatchCenter;

  /**
   * A TextView, not an editable field; the subclass sets its text from the model's searchHint.
   */
  @NonNull
  public final TextView etSearchMatchCenter;

  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  /**
   * The subclass sends clicks on this icon to the model's filter method.
   */
  @NonNull
  public final ImageView ivFilterMatchCenter;

  @NonNull
  public final ImageView ivSearchToolbarMatchCenter;

  /**
   * The subclass sends clicks anywhere on this row to the model's search method.
   */
  @NonNull
  public final LinearLayout llToolbarMatchCenter;

  @NonNull
  public final MagicIndicator magicIndicatorMatchCenter;

  /**
   * The root of the layout (bindings slot 0 in the subclass).
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final LinearLayout toolbarMatchCenter;

  @NonNull
  public final SafeViewPager vpMatchCenter;

  /**
   * Written only by the subclass setter, and null until a model is set. The getter returns it
   * unchanged.
   */
  @Bindable
  public MatchCenterViewModel mMatchViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * FragmentMatchCenterBindingImpl passes 3.
   */
  public FragmentMatchCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarlayoutMatchCenter, TextView etSearchMatchCenter,
      DataExceptionIndicator exceptionIndicator, ImageView ivFilterMatchCenter,
      ImageView ivSearchToolbarMatchCenter, LinearLayout llToolbarMatchCenter,
      MagicIndicator magicIndicatorMatchCenter, RelativeLayout rlRoot,
      LinearLayout toolbarMatchCenter, SafeViewPager vpMatchCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayoutMatchCenter = appbarlayoutMatchCenter;
    this.etSearchMatchCenter = etSearchMatchCenter;
    this.exceptionIndicator = exceptionIndicator;
    this.ivFilterMatchCenter = ivFilterMatchCenter;
    this.ivSearchToolbarMatchCenter = ivSearchToolbarMatchCenter;
    this.llToolbarMatchCenter = llToolbarMatchCenter;
    this.magicIndicatorMatchCenter = magicIndicatorMatchCenter;
    this.rlRoot = rlRoot;
    this.toolbarMatchCenter = toolbarMatchCenter;
    this.vpMatchCenter = vpMatchCenter;
  }

  /**
   * Gets the matchViewModel
   */
  @Nullable
  public MatchCenterViewModel getMatchViewModel() {
    return mMatchViewModel;
  }

  /**
   * The implementation must register the model for observation and request a rebind. Assigning the
   * field alone would not update the views.
   */
  public abstract void setMatchViewModel(@Nullable MatchCenterViewModel matchViewModel);

  @Deprecated
  public static FragmentMatchCenterBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    return (FragmentMatchCenterBinding)bind(bindingComponent, root, R.layout.fragment_match_center);
  }

  @Deprecated
  @NonNull
  public static FragmentMatchCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates fragment_match_center through the base class; attachToRoot decides whether the view
    // is added to root.
    return (FragmentMatchCenterBinding)inflateInternal(inflater, R.layout.fragment_match_center, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMatchCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent with attachToRoot false, so the view is inflated without a parent's
    // layout params and is not attached.
    return (FragmentMatchCenterBinding)inflateInternal(inflater, R.layout.fragment_match_center, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMatchCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so the deprecated overload is not needed at call
    // sites.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMatchCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMatchCenterBinding bind(@NonNull View root) {
    // Binds an already inflated view using the default component; the cast in the two-argument
    // bind expects the view to come from fragment_match_center.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }
}
