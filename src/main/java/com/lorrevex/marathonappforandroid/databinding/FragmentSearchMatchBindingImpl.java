/*
 * Concrete binding for fragment_search_match that records pending work as bits in mDirtyFlags,
 * always read and written under this object's lock. The constructor maps the tagged views into a
 * three-slot array, hands the two child views to the parent and marks the binding dirty.
 * setVariable routes one variable id to the view-model setter. onFieldChange sets bit 0x1 when the
 * view model reports a whole-object change. executeBindings clears every bit but writes nothing to
 * any view.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class FragmentSearchMatchBindingImpl extends FragmentSearchMatchBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Each id is paired with its slot in the array that mapBindings fills. Slot 0 is the root, so
    // the recycler view lands at 1 and the indicator at 2, matching the casts in the second
    // constructor.
    sViewsWithIds.put(R.id.search_match_recycler_view, 1);
    sViewsWithIds.put(R.id.exception_indicator, 2);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public FragmentSearchMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 3: the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public FragmentSearchMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count passed to the base class, which matches the single flag
    // mapping for the view model.
    super(bindingComponent, root, 1
        , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag the root view carried. setRootTag then stores this binding on the root, so it
    // can be looked up from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the all-ones initializer of mDirtyFlags, so right after construction the flags
    // equal 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 lies outside the only mapped flag (0x1), so it means "refresh everything." For
        // example, flags become 0x2 and hasPendingBindings returns true until executeBindings
        // runs.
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
    // Only variable id 44 is accepted. Any other id, including a null variable for another id,
    // leaves the state unchanged and returns false.
    if (44 == variableId) {
      setSearchMatchViewModel((com.lorrevex.marathonappforandroid.viewmodel.FragmentSearchMatchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearchMatchViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.FragmentSearchMatchViewModel SearchMatchViewModel) {
    // Assigns the field only. No dirty bit is set and no rebind is requested here.
    this.mSearchMatchViewModel = SearchMatchViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSearchMatchViewModel((com.lorrevex.marathonappforandroid.viewmodel.FragmentSearchMatchViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSearchMatchViewModel(com.lorrevex.marathonappforandroid.viewmodel.FragmentSearchMatchViewModel SearchMatchViewModel, int fieldId) {
    // A fieldId of 0 signals that the whole object changed. Starting from 0x2, the flags become
    // 0x3 and true is returned. Any other fieldId returns false and leaves the flags as they were.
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
      // Resets every bit, so hasPendingBindings stays false until invalidateAll or a view-model
      // change sets a bit again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchMatchViewModel
    flag mapping end*/
}
