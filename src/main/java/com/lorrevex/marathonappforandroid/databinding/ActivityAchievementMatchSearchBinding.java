/*
 * Gives typed access to the views of the achievement match search layout and to the search view
 * model bound to it, and provides static factories that inflate that layout or attach to a view
 * tree already built from it. Each overload without a component argument passes DataBindingUtil's
 * default component to the overload that takes one, and that overload asks ViewDataBinding to
 * inflate or bind R.layout.activity_achievement_match_search. Storing a new model and scheduling
 * the view refresh is left to the concrete subclass; the getter only reads the stored field.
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
import com.lorrevex.marathonappforandroid.viewmodel.AchievementSearchMatchViewModel;
import com.lorrevex.marathonappforandroid.widget.CustomTextInputEditText;

public abstract class ActivityAchievementMatchSearchBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextInputEditText etMatchSearch;

  @NonNull
  public final RecyclerView rvAchievementSearchSuggest;

  @NonNull
  public final TextView searchMatchCancel;

  @NonNull
  public final LinearLayout searchTitleBar;

  /**
   * Set through the subclass's setSearchViewModel, which also moves the change observer to the new
   * model and requests a rebind; assigning this field directly does neither, so the views would
   * not update.
   */
  @Bindable
  public AchievementSearchMatchViewModel mSearchViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
   * tracking; the view arguments are children of _root that have already been located, and each is
   * stored as it is.
   */
  public ActivityAchievementMatchSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextInputEditText etMatchSearch,
      RecyclerView rvAchievementSearchSuggest, TextView searchMatchCancel,
      LinearLayout searchTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMatchSearch = etMatchSearch;
    this.rvAchievementSearchSuggest = rvAchievementSearchSuggest;
    this.searchMatchCancel = searchMatchCancel;
    this.searchTitleBar = searchTitleBar;
  }

  public abstract void setSearchViewModel(@Nullable AchievementSearchMatchViewModel searchViewModel);

  @Nullable
  public AchievementSearchMatchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  @NonNull
  public static ActivityAchievementMatchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and null root is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAchievementMatchSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAchievementMatchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAchievementMatchSearchBinding>inflateInternal(inflater, R.layout.activity_achievement_match_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAchievementMatchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAchievementMatchSearchBinding>inflateInternal(inflater, R.layout.activity_achievement_match_search, null, false, component);
  }

  public static ActivityAchievementMatchSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAchievementMatchSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because the layout id picks
    // which binding class is created.
    return (ActivityAchievementMatchSearchBinding)bind(component, view, R.layout.activity_achievement_match_search);
  }
}
