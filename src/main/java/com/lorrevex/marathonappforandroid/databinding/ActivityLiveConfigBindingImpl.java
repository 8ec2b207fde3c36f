/*
 * Concrete binding for the live-config layout. The constructor maps 24 view slots, stores them and
 * calls invalidateAll to schedule the first pass. setVm registers the view model as observable
 * slot 0, marks flag 0 and requests a rebind; a whole-object change sent by the view model also
 * re-marks flag 0. executeBindings takes and clears the flags under the lock. If either the vm bit
 * or the invalidate-all bit is set, it wires the close icon to vm.closePage and tvShopCarNum to
 * vm.commit, using two cached listener objects.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityLiveConfigBindingImpl extends ActivityLiveConfigBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // ivClose and tvShopCarNum take slots 1 and 2 through the layout's binding tags, so the views
    // found only by id start at 3.
    sViewsWithIds.put(R.id.rl_title, 3);
    sViewsWithIds.put(R.id.live_name, 4);
    sViewsWithIds.put(R.id.ll_title, 5);
    sViewsWithIds.put(R.id.et_title, 6);
    sViewsWithIds.put(R.id.live_content, 7);
    sViewsWithIds.put(R.id.ll_content, 8);
    sViewsWithIds.put(R.id.et_content, 9);
    sViewsWithIds.put(R.id.live_cover, 10);
    sViewsWithIds.put(R.id.cv_cover, 11);
    sViewsWithIds.put(R.id.iv_cover, 12);
    sViewsWithIds.put(R.id.iv_clean1, 13);
    sViewsWithIds.put(R.id.live_ad, 14);
    sViewsWithIds.put(R.id.cv_ad_top, 15);
    sViewsWithIds.put(R.id.iv_ad_top, 16);
    sViewsWithIds.put(R.id.iv_clean2, 17);
    sViewsWithIds.put(R.id.cv_ad_left, 18);
    sViewsWithIds.put(R.id.iv_ad_left, 19);
    sViewsWithIds.put(R.id.iv_clean3, 20);
    sViewsWithIds.put(R.id.cv_ad_right, 21);
    sViewsWithIds.put(R.id.iv_ad_right, 22);
    sViewsWithIds.put(R.id.iv_clean4, 23);
  }

  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;
  // cached click listeners
  public OnClickListenerImpl mCommitListener;
  public OnClickListenerImpl1 mCloseListener;

  public ActivityLiveConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 is the root, the two tagged views and the 21 ids listed above (slots 3 to 23).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  public ActivityLiveConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[18]
        , (androidx.cardview.widget.CardView) bindings[21]
        , (androidx.cardview.widget.CardView) bindings[15]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[16]
        , (androidx.cardview.widget.CardView) bindings[13]
        , (androidx.cardview.widget.CardView) bindings[17]
        , (androidx.cardview.widget.CardView) bindings[20]
        , (androidx.cardview.widget.CardView) bindings[23]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // The binding tags used for mapping are cleared once the views are captured, so later getTag
    // calls on these views return null.
    this.ivClose.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvShopCarNum.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      setVm((com.lorrevex.marathonappforandroid.viewmodel.LiveConfigViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.LiveConfigViewModel Vm) {
    // Slot 0 matches the local field count of 1 given to the base constructor and the only case in
    // onFieldChange; registering here is what lets onChangeVm fire later.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that property 55, the vm variable, changed, then schedules a
    // rebind instead of binding at once.
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.LiveConfigViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.LiveConfigViewModel Vm, int fieldId) {
    // Only field id 0, a change to the whole object, marks flag 0; other property ids return false
    // because no view depends on them.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed in one locked step, so bits set by another thread during
      // this pass remain for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lorrevex.marathonappforandroid.viewmodel.LiveConfigViewModel vm = mVm;
    OnClickListenerImpl vmCommitAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 vmClosePageAndroidViewViewOnClickListener = null;

    // 0x3 is the vm bit or the invalidate-all bit. Example: right after construction the flags are
    // 0x2, so listeners are wired if a vm is already set, and otherwise both stay null.
    if ((dirtyFlags & 0x3L) != 0) {
			// With a null vm both locals stay null, so the setters below remove any listeners set
			// earlier.
			if (vm != null) {
				// read vm::closePage
				vmClosePageAndroidViewViewOnClickListener = (((mCloseListener == null) ? (mCloseListener = new OnClickListenerImpl1()) : mCloseListener).setValue(vm));
				// read vm::commit
				vmCommitAndroidViewViewOnClickListener = (((mCommitListener == null) ? (mCommitListener = new OnClickListenerImpl()) : mCommitListener).setValue(vm));
			}
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivClose.setOnClickListener(vmClosePageAndroidViewViewOnClickListener);
      // Both views are always updated together, since each depends only on vm.
      this.tvShopCarNum.setOnClickListener(vmCommitAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public com.lorrevex.marathonappforandroid.viewmodel.LiveConfigViewModel value;
    public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.LiveConfigViewModel value) {
      this.value = value;
      // Returns null for a null value, so the caller's setOnClickListener clears the listener
      // rather than installing one whose onClick would dereference null.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Calls whichever vm was last passed to setValue; the instance is shared through
      // mCommitListener across rebinds.
      this.value.commit(view); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    public com.lorrevex.marathonappforandroid.viewmodel.LiveConfigViewModel value;
    public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.LiveConfigViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Same pattern as OnClickListenerImpl, routed to closePage and shared through
      // mCloseListener.
      this.value.closePage(view); 
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
    flag mapping end*/
}
