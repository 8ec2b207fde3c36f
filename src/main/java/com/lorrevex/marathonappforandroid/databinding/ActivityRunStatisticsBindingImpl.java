/*
 * Drives the run-statistics screen from a RunStatisticsViewModel. The model's title text goes into
 * tvTitle, and four views get click listeners that call back, share, showMonthly and showYearly on
 * the model. Setting the model, or a change to it or to its observable title, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings copies and clears those bits under a lock,
 * then uses masks to pick which views to update. The listener objects are created when first
 * needed, cached in fields and re-pointed at the current model on each pass, so a pass with a null
 * model removes the listeners instead of leaving the old ones.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityRunStatisticsBindingImpl extends ActivityRunStatisticsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; id-only views take slots 6 to 11, after slots 0 to 5, which hold
        // the tagged views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exception_indicator, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.v_types, 8);
        sViewsWithIds.put(R.id.v_content, 9);
        sViewsWithIds.put(R.id.vp_monthly, 10);
        sViewsWithIds.put(R.id.vp_yearly, 11);
    }
    // listeners
    public OnClickListenerImpl1 mVmBackAndroidViewViewOnClickListener;
    /**
     * Listener objects are reused across rebinds; executeBindings allocates one only while its
     * field is still null.
     */
    public OnClickListenerImpl3 mVmShareAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mVmShowMonthlyAndroidViewViewOnClickListener;
    public OnClickListenerImpl mVmShowYearlyAndroidViewViewOnClickListener;

    public ActivityRunStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12-entry array must cover every slot index used in sViewsWithIds and in the
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityRunStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots: slot 0 watches vm.title and slot 1 watches the view model itself.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (com.lorrevex.marathonappforandroid.widget.SafeViewPager) bindings[10]
            , (com.lorrevex.marathonappforandroid.widget.SafeViewPager) bindings[11]
            );
        this.btnBack.setTag(null);
        this.btnShare.setTag(null);
        this.tvMonthly.setTag(null);
        this.tvTitle.setTag(null);
        this.tvYearly.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the title and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full-invalidation bit, and it lies in both masks 0x7 and 0x6,
                // so the title and all four listeners are applied.
                mDirtyFlags = 0x4L;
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
        // No included bindings, so only this binding's own bits count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is this layout's id for vm; any other id returns false.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsViewModel Vm) {
        // Moves observer slot 1 to the new model, so its changes reach onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 lies in both masks, so a new model re-reads the title and rewires all four
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered in executeBindings with vm.title, so the object arriving
                // here is that ObservableField.
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // ObservableField.set reports fieldId 0, so a new title sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is inside mask 0x7 but not 0x6, so a title change alone updates the text
                    // and leaves the listeners untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means changes made during this pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsViewModel vm = mVm;
        android.view.View.OnClickListener vmShowYearlyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmShareAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmShowMonthlyAndroidViewViewOnClickListener = null;

        // Entered for a title change, a model change or full invalidation; for example, dirtyFlags
        // 0x1 gives 0x1 & 0x7 = 0x1, so the title is re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                // Re-registering on each pass keeps slot 0 on whatever field the current model
                // holds, and a null value drops the observer from the previous field.
                updateRegistration(0, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
        }
        // Entered only for a model change or full invalidation; a title-only pass with 0x1 gives
        // 0x1 & 0x6 = 0, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (vm != null) {
                    // read vm::showYearly
                    vmShowYearlyAndroidViewViewOnClickListener = (((mVmShowYearlyAndroidViewViewOnClickListener == null) ? (mVmShowYearlyAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShowYearlyAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::back
                    vmBackAndroidViewViewOnClickListener = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::share
                    vmShareAndroidViewViewOnClickListener = (((mVmShareAndroidViewViewOnClickListener == null) ? (mVmShareAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmShareAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::showMonthly
                    vmShowMonthlyAndroidViewViewOnClickListener = (((mVmShowMonthlyAndroidViewViewOnClickListener == null) ? (mVmShowMonthlyAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmShowMonthlyAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // With a null model the locals stay null, so the views lose their listeners and clicks are
        // not sent to a model that is no longer bound.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnBack.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.btnShare.setOnClickListener(vmShareAndroidViewViewOnClickListener);
            this.tvMonthly.setOnClickListener(vmShowMonthlyAndroidViewViewOnClickListener);
            this.tvYearly.setOnClickListener(vmShowYearlyAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // vmTitleGet stays null when vm or its title field is null, and that null is passed to
            // the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsViewModel value;
        /**
         * The model is stored either way, but a null model returns null, so the caller attaches no
         * listener.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever model the last setValue stored, so swapping the model redirects
            // clicks without creating a new listener.
            this.value.showYearly(arg0); 
        }
    }
    /**
     * Same reuse pattern as OnClickListenerImpl; dispatches clicks to back.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    /**
     * Same reuse pattern; dispatches clicks to showMonthly.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showMonthly(arg0); 
        }
    }
    /**
     * Same reuse pattern; dispatches clicks to share.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.share(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
