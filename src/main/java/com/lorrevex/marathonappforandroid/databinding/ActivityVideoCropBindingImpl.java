/*
 * Binds the activity_video_crop layout and wires the model's back and next actions to two click
 * listeners. mapBindings gathers the layout's views into a 12-slot array: slots 3 to 11 come from
 * the id table, and slots 0 to 2 hold the root, an ImageView and a TextView that have no id. A
 * change arrives either through setVm or through the model announcing a whole-object change.
 * Either path sets a bit in mDirtyFlags and requests a rebind; executeBindings later reads and
 * clears the bits, then attaches or removes the listeners.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityVideoCropBindingImpl extends ActivityVideoCropBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_surface, 3);
        sViewsWithIds.put(R.id.video_textureview, 4);
        sViewsWithIds.put(R.id.tv_duration, 5);
        sViewsWithIds.put(R.id.ll_list_layout, 6);
        sViewsWithIds.put(R.id.image_list, 7);
        sViewsWithIds.put(R.id.seek_bar, 8);
        sViewsWithIds.put(R.id.rl_toolbar, 9);
        sViewsWithIds.put(R.id.fl_crop_progress_bg, 10);
        sViewsWithIds.put(R.id.crop_progress, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    public OnClickListenerImpl mVmBackAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mVmNextAndroidViewViewOnClickListener;

    public ActivityVideoCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: nine id-mapped slots plus slots 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityVideoCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lorrevex.marathonappforandroid.widget.community.FanProgressBar) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (com.lorrevex.marathonappforandroid.widget.community.HorizontalListView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.lorrevex.marathonappforandroid.widget.community.VideoSliceSeekBar) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.lorrevex.marathonappforandroid.widget.community.VideoTrimFrameLayout) bindings[3]
            , (android.view.TextureView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags on these views are cleared once mapping has located them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first full bind; the all-ones value from the field initializer is replaced here
        // by 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the model changed;
                // executeBindings tests both through the mask 0x3.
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
        // 55 is the variable id this binding routes to setVm, the same id notified inside setVm;
        // any other id leaves state untouched and returns false.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.VideoCropViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.VideoCropViewModel Vm) {
        // Registers the model in observed slot 0, the single slot the constructor declared, so its
        // change events reach onFieldChange with localFieldId 0.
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
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.VideoCropViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, marks the binding dirty; notifications about
     * single properties return false and cause no rebind, because no view here reads a property.
     */
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.VideoCropViewModel Vm, int fieldId) {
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
        // Flags are copied and zeroed under the lock, so a change that lands while bindings run
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.VideoCropViewModel vm = mVm;
        OnClickListenerImpl vmBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmNextAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both locals stay null. For example, setVm(null) sets 0x1, 0x1
                // & 0x3 is nonzero, and both views get a null click listener. The cached listener
                // objects are reused across passes and only have their model swapped.
                if (vm != null) {
                    // read vm::back
                    vmBackAndroidViewViewOnClickListener = ((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmBackAndroidViewViewOnClickListener).setValue(vm);
                    // read vm::next
                    vmNextAndroidViewViewOnClickListener = ((mVmNextAndroidViewViewOnClickListener == null) ? (mVmNextAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmNextAndroidViewViewOnClickListener).setValue(vm);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmNextAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.VideoCropViewModel value;
        /**
         * Returns null instead of this when value is null, so the view gets no listener rather
         * than one that would call a null model.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.VideoCropViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The model is read at click time, so the instance last passed to setValue receives
            // the call.
            this.value.back(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.VideoCropViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.VideoCropViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same as the back listener, but it forwards the clicked view to next.
            this.value.next(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
