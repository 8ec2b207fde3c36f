/*
 * Binds a ResetPasswordViewModel and a ToolbarViewModel to the reset-password layout and to its
 * included toolbar. Setters and observable callbacks only set bits in mDirtyFlags under a lock on
 * this object and request a rebind. executeBindings later takes a snapshot of the bits, reads
 * every dirty observable field of the view model, registers it again in its local slot, and writes
 * text, visibility and click listeners to the views. Two InverseBindingListeners copy edits in the
 * verification-code and password fields back into the view model, which makes those two fields
 * two-way. The toolbar binding is kept in step: it is invalidated with this binding, rebuilt
 * inside its pass and given the same lifecycle owner.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.ResetPasswordViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root; its include uses layout_toolbar and takes slot 9 of the 10-slot
        // bindings array. No view needs an id-only slot, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {9},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.EditText passwordEdit;
    @NonNull
    public final android.widget.Button submitButton;
    // listeners
    public OnClickListenerImpl mResetPwViewModelSetPasswordAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mResetPwViewModelGetVerificationCodeAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener edtVerifyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ResetPwViewModel.verifyCode
            //         is ResetPwViewModel.verifyCode.set(((java.lang.String) callbackArg_0))
            // localize variables for thread safety
            // ResetPwViewModel.verifyCode
            androidx.databinding.ObservableField<java.lang.String> resetPwViewModelVerifyCode = null;
            // edtVerify.getText()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtVerify);
            // ResetPwViewModel
            ResetPasswordViewModel resetPwViewModel = mResetPwViewModel;
            // ResetPwViewModel != null
            boolean resetPwViewModelJavaLangObjectNull = false;
            // ResetPwViewModel.verifyCode != null
            boolean resetPwViewModelVerifyCodeJavaLangObjectNull = false;



            resetPwViewModelJavaLangObjectNull = (resetPwViewModel) != (null);
            if (resetPwViewModelJavaLangObjectNull) {


                resetPwViewModelVerifyCode = resetPwViewModel.verifyCode;

                resetPwViewModelVerifyCodeJavaLangObjectNull = (resetPwViewModelVerifyCode) != (null);
                if (resetPwViewModelVerifyCodeJavaLangObjectNull) {




                    // Setting the field notifies its observers, which reaches onVerifyCodeChanged
                    // and sets bit 0x1; the next pass writes the text back through
                    // TextViewBindingAdapter.setText, which first compares it with the current
                    // text, so the echo does not loop.
                    resetPwViewModelVerifyCode.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same flow as the verify-code listener, but from passwordEdit into the password field; with a
     * null view model or a null password field the edit is dropped.
     */
    public InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ResetPwViewModel.password
            //         is ResetPwViewModel.password.set(((java.lang.String) callbackArg_0))
            // localize variables for thread safety
            // ResetPwViewModel.password
            androidx.databinding.ObservableField<java.lang.String> resetPwViewModelPassword = null;
            // ResetPwViewModel
            ResetPasswordViewModel resetPwViewModel = mResetPwViewModel;
            // passwordEdit.getText()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // ResetPwViewModel != null
            boolean resetPwViewModelJavaLangObjectNull = false;
            // ResetPwViewModel.password != null
            boolean resetPwViewModelPasswordJavaLangObjectNull = false;



            resetPwViewModelJavaLangObjectNull = (resetPwViewModel) != (null);
            if (resetPwViewModelJavaLangObjectNull) {


                resetPwViewModelPassword = resetPwViewModel.password;

                resetPwViewModelPasswordJavaLangObjectNull = (resetPwViewModelPassword) != (null);
                if (resetPwViewModelPasswordJavaLangObjectNull) {




                    resetPwViewModelPassword.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 10 slots: 0 to 8 are the tagged views of this layout, whose tags the next
        // constructor clears, and 9 is the included toolbar described in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observed slots, in the same order as onFieldChange: 0 verifyCode, 1 the reset view
        // model, 2 resetType, 3 the toolbar, 4 the bar view model, 5 account, 6 password, 7
        // isPhone.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[5]
            , (com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.edtVerify.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.passwordEdit = (android.widget.EditText) bindings[7];
        this.passwordEdit.setTag(null);
        this.submitButton = (android.widget.Button) bindings[8];
        this.submitButton.setTag(null);
        // Links the included toolbar binding to this one as its containing binding.
        setContainedBinding(this.toolbar);
        this.vVerify.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-pass bit and every mask tested in executeBindings includes it,
                // so one invalidation refreshes all the views and installs the text watchers.
                mDirtyFlags = 0x100L;
        }
        // The toolbar's own views are not covered by these flags, so its binding has to be
        // invalidated separately.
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
        // Pending work in the included toolbar also counts, because that work runs from this
        // binding's executeBindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 40 goes to the reset view model and id 5 to the toolbar view model; any other id
        // returns false.
        if (40 == variableId) {
            setResetPwViewModel((ResetPasswordViewModel) variable);
        }
        else if (5 == variableId) {
            setBarViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResetPwViewModel(@Nullable ResetPasswordViewModel ResetPwViewModel) {
        // The view model itself is observed in slot 1; its observable fields get their own slots,
        // which executeBindings registers when it reads them.
        updateRegistration(1, ResetPwViewModel);
        this.mResetPwViewModel = ResetPwViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setBarViewModel(@Nullable ToolbarViewModel BarViewModel) {
        // Slot 4 observes the bar view model; bit 0x10 makes the next pass pass it on to the
        // toolbar binding.
        updateRegistration(4, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe lifecycle-aware data on its
        // own.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each slot n sets bit 1 << n in its handler, so slot 3 sets 0x8 and slot 7 sets 0x80.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVerifyCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onResetPwViewModelChanged((ResetPasswordViewModel) object, fieldId);
            case 2 :
                return onResetTypeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onToolbarChanged((com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) object, fieldId);
            case 4 :
                return onBarViewModelChanged((ToolbarViewModel) object, fieldId);
            case 5 :
                return onAccountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onIsPhoneChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField and ObservableBoolean report value changes with field id 0, so only that id
     * marks the field dirty; any other id returns false.
     */
    public final boolean onVerifyCodeChanged(androidx.databinding.ObservableField<java.lang.String> ResetPwViewModelVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onResetPwViewModelChanged(ResetPasswordViewModel ResetPwViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onResetTypeChanged(androidx.databinding.ObservableField<java.lang.String> ResetPwViewModelResetType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onToolbarChanged(com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBarViewModelChanged(ToolbarViewModel BarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAccountChanged(androidx.databinding.ObservableField<java.lang.String> ResetPwViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPasswordChanged(androidx.databinding.ObservableField<java.lang.String> ResetPwViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsPhoneChanged(androidx.databinding.ObservableBoolean ResetPwViewModelIsPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared inside the lock; bits set by callbacks during this
            // pass lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int resetPwViewModelIsPhoneViewVISIBLEViewGONE = 0;
        int resetPwViewModelIsPhoneViewGONEViewVISIBLE = 0;
        java.lang.String resetPwViewModelResetTypeGet = null;
        java.lang.String resetPwViewModelAccountGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.ResetPasswordViewModel resetPwViewModel = mResetPwViewModel;
        java.lang.String resetPwViewModelVerifyCodeGet = null;
        java.lang.String resetPwViewModelPasswordGet = null;
        boolean resetPwViewModelIsPhoneGet = false;
        androidx.databinding.ObservableBoolean resetPwViewModelIsPhone = null;
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;
        androidx.databinding.ObservableField<java.lang.String> resetPwViewModelVerifyCode = null;
        androidx.databinding.ObservableField<java.lang.String> resetPwViewModelResetType = null;
        androidx.databinding.ObservableField<java.lang.String> resetPwViewModelAccount = null;
        androidx.databinding.ObservableField<java.lang.String> resetPwViewModelPassword = null;
        OnClickListenerImpl vmSetPasswordAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmGetVerificationCodeAndroidViewViewOnClickListener = null;

        // 0x1e7 is the union of every mask below that reads the reset view model: verifyCode 0x1,
        // the view model 0x2, resetType 0x4, account 0x20, password 0x40, isPhone 0x80 and the
        // full-pass bit 0x100.
        if ((dirtyFlags & 0x1e7L) != 0) {


            // Each field block runs when its own bit, the view-model bit 0x2 or the full-pass bit
            // is set; for verifyCode that gives 0x103 = 0x100 | 0x2 | 0x1.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (resetPwViewModel != null) {
                        // read ResetPwViewModel.verifyCode
                        resetPwViewModelVerifyCode = resetPwViewModel.verifyCode;
                    }
                    // Registering on every pass points slot 0 at the current view model's field,
                    // so a replaced view model no longer drives the view; with no view model the
                    // slot gets null.
                    updateRegistration(0, resetPwViewModelVerifyCode);


                    if (resetPwViewModelVerifyCode != null) {
                        // read ResetPwViewModel.verifyCode.get()
                        resetPwViewModelVerifyCodeGet = resetPwViewModelVerifyCode.get();
                    }
            }
            if ((dirtyFlags & 0x106L) != 0) {

                    if (resetPwViewModel != null) {
                        // read ResetPwViewModel.resetType
                        resetPwViewModelResetType = resetPwViewModel.resetType;
                    }
                    updateRegistration(2, resetPwViewModelResetType);


                    if (resetPwViewModelResetType != null) {
                        // read ResetPwViewModel.resetType.get()
                        resetPwViewModelResetTypeGet = resetPwViewModelResetType.get();
                    }
            }
            if ((dirtyFlags & 0x122L) != 0) {

                    if (resetPwViewModel != null) {
                        // read ResetPwViewModel.account
                        resetPwViewModelAccount = resetPwViewModel.account;
                    }
                    updateRegistration(5, resetPwViewModelAccount);


                    if (resetPwViewModelAccount != null) {
                        // read ResetPwViewModel.account.get()
                        resetPwViewModelAccountGet = resetPwViewModelAccount.get();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (resetPwViewModel != null) {
                        // read ResetPwViewModel.password
                        resetPwViewModelPassword = resetPwViewModel.password;
                    }
                    updateRegistration(6, resetPwViewModelPassword);


                    if (resetPwViewModelPassword != null) {
                        // read ResetPwViewModel.password.get()
                        resetPwViewModelPasswordGet = resetPwViewModelPassword.get();
                    }
            }
            // isPhone drives two opposite visibilities: true makes mboundView2 VISIBLE and
            // mboundView3 GONE, and false does the reverse. A null view model or a null field
            // leaves the value at its default of false, so mboundView3 is shown.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (resetPwViewModel != null) {
                        // read ResetPwViewModel.isPhone
                        resetPwViewModelIsPhone = resetPwViewModel.isPhone;
                    }
                    updateRegistration(7, resetPwViewModelIsPhone);


                    if (resetPwViewModelIsPhone != null) {
                        // read ResetPwViewModel.isPhone.get()
                        resetPwViewModelIsPhoneGet = resetPwViewModelIsPhone.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(resetPwViewModelIsPhoneGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ResetPwViewModel.isPhone.get() ? View.VISIBLE : View.GONE
                    resetPwViewModelIsPhoneViewVISIBLEViewGONE = ((resetPwViewModelIsPhoneGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ResetPwViewModel.isPhone.get() ? View.GONE : View.VISIBLE
                    resetPwViewModelIsPhoneViewGONEViewVISIBLE = ((resetPwViewModelIsPhoneGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The listeners depend only on the view-model reference, so this block ignores the
            // field bits. With a null view model both listeners stay null and the views lose their
            // click handlers.
            if ((dirtyFlags & 0x102L) != 0) {


                if (resetPwViewModel != null) {
                    // read ResetPwViewModel::setPassword
                    vmSetPasswordAndroidViewViewOnClickListener = ((mResetPwViewModelSetPasswordAndroidViewViewOnClickListener == null) ? (mResetPwViewModelSetPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mResetPwViewModelSetPasswordAndroidViewViewOnClickListener).setValue(resetPwViewModel);
                    // read ResetPwViewModel::getVerificationCode
                    vmGetVerificationCodeAndroidViewViewOnClickListener = ((mResetPwViewModelGetVerificationCodeAndroidViewViewOnClickListener == null) ? (mResetPwViewModelGetVerificationCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mResetPwViewModelGetVerificationCodeAndroidViewViewOnClickListener).setValue(resetPwViewModel);
                }
            }
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // Runs on verifyCode, view-model or full-pass changes; a null value from a missing
            // view model or field is passed on to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtVerify, resetPwViewModelVerifyCodeGet);
        }
        // Text watchers are installed only on a full pass, normally once after construction; the
        // listener objects read mResetPwViewModel each time they fire, so a later view-model
        // change needs no new watcher.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtVerify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtVerifyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            // resetType feeds both the title text and the label of the submit button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, resetPwViewModelResetTypeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, resetPwViewModelResetTypeGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView2.setVisibility(resetPwViewModelIsPhoneViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(resetPwViewModelIsPhoneViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, resetPwViewModelAccountGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, resetPwViewModelPasswordGet);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // The submit button calls setPassword and the verify text view calls
            // getVerificationCode on the current view model.
            this.submitButton.setOnClickListener(vmSetPasswordAndroidViewViewOnClickListener);
            this.vVerify.setOnClickListener(vmGetVerificationCodeAndroidViewViewOnClickListener);
        }
        // Mask 0x110 hands the bar view model to the toolbar when it changes or on a full pass.
        if ((dirtyFlags & 0x110L) != 0) {

                this.toolbar.setToolbarViewModel(barViewModel);
        }
        // Runs the toolbar's pending bindings inside this pass, after its variable has been set
        // above.
        executeBindingsOn(this.toolbar);
    }
    // Listener Stub Implementations
    
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ResetPasswordViewModel value;
        public OnClickListenerImpl setValue(ResetPasswordViewModel value) {
            this.value = value;
            // Returns null for a null view model, so no listener gets attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's setPassword.
            this.value.setPassword(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public ResetPasswordViewModel value;
        public OnClickListenerImpl1 setValue(ResetPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's getVerificationCode.
            this.value.getVerificationCode(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resetPwViewModel.verifyCode
        flag 1 (0x2L): resetPwViewModel
        flag 2 (0x4L): resetPwViewModel.resetType
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): barViewModel
        flag 5 (0x20L): resetPwViewModel.account
        flag 6 (0x40L): resetPwViewModel.password
        flag 7 (0x80L): resetPwViewModel.isPhone
        flag 8 (0x100L): null
        flags 9-12 (0x200L-0x1000L): branches of resetPwViewModel.isPhone.get()
    flag mapping end*/
}
