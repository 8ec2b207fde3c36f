/*
 * Binds the heart rate chart layout. Its id table puts the chart holder, chart and two text views
 * in slots 1 to 4, and slot 0, the root RelativeLayout, becomes rlRoot. After passing the views
 * up, the constructor calls invalidateAll, so flag 1 is set and a rebind is requested.
 * executeBindings only clears the mask, since no view expression reads the view model, and storing
 * a model through setVm marks nothing dirty.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class FragmentSportDetailHrBindingImpl extends FragmentSportDetailHrBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must agree with the bindings indexes read in the second constructor. For
    // example, tv_time is 4 and is read as bindings[4].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_chart, 1);
    sViewsWithIds.put(R.id.line_chart, 2);
    sViewsWithIds.put(R.id.tv_some_times, 3);
    sViewsWithIds.put(R.id.tv_time, 4);
  }

  public FragmentSportDetailHrBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FragmentSportDetailHrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Unlike the altitude layout, the text views follow slot order here: bindings[3]
    // (tv_some_times) becomes tvSomeTimes and bindings[4] (tv_time) becomes tvTime.
    super(bindingComponent, root, 1
        , (com.github.mikephil.charting.charts.LineChart) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // rlRoot is slot 0, the root itself, so its tag is cleared before setRootTag ties root to this
    // binding.
    this.rlRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the whole mask with 0x2, dropping the all-ones start value.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero means bindings are still owed, until executeBindings zeroes the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts only id 55 and returns false for any other id. A value of the wrong type throws in
    // the cast.
    boolean variableSet = true;
    // 55: id of the vm variable
    if (55 == variableId) {
      setVm((com.lorrevex.marathonappforandroid.viewmodel.SportDetailHrViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SportDetailHrViewModel Vm) {
    // Only keeps the reference. Neither a flag nor a rebind request follows.
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the one vm slot counted in the constructor. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.SportDetailHrViewModel) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeVm(
      com.lorrevex.marathonappforandroid.viewmodel.SportDetailHrViewModel Vm, int fieldId) {
    // 0: the whole object changed
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0 (0x1) is set only for fieldId 0, a whole-object change. A single-property change
          // returns false.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions bound, this only clears the flags.
      mDirtyFlags = 0;
    }
  }

  /**
   * Bit 0 is the vm and bit 1 the full invalidate. The constructor's invalidateAll replaces the
   * all-ones start value with 0x2.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
  flag mapping end*/
}
