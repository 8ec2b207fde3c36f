/*
 * Binds a chat-room image preview screen to its view model, and its one binding wires the back
 * icon's click to the view model's back method. The constructor gathers the layout's views into an
 * array, hands them to the superclass and calls invalidateAll. setVm and view-model change events
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * and, if either bit is set, attaches a reused OnClickListenerImpl to ivBack. Every read or write
 * of mDirtyFlags happens inside synchronized(this), so flag updates and the bind pass don't
 * interleave.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityChatRoomPreviewBindingImpl extends ActivityChatRoomPreviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only img is looked up by id, and it lands in slot 2 of the array that mapBindings fills,
        // which the second constructor casts to ImageView.
        sViewsWithIds.put(R.id.img, 2);
    }
    // variables
    public com.lorrevex.marathonappforandroid.databinding.ActivityChatRoomPreviewBindingImpl.OnClickListenerImpl mVmBackAndroidViewViewOnClickListener;

    public ActivityChatRoomPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size, covering slots 0 to 2 that the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityChatRoomPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, and slot 0 holds the view model registered in
        // setVm.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.ivBack.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind pass sets ivBack's listener even if setVm is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR, and 0x2 is the bit that the 0x3 mask in
                // executeBindings matches without any view-model change.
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
        // 55 is the id that setVm passes to notifyPropertyChanged, and any other id returns false
        // to tell the caller this layout has no such variable.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.ChatRoomImagePreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ChatRoomImagePreviewViewModel Vm) {
        // Registers the model in observable slot 0 so its change events reach onFieldChange with
        // localFieldId 0, and a new model or null takes that slot's place.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        // This only schedules executeBindings, and the views change on that later pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmChanged((com.lorrevex.marathonappforandroid.viewmodel.ChatRoomImagePreviewViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onVmChanged(com.lorrevex.marathonappforandroid.viewmodel.ChatRoomImagePreviewViewModel Vm, int fieldId) {
        // Only fieldId 0 sets the view-model bit, while other property ids return false and cause
        // no rebind, since the back listener reads no single property.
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
        // Copies and zeroes the flags under the lock, so a change that arrives during the pass
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.ChatRoomImagePreviewViewModel vm = mVm;
        android.view.View.OnClickListener vmBackAndroidViewViewOnClickListener = null;

        // 0x3 is the view-model bit or the invalidateAll bit, and with vm null the listener stays
        // null, so ivBack loses any earlier click listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm::back
                    vmBackAndroidViewViewOnClickListener = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(vmBackAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.ChatRoomImagePreviewViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            value.back(arg0); 
        }
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.ChatRoomImagePreviewViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller's expression yields no listener rather
            // than one holding null.
            return value == null ? null : this;
        }
    }
}
