/*
 * Concrete binding for fragment_search_user that records pending updates as bits in mDirtyFlags,
 * guarded by synchronized blocks on this object. The constructor gathers four views, forwards the
 * indicator, list and refresh layout to the parent, and marks a full refresh. The view model comes
 * in through setVariable or its setter. onFieldChange flags bit 0x1 for a whole-object change.
 * executeBindings drops every pending bit and touches no view.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class FragmentSearchUserBindingImpl extends FragmentSearchUserBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.exception_indicator, 1);
    sViewsWithIds.put(R.id.swipe_refresh, 2);
    // mapBindings puts each tagged view at the slot given here: indicator 1, refresh layout 2,
    // user list 3, with the root at 0.
    sViewsWithIds.put(R.id.rv_users, 3);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public FragmentSearchUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are needed: the root and the three views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FragmentSearchUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts read bindings[3] for the list before bindings[2] for the refresh layout, because
    // that is the parent constructor's parameter order.
    super(bindingComponent, root, 1
        , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // After this call the flags hold 0x2, replacing the all-ones value they had during the super
    // constructor.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks bit 0x2, a full refresh outside the one mapped flag. requestRebind then schedules
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 45 is the single accepted id. For any other id, nothing is stored and false is
    // returned.
    if (45 == variableId) {
      setSearchUserViewModel((com.lorrevex.marathonappforandroid.viewmodel.FragmentSearchUserViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearchUserViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.FragmentSearchUserViewModel SearchUserViewModel) {
    // Stores the view model and nothing else. The dirty flags stay as they were.
    this.mSearchUserViewModel = SearchUserViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSearchUserViewModel((com.lorrevex.marathonappforandroid.viewmodel.FragmentSearchUserViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSearchUserViewModel(com.lorrevex.marathonappforandroid.viewmodel.FragmentSearchUserViewModel SearchUserViewModel, int fieldId) {
    // A fieldId of 0 reports that the entire view model changed. For example, flags 0x2 turn into
    // 0x3 and the method returns true. Any other fieldId is ignored with false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // All bits are cleared under the lock, ending the pending state that hasPendingBindings
      // reports.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchUserViewModel
    flag mapping end*/
}
