/*
 * Binds the fragment_pb layout to a RunPbViewModel: the model's title text goes to tvName, its
 * detail text to tvDetail and its close method to the click listener on ivClose. The model and its
 * two ObservableField values are watched through three local slots, and each change sets one bit
 * in mDirtyFlags and schedules a rebind. executeBindings snapshots and clears those bits, then
 * updates only the views whose masks overlap the changed bits. A reusable listener object carries
 * the current model into click handling.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.RunPbViewModel;

public class FragmentPbBindingImpl extends FragmentPbBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only iv_pb and iv_image_pb need an id lookup, landing in slots 4 and 5; slots 1 to 3 hold
    // the views the layout tags for binding expressions.
    sViewsWithIds.put(R.id.iv_pb, 4);
    sViewsWithIds.put(R.id.iv_image_pb, 5);
  }

  // cached click listener for vm::close
  public OnClickListenerImpl mVmCloseAndroidViewViewOnClickListener;

  public FragmentPbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fills 6 slots: root, close icon, detail text, name text, and the two image views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentPbBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local observables are tracked: slot 0 is vm.title, slot 1 is vm.detail and slot 2 is
    // vm itself.
    super(bindingComponent, root, 3
        , (ImageView) bindings[1]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (RelativeLayout) bindings[0]
        );
    this.ivClose.setTag(null);
    this.tvDetail.setTag(null);
    this.tvName.setTag(null);
    this.vRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 is included in every mask that executeBindings tests, so one full invalidation
      // refreshes the text, detail and click listener together.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 55 is the id shared by the vm variable and the notifyPropertyChanged call below.
    if (55 == variableId) {
      setVm((RunPbViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable RunPbViewModel Vm) {
    // Registers the new model in slot 2 so its property changes reach onChangeVm; passing a
    // different model moves the registration to it.
    updateRegistration(2, Vm);
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x4 feeds masks 0xd, 0xe and 0xc, so a new model recomputes title, detail and the
      // listener.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmTitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeVmDetail((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeVm((RunPbViewModel) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeVmTitle(ObservableField<String> VmTitle,
      int fieldId) {
    // A fieldId of 0 means the field's value changed, so bit 0x1 is set and only the name text is
    // refreshed on the next pass.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmDetail(ObservableField<String> VmDetail,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVm(RunPbViewModel Vm, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under one lock, so a change arriving while views are
      // written sets fresh bits and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String vmTitleGet = null;
    String vmDetailGet = null;
    OnClickListenerImpl vmCloseAndroidViewViewOnClickListener = null;
    RunPbViewModel vm = mVm;
    ObservableField<String> vmDetail = null;
    ObservableField<String> vmTitle = null;

    // 0xf covers all four flags; with none set nothing is read from the model.
    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is title 0x1, vm 0x4 and full 0x8. For example a title change sets only 0x1: 0x1 &
        // 0xd is nonzero so tvName updates, while 0x1 & 0xe and 0x1 & 0xc are zero so detail and
        // the listener stay as they are.
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                // read vm.title
                vmTitle = vm.title;
            }
            // Moves the slot 0 observer to the current title field; with a null model vmTitle is
            // null and vmTitleGet stays null.
            updateRegistration(0, vmTitle);
            if (vmTitle != null) {
                // read vm.title.get()
                vmTitleGet = vmTitle.get();
            }
        }
        // 0xe is detail 0x2, vm 0x4 and full 0x8, mirroring the title branch for the detail field
        // in slot 1.
        if ((dirtyFlags & 0xeL) != 0) {
            if (vm != null) {
                // read vm.detail
                vmDetail = vm.detail;
            }
            updateRegistration(1, vmDetail);
            if (vmDetail != null) {
                // read vm.detail.get()
                vmDetailGet = vmDetail.get();
            }
        }
        // 0xc is vm 0x4 and full 0x8; field changes alone never rebuild the listener.
        if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm::close
                    vmCloseAndroidViewViewOnClickListener = (((mVmCloseAndroidViewViewOnClickListener == null) ? (mVmCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmCloseAndroidViewViewOnClickListener).setValue(vm));
                }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // A null listener removes the click handler from ivClose, as happens when vm is null.
      this.ivClose.setOnClickListener(vmCloseAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.tvDetail, vmDetailGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.tvName, vmTitleGet);
    }
  }

  /**
   * Forwards clicks to the model it holds, so one instance can serve successive models.
   */
  public static class OnClickListenerImpl implements View.OnClickListener{
    public RunPbViewModel value;
    public OnClickListenerImpl setValue(RunPbViewModel value) {
      this.value = value;
      // Returns null for a null model so the caller installs no listener rather than one holding a
      // null model.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Passes the clicked view to the model's close method.
      this.value.close(arg0); 
    }
  }

  /**
   * Starts with all bits set, so the first executeBindings takes every branch.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.title
      flag 1 (0x2L): vm.detail
      flag 2 (0x4L): vm
      flag 3 (0x8L): null
  flag mapping end*/
}
