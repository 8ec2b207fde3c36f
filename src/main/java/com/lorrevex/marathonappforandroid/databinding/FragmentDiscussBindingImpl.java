/*
 * Supplies the concrete binding for the fragment_discuss layout. It locates six views, the root
 * and five id-only views, into the base class fields and keeps a single vm variable. Its
 * dirty-flag bookkeeping follows the base class protocol, but executeBindings writes nothing to
 * the views. All content has to be set by code that uses the public view fields.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.BR;
import com.lorrevex.marathonappforandroid.R;

public class FragmentDiscussBindingImpl extends FragmentDiscussBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The five id-only views take slots 1 to 5, and slot 0 is the root.
    sViewsWithIds.put(R.id.swipe_refresh, 1);
    sViewsWithIds.put(R.id.banner, 2);
    sViewsWithIds.put(R.id.rl_title, 3);
    sViewsWithIds.put(R.id.iv_hot_discuss, 4);
    sViewsWithIds.put(R.id.rv_content, 5);
  }

  public FragmentDiscussBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has six slots: the root plus the five ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public FragmentDiscussBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares one observable slot, which onFieldChange routes to onChangeVm.
    super(bindingComponent, root, 1
        , (com.zhpan.bannerview.BannerViewPager) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
    // The root tag served only to find it during mapping and is cleared once the field holds it.
    this.rlRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 stands for a full refresh, but executeBindings reads no bits, so it only marks
        // the binding as pending.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 55 is the only variable id accepted here. Any other id returns false and changes nothing.
    if (55 == variableId) {
      setVm((com.lorrevex.marathonappforandroid.viewmodel.DiscussFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.DiscussFragmentViewModel Vm) {
    // Only the reference is stored, with no registration or rebind request, and the getter returns
    // it.
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.DiscussFragmentViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVm(
      com.lorrevex.marathonappforandroid.viewmodel.DiscussFragmentViewModel Vm,
      int fieldId) {
    // Only BR._all notices set flag 0x1. Other property ids return false.
    if (fieldId == BR._all) {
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
      // Clears every pending bit so hasPendingBindings returns false. No view is updated.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
