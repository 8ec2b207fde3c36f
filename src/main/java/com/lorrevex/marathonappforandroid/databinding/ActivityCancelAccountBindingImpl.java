/*
 * Connects the cancel-account layout to CancelAccountViewModel with a single click binding:
 * tapping applyCancel calls the model's applyCancel. Two dirty bits drive the work. Bit 0x1 is set
 * when the model is replaced or reports a whole-object change. Bit 0x2 is set by invalidateAll.
 * executeBindings takes and clears both under the lock, then re-points a cached listener at the
 * current model or clears it when there is none.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityCancelAccountBindingImpl extends ActivityCancelAccountBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The toolbar and web view have no binding tag, so they are found by id and placed in slots 2
    // and 3 of the four-slot array.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.webView, 3);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;
  // listeners
  public OnClickListenerImpl mVApplyCancelOnClickAndroidViewViewOnClickListener;

  public ActivityCancelAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActivityCancelAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot (0) is used, for the view model itself.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (com.lorrevex.marathonappforandroid.widget.H5WebView) bindings[3]
        );
    this.applyCancel.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The dirty mask starts as all ones, but this call replaces it with 0x2 and schedules the
    // first binding pass.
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
    // Accepts only variable id 55, the same id that setVm reports through notifyPropertyChanged;
    // any other id returns false.
    if (55 == variableId) {
      setVm((com.lorrevex.marathonappforandroid.viewmodel.CancelAccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.CancelAccountViewModel Vm) {
    // Registering slot 0 moves observation from the old view model to the new one, or drops it for
    // null.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.CancelAccountViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.CancelAccountViewModel Vm, int fieldId) {
    // Only whole-object notifications (BR._all) cause a rebind; a single-property change returns
    // false.
    if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lorrevex.marathonappforandroid.viewmodel.CancelAccountViewModel vm = mVm;
    android.view.View.OnClickListener vVApplyCancelAndroidViewViewOnClickListener = null;

    // Either bit (0x1 model, 0x2 full pass) re-reads the model. With a null model the listener
    // stays null and the button's click handler is cleared.
    if ((dirtyFlags & 0x3L) != 0) {


            if (vm != null) {
                // read vm::applyCancel
                vVApplyCancelAndroidViewViewOnClickListener = (((mVApplyCancelOnClickAndroidViewViewOnClickListener == null) ? (mVApplyCancelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVApplyCancelOnClickAndroidViewViewOnClickListener).setValue(vm));
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        this.applyCancel.setOnClickListener(vVApplyCancelAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public com.lorrevex.marathonappforandroid.viewmodel.CancelAccountViewModel value;
    @Override
    public void onClick(android.view.View arg0) {
      // Runs only while the binding passed a non-null model, because setValue returns null
      // otherwise and no listener is installed.
      value.applyCancel(arg0); 
    }

    public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.CancelAccountViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
    flag mapping end*/
}
