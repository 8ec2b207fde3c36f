/*
 * Binds a ProTrainingCreateViewModel to a wizard screen. It wires three click listeners to the
 * view model, sets the action button text from vm.actionText, and shows or hides a container from
 * vm.showPrevious. Changes arrive through setVm, or through onFieldChange from the three
 * registered observables. Each change sets a bit in mDirtyFlags and requests a rebind, and
 * executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed. The bits are 0x1 showPrevious, 0x2 the view model, 0x4 actionText and 0x8 everything,
 * and every access to mDirtyFlags synchronizes on this binding.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.ProTrainingCreateViewModel;

public class ActivityProTrainingCreateBindingImpl extends ActivityProTrainingCreateBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places the views that have ids but no binding expressions in slots 5 to 8 of the
        // bindings array that mapBindings fills; slots 0 to 4 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.vp_wizard, 7);
        sViewsWithIds.put(R.id.v_action, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    // cached click listeners
    public OnClickListenerImpl vmOnActionClickedAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 vmBackAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 vmOnPreviousClickedAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set so nothing reads as clean before the constructor's invalidateAll
     * replaces the value with 0x8.
     */
    public long mDirtyFlags = -1L;
    public ActivityProTrainingCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a nine-slot array, indexed by the layout tags and
        // sViewsWithIds, and hands it to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityProTrainingCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding registers, ids 0 to 2, as used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.lorrevex.marathonappforandroid.widget.SafeViewPager) bindings[7]
            );
        // Clears the tags that were used to locate these views once they are held in fields.
        this.btnAction.setTag(null);
        this.btnBack.setTag(null);
        this.btnPrevious.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view; with no view model
        // set the container is GONE and the button text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 lies inside every mask executeBindings
                // tests, so the other bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains, that is, between a change or
        // invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 is routed to setVm; any other id leaves the binding untouched and
        // returns false, so the caller knows the variable was not set.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.ProTrainingCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ProTrainingCreateViewModel Vm) {
        // Registers slot 1 on the new view model so its change notifications reach onChangeVm;
        // registering again in the same slot replaces the observer on the previous model.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 showPrevious, 1 the view model,
        // 2 actionText; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowPrevious((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.ProTrainingCreateViewModel) object, fieldId);
            case 2 :
                return onChangeVmActionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmShowPrevious(androidx.databinding.ObservableBoolean VmShowPrevious, int fieldId) {
        // Only field id 0, the id ObservableBoolean and ObservableField send when set, marks bit
        // 0x1; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.ProTrainingCreateViewModel Vm, int fieldId) {
        // A view model notification with any id other than 0 is ignored here and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmActionText(androidx.databinding.ObservableField<java.lang.String> VmActionText, int fieldId) {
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
            // Copies and clears the flags under the lock, so a change that arrives while views are
            // being updated sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.ProTrainingCreateViewModel vm = mVm;
        int vmShowPreviewRelativeLayoutVISIBLEVmShowPreviewRelativeLayoutGONE = 0;
        OnClickListenerImpl1 vmBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl vmOnActionClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmOnPreviousClickedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmActionText = null;
        boolean vmShowPreview = false;
        androidx.databinding.ObservableBoolean vmShowPrevious = null;
        java.lang.String vmActionTextGet1 = null;

        // 0xf covers all four input bits; when none is set, every local keeps its default and no
        // view is touched below.
        if ((dirtyFlags & 0xfL) != 0) {
                // 0xa is the view model or everything. With a null view model this block is
                // skipped, the listener locals stay null, and the views below lose their
                // listeners.
                if ((dirtyFlags & 0xaL) != 0 && vm != null) {
                    // listener instances are created once and rebound to the current view model
                    if (this.vmOnActionClickedAndroidViewViewOnClickListener == null) {
                        this.vmOnActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    vmOnActionClickedAndroidViewViewOnClickListener = this.vmOnActionClickedAndroidViewViewOnClickListener.setValue(vm);
                    if (this.vmBackAndroidViewViewOnClickListener == null) {
                        this.vmBackAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    vmBackAndroidViewViewOnClickListener = this.vmBackAndroidViewViewOnClickListener.setValue(vm);
                    if (this.vmOnPreviousClickedAndroidViewViewOnClickListener == null) {
                        this.vmOnPreviousClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    vmOnPreviousClickedAndroidViewViewOnClickListener = this.vmOnPreviousClickedAndroidViewViewOnClickListener.setValue(vm);
                }

                // 0xb is showPrevious, the view model or everything. For example, showPrevious set
                // to true gives flags 0x1, 0x1 & 0xb is non-zero, and the container becomes
                // VISIBLE; a null view model or field leaves vmShowPreview false and hides it.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (vm != null) {
                        // read vm.showPrevious
                        vmShowPrevious = vm.showPrevious;
                    }
                    // Re-registers slot 0 on the current field, or on null, which drops the
                    // observer when the view model changed or is absent.
                    updateRegistration(0, vmShowPrevious);

                    if (vmShowPrevious != null) {
                        // read vm.showPrevious.get()
                        vmShowPreview = vmShowPrevious.get();
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(vmShowPreview) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // read vm.showPrevious.get() ? View.VISIBLE : View.GONE
                        vmShowPreviewRelativeLayoutVISIBLEVmShowPreviewRelativeLayoutGONE = ((vmShowPreview) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // 0xe is the view model, actionText or everything; a null view model or field
                // leaves the text null.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (vm != null) {
                        // read vm.actionText
                        vmActionText = vm.actionText;
                    }
                    updateRegistration(2, vmActionText);

                    if (vmActionText != null) {
                        // read vm.actionText.get()
                        vmActionTextGet1 = vmActionText.get();
                    }
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.btnAction.setOnClickListener(vmOnActionClickedAndroidViewViewOnClickListener);
            this.btnBack.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.btnPrevious.setOnClickListener(vmOnPreviousClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs on the same 0xe mask as the read above, so the text is only reassigned when its
            // source may have changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAction, vmActionTextGet1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView2.setVisibility(vmShowPreviewRelativeLayoutVISIBLEVmShowPreviewRelativeLayoutGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Holds the view model whose onActionClicked receives the click; onClick relies on
         * setValue having stored a non-null one.
         */
        public ProTrainingCreateViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            value.onActionClicked(arg0); 
        }

        /**
         * Returns null for a null view model, so the caller's local stays null and
         * setOnClickListener removes the listener instead of installing one with nothing to call.
         */
        public OnClickListenerImpl setValue(ProTrainingCreateViewModel value) {
            this.value = value;
            return value == null ? null: this;
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to the view model's back method.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public ProTrainingCreateViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            value.back(arg0); 
        }

        public OnClickListenerImpl1 setValue(ProTrainingCreateViewModel value) {
            this.value = value;
            return value == null ? null: this;
        }
    }
    /**
     * Same pattern again, forwarding clicks to onPreviousClicked.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        public ProTrainingCreateViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            value.onPreviousClicked(arg0); 
        }

        public OnClickListenerImpl2 setValue(ProTrainingCreateViewModel value) {
            this.value = value;
            return value == null ? null: this;
        }
    }
}
