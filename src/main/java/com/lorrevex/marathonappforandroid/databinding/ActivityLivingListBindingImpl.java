/*
 * Binds the live list screen's layout: the root RelativeLayout and six views found by id, plus a
 * view-model variable that is stored but feeds no expression. Construction maps the views, then
 * invalidateAll sets flag 1 and requests a rebind. executeBindings later zeroes mDirtyFlags, which
 * hasPendingBindings reads. A whole-object change on the vm sets flag 0 through onFieldChange.
 * Every read and write of mDirtyFlags holds this binding's lock.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityLivingListBindingImpl extends ActivityLivingListBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Each id gets its slot in the array mapBindings fills. Slot 0 is the root, so these take 1 to
    // 6 and the array needs 7 slots.
    sViewsWithIds.put(R.id.rl_title, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.swipe_refresh, 3);
    sViewsWithIds.put(R.id.rv_livelist, 4);
    sViewsWithIds.put(R.id.exception_indicator, 5);
    sViewsWithIds.put(R.id.iv_error, 6);
  }

  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public ActivityLivingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ActivityLivingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable fields the binding may watch, matching the single case in
    // onFieldChange. The slots are passed in the order 5, 2, 6, 1, 4, 3, not in slot order.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: any earlier bits, flag 0 included, are replaced by 0x2L alone.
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
    // 55 is the binding id of the "vm" variable
    if (55 == variableId) {
      setVm((com.lorrevex.marathonappforandroid.viewmodel.LivingListViewModel) variable);
    }
    else {
      // False tells the caller that this layout has no variable with that id, and the object is
      // dropped.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.LivingListViewModel Vm) {
    // Only stores the model: no dirty flag is set and no rebind is requested.
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.LivingListViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.LivingListViewModel Vm, int fieldId) {
    // Only field id 0 sets flag 0 and returns true. Any other id returns false and leaves the
    // flags as they were.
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
    // nothing is bound from the view model; only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
    flag mapping end*/
}
