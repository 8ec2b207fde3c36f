/*
 * Binds activity_video_preview to a VideoPreviewViewModel. It wires pictureLeftBack, ivPlay and
 * tvNext to the model's back, play and next methods, and shows or hides ivPlay and tvNext from the
 * showPause and showNext ObservableBoolean values. It watches three observables (showNext in slot
 * 0, the model in slot 1, showPause in slot 2), and each sets its own bit in mDirtyFlags, with 0x8
 * marking a full invalidation. executeBindings takes and clears the bits and updates only the view
 * properties whose inputs are dirty. It re-registers each boolean whenever it is read again, so
 * replacing the model moves those watchers to the new model's fields.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityVideoPreviewBindingImpl extends ActivityVideoPreviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only video_view needs an id lookup, at slot 4. Slots 0 to 3 are found by mapBindings
        // without entries here, and the constructor clears those four views' tags.
        sViewsWithIds.put(R.id.video_view, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // variables
    public OnClickListenerImpl mVmBackAndroidViewViewOnClickListener;
    /**
     * These listener fields are null until executeBindings first runs with a model. After that the
     * same objects are reused, with only their model swapped.
     */
    public OnClickListenerImpl1 mVmPlayAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mVmNextAndroidViewViewOnClickListener;

    public ActivityVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds five slots, 0 to 4, which covers the highest index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the observable slot count, matching the three cases in onFieldChange. mboundView0
        // at slot 0 has no field in the parent class and is kept only here.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.lorrevex.marathonappforandroid.widget.VideoControlView) bindings[4]
            );
        this.ivPlay.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pictureLeftBack.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is contained in all three masks 0xb, 0xa and 0xe, so this forces every
                // block of executeBindings to run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones initial value before
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 is accepted; any other id returns false so the caller knows this
        // layout lacks it.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.VideoPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.VideoPreviewViewModel Vm) {
        // Slot 1 tracks the model itself. The showNext and showPause registrations in slots 0 and
        // 2 are moved later, when executeBindings reads the new model's fields.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 lies in all three masks 0xb, 0xa and 0xe, so a new model refreshes both
            // visibilities and all three listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot; any slot outside 0 to 2 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowNext((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.VideoPreviewViewModel) object, fieldId);
            case 2 :
                return onChangeVmShowPause((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmShowNext(androidx.databinding.ObservableBoolean VmShowNext, int fieldId) {
        // A showNext change sets only 0x1. Of the masks, only 0xb contains it, so just tvNext's
        // visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.VideoPreviewViewModel Vm, int fieldId) {
        // Only field id 0 on the model dirties bit 0x2; other field ids return false and cause no
        // rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmShowPause(androidx.databinding.ObservableBoolean VmShowPause, int fieldId) {
        // A showPause change sets only 0x4, which only 0xe contains, so just ivPlay's visibility
        // is recomputed.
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
        int vmShowPauseAndroidViewVisibi = 0;
        int vmShowNextAndroidViewVisibili = 0;
        androidx.databinding.ObservableBoolean vmShowNext = null;
        com.lorrevex.marathonappforandroid.viewmodel.VideoPreviewViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmShowPause = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so bits set by another
            // thread mid-pass carry over to the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmBackAndroidViewViewOnClickListener = null;
        boolean vmShowPauseGet = false;
        boolean vmShowNextGet = false;
        android.view.View.OnClickListener vmPlayAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmNextAndroidViewViewOnClickListener = null;

        // 0xf covers all four defined bits; with none of them set, nothing below computes new
        // values.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is showNext (0x1), the model (0x2) and full invalidation (0x8) combined.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm.showNext
                        vmShowNext = vm.getShowNext();
                    }
                    // Registering whatever was read, even null, replaces the previous showNext
                    // watcher. An old model's boolean then no longer triggers rebinds.
                    updateRegistration(0, vmShowNext);


                    // With a null model or a null showNext, vmShowNextGet stays false and tvNext
                    // becomes GONE.
                    if (vmShowNext != null) {
                        // read vm.showNext.get()
                        vmShowNextGet = vmShowNext.get();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmShowNextGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read vm.showNext.get() ? View.VISIBLE : View.GONE
                vmShowNextAndroidViewVisibili = ((vmShowNextGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xa is the model plus full invalidation; a change to either boolean alone does not
            // touch the listeners.
            if (((dirtyFlags & 0xaL) != 0)) {
                    // With a null model the three listener locals stay null, and the
                    // setOnClickListener calls below clear the listeners.
                    if (vm != null) {
                        // read vm::back
                        vmBackAndroidViewViewOnClickListener = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::play
                        vmPlayAndroidViewViewOnClickListener = (((mVmPlayAndroidViewViewOnClickListener == null) ? (mVmPlayAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmPlayAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::next
                        vmNextAndroidViewViewOnClickListener = (((mVmNextAndroidViewViewOnClickListener == null) ? (mVmNextAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmNextAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // 0xe is the model (0x2), showPause (0x4) and full invalidation (0x8) combined.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.showPause
                        vmShowPause = vm.getShowPause();
                    }
                    // Re-registering slot 2 with the value just read keeps rebinds tied to the
                    // current model's showPause only.
                    updateRegistration(2, vmShowPause);


                    // With a null model or a null showPause, vmShowPauseGet stays false and ivPlay
                    // becomes GONE.
                    if (vmShowPause != null) {
                        // read vm.showPause.get()
                        vmShowPauseGet = vmShowPause.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmShowPauseGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read vm.showPause.get() ? View.VISIBLE : View.GONE
                vmShowPauseAndroidViewVisibi = ((vmShowPauseGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are updated in the same mask groups the values were computed in, so a view is
        // touched only when its input changed. For example, flags of 0x4 skip this block and the
        // tvNext one and only set ivPlay's visibility.
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivPlay.setOnClickListener(vmPlayAndroidViewViewOnClickListener);
            this.pictureLeftBack.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(vmNextAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // ivPlay is VISIBLE only when showPause is true; otherwise it is GONE.
            this.ivPlay.setVisibility(vmShowPauseAndroidViewVisibi);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.tvNext.setVisibility(vmShowNextAndroidViewVisibili);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.VideoPreviewViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.VideoPreviewViewModel value) {
            this.value = value;
            // Returns null for a null model, so the result can be handed straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to back on the model stored by setValue.
            this.value.back(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.VideoPreviewViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.VideoPreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to play on the stored model.
            this.value.play(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.VideoPreviewViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.VideoPreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to next on the stored model.
            this.value.next(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showNext
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.showPause
        flag 3 (0x8L): null
    flag mapping end*/
}
