/*
 * Declares the typed holder for the match center item layout, with a list, a refresh container and
 * an exception indicator. The constructor stores each view resolved by a subclass in a final
 * field. mMatchViewModel is assigned only through the abstract setter. The static bind and inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those call the base class with R.layout.fragment_match_center_item and cast the
 * result.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class FragmentMatchCenterItemBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator matchCenterExceptionIndicator;

  @NonNull
  public final RecyclerView rvMatchCenter;

  /**
   * The refresh container is also the root of this layout (bindings slot 0 in the subclass).
   */
  @NonNull
  public final SmartRefreshLayout slMatchCenter;

  /**
   * Null until a model is set; the getter returns it unchanged.
   */
  @Bindable
  public MatchCenterItemViewModel mMatchViewModel;

  /**
   * _localFieldCount is the number of observable slots in the subclass, which passes 1.
   */
  public FragmentMatchCenterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataExceptionIndicator matchCenterExceptionIndicator,
      RecyclerView rvMatchCenter, SmartRefreshLayout slMatchCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matchCenterExceptionIndicator = matchCenterExceptionIndicator;
    this.rvMatchCenter = rvMatchCenter;
    this.slMatchCenter = slMatchCenter;
  }

  /**
   * Gets the matchViewModel
   */
  @Nullable
  public MatchCenterItemViewModel getMatchViewModel() {
    return mMatchViewModel;
  }

  /**
   * In FragmentMatchCenterItemBindingImpl this only stores the model, so setting it does not
   * trigger any view update.
   */
  public abstract void setMatchViewModel(@Nullable MatchCenterItemViewModel matchViewModel);

  @Deprecated
  public static FragmentMatchCenterItemBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    return (FragmentMatchCenterItemBinding)bind(bindingComponent, root, R.layout.fragment_match_center_item);
  }

  @Deprecated
  @NonNull
  public static FragmentMatchCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root.
    return (FragmentMatchCenterItemBinding)inflateInternal(inflater, R.layout.fragment_match_center_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMatchCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false means no parent layout params and no attachment.
    return (FragmentMatchCenterItemBinding)inflateInternal(inflater, R.layout.fragment_match_center_item, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMatchCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMatchCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMatchCenterItemBinding bind(@NonNull View root) {
    // The cast inside the two-argument bind expects a view inflated from
    // fragment_match_center_item.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }
}
