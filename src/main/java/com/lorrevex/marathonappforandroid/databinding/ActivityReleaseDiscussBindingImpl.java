/*
 * Binds a ReleaseDiscussViewModel to the release-discussion layout. setVm, or setVariable, stores
 * the view model, sets a dirty bit under a lock on this object and requests a rebind.
 * executeBindings then connects the back image and the publish text to click listeners that
 * forward to the view model's onBack and publish methods. mDirtyFlags holds the pending state: bit
 * 0x1 means the view model changed and bit 0x2 forces a full pass. The two listener objects are
 * created on first use and kept afterwards, and each rebind only swaps the view model they call.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.ReleaseDiscussViewModel;

public class ActivityReleaseDiscussBindingImpl extends ActivityReleaseDiscussBinding  {

    /**
     * No layouts are included here, so this stays null.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots in the bindings array: the
        // toolbar at index 3 and the publish content editor at index 4, matching the casts in the
        // three-argument constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.et_publish_content, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public OnClickListenerImpl mVmPublishAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mVmOnBackAndroidViewViewOnClickListener;

    public ActivityReleaseDiscussBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array; slots 3 and 4 come from sViewsWithIds, and slots 0 to
        // 2 hold the views whose tags the next constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityReleaseDiscussBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the view model, is ever
        // registered, in setVm.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.lorrevex.marathonappforandroid.widget.spedittext.SpEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The layout tags only serve to locate views during mapBindings, so each is cleared once
        // its view is stored; setRootTag then links the root view to this binding.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPublish.setTag(null);
        setRootTag(root);
        // Marks a full pass so that the first executeBindings sets the listeners even before any
        // view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x2 alone is enough because executeBindings tests
                // mask 0x3, which covers both bits.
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
        // Only variable id 55 is accepted; any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (55 == variableId) {
            setVm((ReleaseDiscussViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ReleaseDiscussViewModel Vm) {
        // Observes the new view model in local slot 0, so its change notifications arrive through
        // onFieldChange.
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
                return onVmChanged((ReleaseDiscussViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the view model dirty; any other field id returns false and schedules no
     * rebind.
     */
    public final boolean onVmChanged(ReleaseDiscussViewModel Vm, int fieldId) {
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
            // Flags are copied and cleared inside the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReleaseDiscussViewModel Vm = mVm;
        OnClickListenerImpl vmPublishAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmOnBackAndroidViewViewOnClickListener = null;

        // Mask 0x3 is the view-model bit plus the full-pass bit. With a null view model both
        // listeners stay null, so the calls below remove the click handlers from the views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Vm != null) {
                    // read Vm.publish(_internalCallbackAndroidViewViewOnClickListener)
                    vmPublishAndroidViewViewOnClickListener = (((mVmPublishAndroidViewViewOnClickListener == null) ? (mVmPublishAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmPublishAndroidViewViewOnClickListener).setValue(Vm));
                    // read Vm.onBack(_internalCallbackAndroidViewViewOnClickListener)
                    vmOnBackAndroidViewViewOnClickListener = (((mVmOnBackAndroidViewViewOnClickListener == null) ? (mVmOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnBackAndroidViewViewOnClickListener).setValue(Vm));
                }
            this.btnBack.setOnClickListener(vmOnBackAndroidViewViewOnClickListener);
            this.tvPublish.setOnClickListener(vmPublishAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ReleaseDiscussViewModel value;
        /**
         * Returns null when the view model is null, so the view gets no listener; otherwise it
         * returns this same instance with its target replaced.
         */
        public OnClickListenerImpl setValue(ReleaseDiscussViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's publish method.
            this.value.publish(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public ReleaseDiscussViewModel value;
        public OnClickListenerImpl1 setValue(ReleaseDiscussViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
