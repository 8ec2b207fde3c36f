/*
 * Typed access to the lap list layout: a RecyclerView, the root RelativeLayout and a bindable view
 * model field. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_sport_detail_lap. The bind overloads wrap a view of that layout that is
 * already inflated. The shorter forms only add the default component or a null parent, and setVm
 * is left abstract.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.SportDetailLapViewModel;

public abstract class FragmentSportDetailLapBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lstLaps;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Returned by getVm and written only by a subclass's setVm. It may be null.
   */
  @Bindable
  public SportDetailLapViewModel mVm;

  /**
   * Stores the two views unchanged. _localFieldCount is how many observable fields the base class
   * tracks.
   */
  public FragmentSportDetailLapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView lstLaps, RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lstLaps = lstLaps;
    this.rlRoot = rlRoot;
  }

  public abstract void setVm(@Nullable SportDetailLapViewModel vm);

  @Nullable
  public SportDetailLapViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSportDetailLapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSportDetailLapBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument form, which has no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportDetailLapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False only uses root's layout parameters.
    return ViewDataBinding.<FragmentSportDetailLapBinding>inflateInternal(inflater, R.layout.fragment_sport_detail_lap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSportDetailLapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view gets no container layout parameters.
    return ViewDataBinding.<FragmentSportDetailLapBinding>inflateInternal(inflater, R.layout.fragment_sport_detail_lap, null, false, component);
  }

  public static FragmentSportDetailLapBinding bind(@NonNull View view) {
    // Uses the default component. view must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportDetailLapBinding bind(@NonNull View view, @Nullable Object component) {
    // Looked up by R.layout.fragment_sport_detail_lap and cast to this type.
    return (FragmentSportDetailLapBinding)bind(component, view, R.layout.fragment_sport_detail_lap);
  }
}
