/*
 * Concrete binding for fragment_search_moment that keeps dirty state in the mDirtyFlags bit set
 * under a lock on this object. Construction collects four views into an array, passes the three
 * children to the parent in its parameter order and schedules a rebind. The mVm variable enters
 * through setVariable or setVm. A whole-object change reported on it sets bit 0x1. executeBindings
 * then clears all bits without changing any view.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class FragmentSearchMomentBindingImpl extends FragmentSearchMomentBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.exception_indicator, 1);
    sViewsWithIds.put(R.id.swipe_refresh, 2);
    // Slot numbers index the array that mapBindings fills: 1 is the indicator, 2 the refresh
    // layout, 3 the recycler view, and slot 0 holds the root.
    sViewsWithIds.put(R.id.rv_content, 3);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public FragmentSearchMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 4: the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FragmentSearchMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[3] comes before bindings[2] because the parent constructor takes the recycler view
    // before the refresh layout.
    super(bindingComponent, root, 1
        , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x2 and asks for a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 sits above the single mapped bit 0x1 and marks a full refresh. hasPendingBindings
        // reports true while it is set.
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
    // 55 is the only variable id handled here. Any other id returns false so the caller knows it
    // was not applied.
    if (55 == variableId) {
      setVm((com.lorrevex.marathonappforandroid.viewmodel.SearchMomentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SearchMomentViewModel Vm) {
    // Only records the reference. It neither marks a flag nor requests a rebind.
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.SearchMomentViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.SearchMomentViewModel Vm, int fieldId) {
    // Only fieldId 0, a whole-object change, counts. For example, 0x2 becomes 0x3 and true is
    // returned. Other field ids return false with the flags unchanged.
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
      // Zeroing the flags is all this does, so afterwards hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
    flag mapping end*/
}
