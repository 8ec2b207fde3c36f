/*
 * Holds the view references of the fragment_user_brief layout together with its bindable
 * FragmentUserBriefViewModel, and offers static inflate and bind entry points. Each of them ends
 * in ViewDataBinding's inflateInternal or bind with that layout id, using the default binding
 * component unless one is given, while a concrete subclass supplies setVm and the actual binding
 * work.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.FragmentUserBriefViewModel;
import com.lorrevex.marathonappforandroid.widget.DotProgressBar;

public abstract class FragmentUserBriefBinding extends ViewDataBinding {
  @NonNull
  public final DotProgressBar dpMatchProgress;

  @NonNull
  public final DotProgressBar dpMedalProgress;

  @NonNull
  public final RecyclerView rvMatches;

  @NonNull
  public final RecyclerView rvMedals;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMatchEmpty;

  @NonNull
  public final TextView tvMedalEmpty;

  @NonNull
  public final TextView tvTitleMatch;

  @NonNull
  public final TextView tvTitleMedal;

  @NonNull
  public final TextView tvTitleRun;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final LinearLayout vMatches;

  @NonNull
  public final LinearLayout vMedals;

  /**
   * Read back unchanged by getVm, so it may be null before any view model is set.
   */
  @Bindable
  public FragmentUserBriefViewModel mVm;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and each view argument is stored as
   * given in its matching final field.
   */
  public FragmentUserBriefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotProgressBar dpMatchProgress, DotProgressBar dpMedalProgress, RecyclerView rvMatches,
      RecyclerView rvMedals, TextView tvDistance, TextView tvDuration, TextView tvMatchEmpty,
      TextView tvMedalEmpty, TextView tvTitleMatch, TextView tvTitleMedal, TextView tvTitleRun,
      TextView tvTotalCount, LinearLayout vMatches, LinearLayout vMedals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpMatchProgress = dpMatchProgress;
    this.dpMedalProgress = dpMedalProgress;
    this.rvMatches = rvMatches;
    this.rvMedals = rvMedals;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvMatchEmpty = tvMatchEmpty;
    this.tvMedalEmpty = tvMedalEmpty;
    this.tvTitleMatch = tvTitleMatch;
    this.tvTitleMedal = tvTitleMedal;
    this.tvTitleRun = tvTitleRun;
    this.tvTotalCount = tvTotalCount;
    this.vMatches = vMatches;
    this.vMedals = vMedals;
  }

  @Nullable
  public FragmentUserBriefViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract, so the subclass for this layout decides how a new view model is registered and
   * rebound.
   */
  public abstract void setVm(@Nullable FragmentUserBriefViewModel vm);

  @NonNull
  public static FragmentUserBriefBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root view is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads pass R.layout.fragment_user_brief, so the returned binding always
    // matches this layout.
    return ViewDataBinding.<FragmentUserBriefBinding>inflateInternal(inflater, R.layout.fragment_user_brief, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is never attached.
    return ViewDataBinding.<FragmentUserBriefBinding>inflateInternal(inflater, R.layout.fragment_user_brief, null, false, component);
  }

  public static FragmentUserBriefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBriefBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is fragment_user_brief.
    return (FragmentUserBriefBinding)bind(component, view, R.layout.fragment_user_brief);
  }
}
