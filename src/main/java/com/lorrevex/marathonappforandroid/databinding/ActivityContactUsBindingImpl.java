/*
 * Binds activity_contact_us to a ContactUsViewModel and a ToolbarViewModel. Two RelativeLayouts
 * send their clicks to the contact viewmodel's startCustomerService and openFaq, a plain View is
 * shown or hidden by its hasContactFeedback flag, and the toolbar viewmodel is handed to the
 * included toolbar binding. The setters, the onFieldChange handlers and invalidateAll set bits in
 * mDirtyFlags according to the flag mapping at the end. executeBindings takes a copy of those bits
 * and clears them, rereads only the affected values, updates the views, and then runs the
 * toolbar's own pending bindings.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: the include inside root slot 0 puts the toolbar binding in slot 4, and
        // anchor_faq is found by id into slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.anchor_faq, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.view.View mboundView2;
    @NonNull
    public final android.widget.RelativeLayout mboundView3;
    // variables
    public OnClickListenerImpl mContactUsVMOpenFaqAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mContactUsVMStartCustomerServiceAndroidViewViewOnClickListener;

    public ActivityContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field ids, 0 to 3, stand for the toolbar, contactUsVM, its hasContactFeedback
        // field and barViewModel, in the same order as onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask that executeBindings checks (0x12, 0x16, 0x18), so all
                // the views and the toolbar variable are rebound, and invalidating the toolbar
                // also refreshes the included layout.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted: 8 goes to setContactUsVM and 5 goes to setBarViewModel. Any other
        // id returns false.
        if (8 == variableId) {
            setContactUsVM((com.lorrevex.marathonappforandroid.viewmodel.ContactUsViewModel) variable);
        }
        else if (5 == variableId) {
            setBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactUsVM(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ContactUsViewModel ContactUsVM) {
        // Field id 1 follows the current viewmodel, and bit 0x2 then rebinds both listeners and
        // the feedback visibility.
        updateRegistration(1, ContactUsVM);
        this.mContactUsVM = ContactUsVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setBarViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel) {
        // Bit 0x8 only reaches the toolbar variable, which is checked with the mask 0x18.
        updateRegistration(3, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included toolbar gets the same owner, so both bindings share one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification to the handler for its local field id, and ids outside 0 to
        // 3 are ignored.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onContactUsVMChanged((com.lorrevex.marathonappforandroid.viewmodel.ContactUsViewModel) object, fieldId);
            case 2 :
                return onHasContactFeedbackChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onBarViewModelChanged((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onContactUsVMChanged(com.lorrevex.marathonappforandroid.viewmodel.ContactUsViewModel ContactUsVM, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4, combined with 0x2 and 0x10, makes up the mask 0x16 that controls mboundView2.
     */
    public final boolean onHasContactFeedbackChanged(androidx.databinding.ObservableBoolean ContactUsVMHasContactFeedback, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onBarViewModelChanged(com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps changes that arrive during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contactUsVMHasContactFeedbackViewVISIBLEViewGONE = 0;
        boolean contactUsVMHasContactFeedbackGetBoolean = false;
        androidx.databinding.ObservableBoolean contactUsVMHasContactFeedback = null;
        com.lorrevex.marathonappforandroid.viewmodel.ContactUsViewModel contactUsVM = mContactUsVM;
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;
        OnClickListenerImpl contactUsVMOpenFaqAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 contactUsVMStartCustomerServiceAndroidViewViewOnClickListener = null;

        // Example: if only hasContactFeedback flipped, dirtyFlags is 0x4. That matches 0x16 but
        // not 0x12, so the listeners are left alone and only mboundView2's visibility is
        // recomputed.
        if ((dirtyFlags & 0x16L) != 0) {


            if ((dirtyFlags & 0x12L) != 0) {
                    // With a null contactUsVM both listeners stay null, which clears the click
                    // handlers on mboundView1 and mboundView3.
                    if (contactUsVM != null) {
                        // read contactUsVM::openFaq
                        contactUsVMOpenFaqAndroidViewViewOnClickListener = (((mContactUsVMOpenFaqAndroidViewViewOnClickListener == null) ? (mContactUsVMOpenFaqAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContactUsVMOpenFaqAndroidViewViewOnClickListener).setValue(contactUsVM));
                        // read contactUsVM::startCustomerService
                        contactUsVMStartCustomerServiceAndroidViewViewOnClickListener = (((mContactUsVMStartCustomerServiceAndroidViewViewOnClickListener == null) ? (mContactUsVMStartCustomerServiceAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContactUsVMStartCustomerServiceAndroidViewViewOnClickListener).setValue(contactUsVM));
                    }
            }

                    if (contactUsVM != null) {
                        // read contactUsVM.hasContactFeedback
                        contactUsVMHasContactFeedback = contactUsVM.hasContactFeedback;
                    }
                    // Registering on each pass moves the watch to whatever ObservableBoolean the
                    // viewmodel holds now. A null viewmodel or field leaves the flag false, so
                    // mboundView2 becomes GONE.
                    updateRegistration(2, contactUsVMHasContactFeedback);


                    if (contactUsVMHasContactFeedback != null) {
                        // read contactUsVM.hasContactFeedback.get()
                        contactUsVMHasContactFeedbackGetBoolean = contactUsVMHasContactFeedback.get();
                    }
                if((dirtyFlags & 0x16L) != 0) {
                    if(contactUsVMHasContactFeedbackGetBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x16L) != 0) {
                        // read contactUsVM.hasContactFeedback.get() ? View.VISIBLE : View.GONE
                        contactUsVMHasContactFeedbackViewVISIBLEViewGONE = ((contactUsVMHasContactFeedbackGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView1.setOnClickListener(contactUsVMStartCustomerServiceAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(contactUsVMOpenFaqAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView2.setVisibility(contactUsVMHasContactFeedbackViewVISIBLEViewGONE);
        }
        // A new barViewModel or a full refresh matches 0x18, and the toolbar binding then
        // schedules its own rebind.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setToolbarViewModel(barViewModel);
        }
        // This runs after this binding's own views are updated, so the toolbar's pending bindings,
        // including a viewmodel just set on it, are executed in the same pass.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the viewmodel whose openFaq method runs on a click. setValue returns null for a
         * null viewmodel, so in that case no listener is installed.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.ContactUsViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.ContactUsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View view) {
            this.value.openFaq(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the viewmodel whose startCustomerService method runs on a click, and returns null
         * from setValue when given null.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.ContactUsViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.ContactUsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View view) {
            this.value.startCustomerService(view); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): contactUsVM
        flag 2 (0x4L): contactUsVM.hasContactFeedback
        flag 3 (0x8L): barViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ObservableBoolean(false)
        flag 6 (0x40L): androidx.databinding.ObservableBoolean(true)
    flag mapping end*/
}
