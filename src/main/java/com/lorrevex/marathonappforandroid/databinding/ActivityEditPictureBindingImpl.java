/*
 * Binds the edit-picture screen to an EditPictureViewModel. Four text views get click handlers
 * that forward to the view model's back, filter, paster and next methods, and the toolbar's
 * visibility follows the view model's ObservableBoolean dialogShow. Two objects are observed:
 * dialogShow at local field 0 and the view model at local field 1. Their change callbacks set
 * dirty bits, and executeBindings consumes them, rebuilding listeners only when the view model
 * changes but recomputing visibility on any change.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.EditPictureViewModel;

public class ActivityEditPictureBindingImpl extends ActivityEditPictureBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This entry uses a raw numeric id instead of an R.id constant, and its slot 6 becomes
        // tvTitle. Slots 0 to 5 are absent because those views are found by binding tag.
        sViewsWithIds.put(2131298209, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 2, 4 and 5 have no superclass fields; they are kept here because they receive the
     * back, filter and paster handlers.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    // listeners
    public OnClickListenerImpl mVmFilterAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on first need in executeBindings and reused on later passes.
     */
    public OnClickListenerImpl1 mVmBackAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mVmPasterAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mVmNextAndroidViewViewOnClickListener;

    public ActivityEditPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityEditPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: dialogShow at 0 and the view model at 1. Slot 1 becomes
        // toolbar, slot 3 tvNext, slot 6 tvTitle and slot 7 the view pager.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Clears the binding tags on the six tag-found views in slots 0 to 5, then records this
        // binding on the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.toolbar.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and both tests in executeBindings (0x6 and 0x7)
                // include it, so the listeners and the visibility are all bound.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setVm((EditPictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable EditPictureViewModel Vm) {
        // The view model is observed at local field 1, and field 0 stays reserved for dialogShow,
        // which executeBindings registers.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 passes both the 0x6 listener test and the 0x7 visibility test.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Change notifications from dialogShow arrive here under local field 0.
                return onChangeVmDialogShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm((EditPictureViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmDialogShow(androidx.databinding.ObservableBoolean VmDialogShow, int fieldId) {
        // fieldId 0 is a whole-object change, which ObservableBoolean reports when its value is
        // set. It sets bit 0x1, which only the 0x7 visibility test includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm(EditPictureViewModel Vm, int fieldId) {
        // Same as above, but for the view model at bit 0x2, which also triggers a rebuild of the
        // listeners.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when vm or vm.dialogShow is null, which leaves the toolbar visible.
        boolean javaLangBooleanFalseJavaLangBooleanTrue = false;
        int vmDialogShowJavaLangBooleanFalseInt0Int4 = 0;
        android.view.View.OnClickListener vmFilterAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmBackAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl2 vmPasterAndroidViewViewOnClickListener1 = null;
        EditPictureViewModel vm = mVm;
        OnClickListenerImpl3 vmNextAndroidViewViewOnClickListener1 = null;
        androidx.databinding.ObservableBoolean vmDialogShow = null;

        // Any of the three bits causes the visibility to be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                // Listeners are rebuilt only for bit 0x2 or 0x4; a change of dialogShow alone
                // (0x1) leaves them as they were.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (vm != null) {
                            // read vm.filter
                            vmFilterAndroidViewViewOnClickListener = (((mVmFilterAndroidViewViewOnClickListener == null) ? (mVmFilterAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmFilterAndroidViewViewOnClickListener).setValue(vm));
                        }
                        if (vm != null) {
                            // read vm.back
                            vmBackAndroidViewViewOnClickListener1 = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                        }
                        if (vm != null) {
                            // read vm.paster
                            vmPasterAndroidViewViewOnClickListener1 = (((mVmPasterAndroidViewViewOnClickListener == null) ? (mVmPasterAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmPasterAndroidViewViewOnClickListener).setValue(vm));
                        }
                        if (vm != null) {
                            // read vm.next
                            vmNextAndroidViewViewOnClickListener1 = (((mVmNextAndroidViewViewOnClickListener == null) ? (mVmNextAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmNextAndroidViewViewOnClickListener).setValue(vm));
                        }
                }
                // dialogShow is read afresh on each pass, so if a new view model brings a
                // different dialogShow object, that object is the one observed.
                if (vm != null) {
                    // read vm.dialogShow
                    vmDialogShow = vm.dialogShow;
                }

                // Points local field 0 at the current dialogShow, replacing the old one; when it
                // is null, nothing is observed at that slot.
                updateRegistration(0, vmDialogShow);


                if (vmDialogShow != null) {
                    // read vm.dialogShow.get()
                    javaLangBooleanFalseJavaLangBooleanTrue = vmDialogShow.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(javaLangBooleanFalseJavaLangBooleanTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.dialogShow.get() ? 4 : 0
                vmDialogShowJavaLangBooleanFalseInt0Int4 = (javaLangBooleanFalseJavaLangBooleanTrue) ? 4 : 0;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // When vm is null all four listeners are null, so these calls remove the click
            // handlers.
            this.mboundView2.setOnClickListener(vmBackAndroidViewViewOnClickListener1);
            this.mboundView4.setOnClickListener(vmFilterAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmPasterAndroidViewViewOnClickListener1);
            this.tvNext.setOnClickListener(vmNextAndroidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value is View.INVISIBLE (4) while dialogShow is true and View.VISIBLE (0)
            // otherwise. For example, dialogShow.set(true) sets bit 0x1, the next pass reads true,
            // and the toolbar is hidden while keeping its space.
            this.toolbar.setVisibility(vmDialogShowJavaLangBooleanFalseInt0Int4);
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            /**
             * Forwards clicks to the view model's filter method; setValue rewrites this field on
             * each rebind.
             */
            public EditPictureViewModel value;
            @Override
            public void onClick(android.view.View arg0) {
                value.filter(arg0); 
            }

            public OnClickListenerImpl setValue(EditPictureViewModel Value) {
                this.value = Value;
                // A null view model yields null, which the caller installs as no listener.
                return Value == null ? null : this;
            }
    }
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
            /**
             * Same pattern, but forwarding to back.
             */
            public EditPictureViewModel value;
            @Override
            public void onClick(android.view.View arg0) {
                value.back(arg0); 
            }

            public OnClickListenerImpl1 setValue(EditPictureViewModel Value) {
                this.value = Value;
                return Value == null ? null : this;
            }
    }
        public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
            /**
             * Same pattern, but forwarding to paster.
             */
            public EditPictureViewModel value;
            @Override
            public void onClick(android.view.View arg0) {
                value.paster(arg0); 
            }

            public OnClickListenerImpl2 setValue(EditPictureViewModel Value) {
                this.value = Value;
                return Value == null ? null : this;
            }
    }
        public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
            /**
             * Same pattern, but forwarding to next; this listener is installed on tvNext.
             */
            public EditPictureViewModel value;
            @Override
            public void onClick(android.view.View arg0) {
                value.next(arg0); 
            }

            public OnClickListenerImpl3 setValue(EditPictureViewModel Value) {
                this.value = Value;
                return Value == null ? null : this;
            }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.dialogShow
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.dialogShow.get() ? 4 : 0
        flag 4 (0x10L): vm.dialogShow.get() ? 4 : 0
    flag mapping end*/
}
