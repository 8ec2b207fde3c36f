/*
 * Binds the indoor pie chart layout. The layout has only two mapped views, the pie chart in slot 1
 * and the root RelativeLayout in slot 0, which becomes rlRoot. The constructor passes them up,
 * then calls invalidateAll to set flag 1 and request a rebind. executeBindings only clears the
 * mask, because no view expression reads the view model, and setVm or setVariable store the model
 * without marking anything dirty.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class FragmentSportDetailIndoorBindingImpl extends FragmentSportDetailIndoorBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // pie_chart takes slot 1, because slot 0 is the root, so the second constructor reads it as
    // bindings[1].
    sViewsWithIds.put(R.id.pie_chart, 1);
  }

  public FragmentSportDetailIndoorBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root plus pie_chart. Adding an id to the table needs this raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentSportDetailIndoorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 reserves the vm as local field 0. The PieChart comes from slot 1 and the root layout
    // from slot 0.
    super(bindingComponent, root, 1
        , (com.github.mikephil.charting.charts.PieChart) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // rlRoot is the root view, so its tag is cleared before setRootTag links root to this binding.
    this.rlRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask with 0x2, so the all-ones start value is dropped.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means bindings are owed. executeBindings is what clears them.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only id 55 sets the model. Other ids return false, and a value of the wrong type throws in
    // the cast.
    boolean variableSet = true;
    // 55: id of the vm variable
    if (55 == variableId) {
      setVm((com.lorrevex.marathonappforandroid.viewmodel.SportDetailIndoorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SportDetailIndoorViewModel Vm) {
    // Stores the reference only. No flag is set and no rebind is requested.
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the single vm slot. Other ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.SportDetailIndoorViewModel) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeVm(
      com.lorrevex.marathonappforandroid.viewmodel.SportDetailIndoorViewModel Vm,
      int fieldId) {
    // 0: the whole object changed
    if (fieldId == 0) {
      synchronized(this) {
          // fieldId 0, a whole-object change, sets bit 0 (0x1). A single-property change returns
          // false.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing to evaluate, so this only resets the flags.
      mDirtyFlags = 0;
    }
  }

  /**
   * Bit 0 is the vm and bit 1 the full invalidate. The all-ones start value becomes 0x2 in the
   * constructor's invalidateAll.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
  flag mapping end*/
}
