/*
 * Binds the expert ranking list layout: it locates the refresh layout, content list and exception
 * indicator and keeps a RankingListExpertViewModel reference. The constructor maps four view
 * slots, passes the widgets to the parent, then marks the binding dirty and requests a rebind.
 * Field changes on the model set a dirty bit, and executeBindings only clears the bits, so no
 * widget is written from the model here.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.RankingListExpertViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public class FragmentRankingListExpertBindingImpl extends FragmentRankingListExpertBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The id map sets the slots: swipe_refresh in 1, rv_content in 2 and exception_indicator in 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh, 1);
    sViewsWithIds.put(R.id.rv_content, 2);
    sViewsWithIds.put(R.id.exception_indicator, 3);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  /**
   * All bits set, so a new instance reports pending bindings until the first pass.
   */
  public long mDirtyFlags = -1L;

  public FragmentRankingListExpertBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fills 4 slots: the root layout plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FragmentRankingListExpertBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local observable, slot 0, the view model; the widget arguments are taken from slots 3, 2
    // and 1 in the parent's constructor order.
    super(bindingComponent, root, 1
        , (DataExceptionIndicator) bindings[3]
        , (RecyclerView) bindings[2]
        , (SmartRefreshLayout) bindings[1]
        );
    // Clears the root view's layout tag once the view is held in mboundView0.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation bit and overwrites any pending bits.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, including the initial all-ones value.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 55 is the vm variable id; other ids return false.
    if (55 == variableId) {
      setVm((RankingListExpertViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable RankingListExpertViewModel Vm) {
    // Only keeps the reference: no observer, dirty bit or rebind follows.
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((RankingListExpertViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * A fieldId of 0 sets bit 0x1 and reports the change as handled.
   */
  public final boolean onChangeVm(RankingListExpertViewModel Vm, int fieldId) {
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
      // Resets all bits without touching any view.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
  flag mapping end*/
}
