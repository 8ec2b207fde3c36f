/*
 * Performs the same binding as ActivityLiveRoomBindingImpl for the land variant of the live room
 * layout. It uses an identical slot map, passes the same eight views to ActivityLiveRoomBinding,
 * and has the same single click binding from ivSend to the LiveRoomViewModel's sendMessage. setVm
 * and the view model's notifications set bits in mDirtyFlags and request a rebind. executeBindings
 * consumes those bits to attach or clear the listener.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.LiveRoomViewModel;

public class ActivityLiveRoomBindingLandImpl extends ActivityLiveRoomBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surf_content, 2);
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.rl_edtext, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.rl_text, 6);
        sViewsWithIds.put(R.id.et_content, 7);
    }
    public OnClickListenerImpl mVmSendMessageAndroidViewViewOnClickListener;

    public ActivityLiveRoomBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must be larger than 7, the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityLiveRoomBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.SurfaceView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The tags on ivSend and the root are cleared after the views are captured; setRootTag
        // then marks the root with this binding.
        this.ivSend.setTag(null);
        this.rlParentContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It is assigned rather than ORed, and the 0x3 test
                // in executeBindings makes it trigger the same work as a vm change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, as sIncludes is null and there are no included
            // layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55: id of the "vm" variable
        if (55 == variableId) {
            setVm((LiveRoomViewModel) variable);
        }
        else {
            // Unknown ids return false with no side effects, which tells the caller this binding
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LiveRoomViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its vm variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public LiveRoomViewModel value;
        public OnClickListenerImpl setValue(LiveRoomViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendMessage(arg0); 
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((LiveRoomViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(LiveRoomViewModel Model, int fieldId) {
        // Only field id 0 sets the vm bit. Notifications for other properties return false and
        // cause no rebind.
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
            dirtyFlags = mDirtyFlags;
            // The pending flags are consumed here, so hasPendingBindings reports false until
            // another change arrives.
            mDirtyFlags = 0;
        }
        LiveRoomViewModel vm = mVm;
        android.view.View.OnClickListener vmSendMessageAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null vm the listener stays null. The cached OnClickListenerImpl is kept
                // and reused once a view model is set.
                if (vm != null) {
                    // read vm::sendMessage
                    vmSendMessageAndroidViewViewOnClickListener = (((mVmSendMessageAndroidViewViewOnClickListener == null) ? (mVmSendMessageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmSendMessageAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on the first pass and after each setVm or field-0 notification, so the listener
            // follows the current mVm.
            this.ivSend.setOnClickListener(vmSendMessageAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
