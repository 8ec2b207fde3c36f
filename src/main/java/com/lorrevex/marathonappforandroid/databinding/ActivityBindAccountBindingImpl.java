/*
 * Keeps the views of an account-binding screen in step with a BindAccountViewModel in both
 * directions. Setting the view model, or a change in any of its observable fields, sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits and
 * rewrites only the texts, visibilities, enabled state and click handlers that depend on them.
 * Five text watchers run the other way: they copy what the user types into the EditTexts back into
 * the view model's ObservableFields. The methods read and write mDirtyFlags only under the
 * binding's own lock, and the constructor's call to invalidateAll makes the first pass refresh
 * every view.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.BindAccountViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

/**
 * Holds one bindings slot for each of 18 views. It tracks 14 observable slots, numbered 0 to 13,
 * and each slot owns one dirty bit equal to 1 shifted left by the slot number. Bit 0x4000 is
 * reserved for a full refresh.
 */
public class ActivityBindAccountBindingImpl extends ActivityBindAccountBinding  {

    /**
     * Null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that mapBindings finds by id rather than by binding tag. The toolbar goes to
     * index 16 and bind_verication_rl to index 17, after the tag-numbered views at 0 to 15. The
     * second constructor passes them to the superclass as bindings[16] and bindings[17].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.bind_verication_rl, 17);
    }
    // listeners
    public OnClickListenerImpl mBindViewModelGetVerificationCodeAndroidViewViewOnClickListener;
    /**
     * Like the listener above it, this one is created only the first time executeBindings sees a
     * non-null view model. It is then reused on every later pass by calling setValue with the
     * current view model.
     */
    public OnClickListenerImpl1 mBindViewModelSubmitAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mBindViewModelBackAndroidViewViewOnClickListener;
    /**
     * Installed on the phone EditText by setTextWatcher in executeBindings, so it runs after each
     * edit. It pushes the text into phoneNum. If that changes the value, slot 12 reports through
     * onFieldChange, bit 0x1000 is set, and the next pass writes the same string back into the
     * EditText.
     */
    public InverseBindingListener bindEdtPhoneNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bindViewModel.phoneNum
            //         is bindViewModel.phoneNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bindEdtPhoneNum);
            // localize variables for thread safety
            // bindViewModel != null
            boolean bindViewModelJavaLangObjectNull = false;
            // bindViewModel
            com.lorrevex.marathonappforandroid.viewmodel.BindAccountViewModel bindViewModel = mBindViewModel;
            // bindViewModel.phoneNum != null
            boolean bindViewModelPhoneNumJavaLangObjectNull = false;
            // bindViewModel.phoneNum
            androidx.databinding.ObservableField<java.lang.String> bindViewModelPhoneNum = null;



            // The view model was copied into a local first, so a setBindViewModel call made during
            // this method cannot swap it between the null check and the set. If the view model or
            // its phoneNum field is null, the typed text is dropped and no flag changes.
            bindViewModelJavaLangObjectNull = (bindViewModel) != (null);
            if (bindViewModelJavaLangObjectNull) {


                bindViewModelPhoneNum = bindViewModel.phoneNum;

                bindViewModelPhoneNumJavaLangObjectNull = (bindViewModelPhoneNum) != (null);
                if (bindViewModelPhoneNumJavaLangObjectNull) {




                    // The text comes from TextViewBindingAdapter.getTextString, so it can be null
                    // when the view reports no text, and null is stored as the field's value.
                    bindViewModelPhoneNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the verification-code EditText into verifyCode. A change there comes back through
     * slot 5 and bit 0x20, which rewrites bindEdtVerify on the next pass.
     */
    public InverseBindingListener bindEdtVerifyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bindViewModel.verifyCode
            //         is bindViewModel.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bindEdtVerify);
            // localize variables for thread safety
            // bindViewModel != null
            boolean bindViewModelJavaLangObjectNull = false;
            // bindViewModel
            com.lorrevex.marathonappforandroid.viewmodel.BindAccountViewModel bindViewModel = mBindViewModel;
            // bindViewModel.verifyCode != null
            boolean bindViewModelVerifyCodeJavaLangObjectNull = false;
            // bindViewModel.verifyCode
            androidx.databinding.ObservableField<java.lang.String> bindViewModelVerifyCode = null;



            // As in the phone listener, a missing view model or a null verifyCode field makes the
            // edit a no-op.
            bindViewModelJavaLangObjectNull = (bindViewModel) != (null);
            if (bindViewModelJavaLangObjectNull) {


                bindViewModelVerifyCode = bindViewModel.verifyCode;

                bindViewModelVerifyCodeJavaLangObjectNull = (bindViewModelVerifyCode) != (null);
                if (bindViewModelVerifyCodeJavaLangObjectNull) {




                    bindViewModelVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the account EditText into account. A change there comes back through slot 8 and bit
     * 0x100, which rewrites bindEtAccount on the next pass.
     */
    public InverseBindingListener bindEtAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bindViewModel.account
            //         is bindViewModel.account.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bindEtAccount);
            // localize variables for thread safety
            // bindViewModel != null
            boolean bindViewModelJavaLangObjectNull = false;
            // bindViewModel
            com.lorrevex.marathonappforandroid.viewmodel.BindAccountViewModel bindViewModel = mBindViewModel;
            // bindViewModel.account != null
            boolean bindViewModelAccountJavaLangObjectNull = false;
            // bindViewModel.account
            androidx.databinding.ObservableField<java.lang.String> bindViewModelAccount = null;



            // Nothing is stored when the view model or its account field is null.
            bindViewModelJavaLangObjectNull = (bindViewModel) != (null);
            if (bindViewModelJavaLangObjectNull) {


                bindViewModelAccount = bindViewModel.account;

                bindViewModelAccountJavaLangObjectNull = (bindViewModelAccount) != (null);
                if (bindViewModelAccountJavaLangObjectNull) {




                    bindViewModelAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the email EditText into email. A change there comes back through slot 3 and bit 0x8,
     * which rewrites bindEtEmail on the next pass.
     */
    public InverseBindingListener bindEtEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bindViewModel.email
            //         is bindViewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bindEtEmail);
            // localize variables for thread safety
            // bindViewModel != null
            boolean bindViewModelJavaLangObjectNull = false;
            // bindViewModel
            com.lorrevex.marathonappforandroid.viewmodel.BindAccountViewModel bindViewModel = mBindViewModel;
            // bindViewModel.email != null
            boolean bindViewModelEmailJavaLangObjectNull = false;
            // bindViewModel.email
            androidx.databinding.ObservableField<java.lang.String> bindViewModelEmail = null;



            // Nothing is stored when the view model or its email field is null.
            bindViewModelJavaLangObjectNull = (bindViewModel) != (null);
            if (bindViewModelJavaLangObjectNull) {


                bindViewModelEmail = bindViewModel.email;

                bindViewModelEmailJavaLangObjectNull = (bindViewModelEmail) != (null);
                if (bindViewModelEmailJavaLangObjectNull) {




                    bindViewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the password EditText into password. A change there comes back through slot 10 and
     * bit 0x400, which rewrites bindPwdEt on the next pass.
     */
    public InverseBindingListener bindPwdEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bindViewModel.password
            //         is bindViewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bindPwdEt);
            // localize variables for thread safety
            // bindViewModel != null
            boolean bindViewModelJavaLangObjectNull = false;
            // bindViewModel
            com.lorrevex.marathonappforandroid.viewmodel.BindAccountViewModel bindViewModel = mBindViewModel;
            // bindViewModel.password != null
            boolean bindViewModelPasswordJavaLangObjectNull = false;
            // bindViewModel.password
            androidx.databinding.ObservableField<java.lang.String> bindViewModelPassword = null;



            // Nothing is stored when the view model or its password field is null.
            bindViewModelJavaLangObjectNull = (bindViewModel) != (null);
            if (bindViewModelJavaLangObjectNull) {


                bindViewModelPassword = bindViewModel.password;

                bindViewModelPasswordJavaLangObjectNull = (bindViewModelPassword) != (null);
                if (bindViewModelPasswordJavaLangObjectNull) {




                    bindViewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Guard flags
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Shown only when isSetPwd is false, and hidden when it is true.
     */
    @NonNull
    public final RelativeLayout mboundView13;
    /**
     * Shows the view model's title field.
     */
    @NonNull
    public final TextView mboundView2;
    /**
     * mboundView5, mboundView7 and mboundView9 are shown one at a time, for bindType 0, 1 and 99
     * respectively.
     */
    @NonNull
    public final RelativeLayout mboundView5;
    @NonNull
    public final RelativeLayout mboundView7;
    @NonNull
    public final RelativeLayout mboundView9;

    /**
     * mapBindings walks the root view and fills an 18-slot array, placing each view at its binding
     * index or at the index sViewsWithIds gives it.
     */
    public ActivityBindAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 14 passed up is the number of observable slots. It must match the slot ids used by
     * updateRegistration and the switch in onFieldChange.
     */
    public ActivityBindAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (EditText) bindings[6]
            , (EditText) bindings[12]
            , (EditText) bindings[10]
            , (EditText) bindings[8]
            , (EditText) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[11]
            , (ImageView) bindings[1]
            , (TextView) bindings[15]
            , (RelativeLayout) bindings[16]
            );
        // Clears the tag each view carried so mapBindings could find it, which leaves the view's
        // tag free for other uses.
        this.bindEdtPhoneNum.setTag(null);
        this.bindEdtVerify.setTag(null);
        this.bindEtAccount.setTag(null);
        this.bindEtEmail.setTag(null);
        this.bindPwdEt.setTag(null);
        this.bindTitle.setTag(null);
        this.bindTitle2.setTag(null);
        this.bindVerifyTv.setTag(null);
        this.btnBack.setTag(null);
        this.btnSubmit.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // mDirtyFlags starts as all ones. This call replaces it with 0x4000 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. That is enough because 0x4000 is part of
                // every mask executeBindings tests, so this one bit refreshes every view. It is
                // also the only bit that installs the five text watchers.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it here, so several changes made close
        // together are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means any dirty bit is set. This is always true right after construction,
        // because invalidateAll leaves 0x4000.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 7 or 5, so the caller can tell that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 7: bindViewModel, 5: barViewModel
        if (7 == variableId) {
            setBindViewModel((BindAccountViewModel) variable);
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
    public void setBindViewModel(@Nullable BindAccountViewModel BindViewModel) {
        // Slot 0 observes the view model object itself. Registering the new value detaches the
        // observer from the previous one, and passing null just detaches it.
        updateRegistration(0, BindViewModel);
        this.mBindViewModel = BindViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every output mask alongside 0x4000, so swapping the view model
            // refreshes all views and re-registers every field slot.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 7 changed, then schedules the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBarViewModel(@Nullable ToolbarViewModel BarViewModel) {
        // Only stores the reference. Unlike setBindViewModel, it sets no dirty bit and requests no
        // rebind.
        this.mBarViewModel = BarViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each handler sets bit 1
        // shifted left by that slot. For example, slot 9 (bindType) sets 0x200. A true result
        // tells the superclass that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBindViewModel((BindAccountViewModel) object, fieldId);
            case 1 :
                return onChangeBindViewModelIsSetPwd((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBindViewModelTitleText((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBindViewModelEmail((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBindViewModelCanSubmit((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeBindViewModelVerifyCode((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeBindViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeBindViewModelShowTitle2((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeBindViewModelAccount((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeBindViewModelBindType((ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeBindViewModelPassword((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeBarViewModel((ToolbarViewModel) object, fieldId);
            case 12 :
                return onChangeBindViewModelPhoneNum((ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeBindViewModelTitleText2((ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot leaves the flags untouched and asks for no rebind.
        return false;
    }
    public final boolean onChangeBindViewModel(BindAccountViewModel BindViewModel, int fieldId) {
        // Only fieldId 0, a report that the whole object changed, marks the view model dirty. A
        // report for any single property returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBindViewModelIsSetPwd(ObservableBoolean BindViewModelIsSetPwd, int fieldId) {
        // Bit 0x2 feeds only the visibility of mboundView13, through mask 0x4003.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBindViewModelTitleText(ObservableField<java.lang.String> BindViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBindViewModelEmail(ObservableField<java.lang.String> BindViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBindViewModelCanSubmit(ObservableBoolean BindViewModelCanSubmit, int fieldId) {
        // Bit 0x10 feeds only the enabled state of btnSubmit, through mask 0x4011.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBindViewModelVerifyCode(ObservableField<java.lang.String> BindViewModelVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBindViewModelTitle(ObservableField<java.lang.String> BindViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBindViewModelShowTitle2(ObservableBoolean BindViewModelShowTitle2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBindViewModelAccount(ObservableField<java.lang.String> BindViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBindViewModelBindType(ObservableField<java.lang.Integer> BindViewModelBindType, int fieldId) {
        // Bit 0x200 feeds the visibility of the three rows mboundView5, mboundView7 and
        // mboundView9, through mask 0x4201.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBindViewModelPassword(ObservableField<java.lang.String> BindViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBarViewModel(ToolbarViewModel BarViewModel, int fieldId) {
        // Slot 11 sets 0x800. That bit is not in 0x77ff and no output block tests it, so a report
        // on this slot alone changes no view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBindViewModelPhoneNum(ObservableField<java.lang.String> BindViewModelPhoneNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBindViewModelTitleText2(ObservableField<java.lang.String> BindViewModelTitleText2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. Any change that arrives while this pass
        // runs sets fresh bits, which the next pass picks up instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass works against the same view model even if
        // setBindViewModel runs at the same time.
        BindAccountViewModel bindViewModel = mBindViewModel;
        java.lang.String bindViewModelTitleTextGet = null;
        java.lang.String bindViewModelEmailGet = null;
        boolean bindViewModelCanSubmitGet = false;
        java.lang.String bindViewModelVerifyCodeGet = null;
        java.lang.String bindViewModelTitleGet = null;
        java.lang.String bindViewModelAccountGet = null;
        java.lang.String bindViewModelPasswordGet = null;
        java.lang.String bindViewModelPhoneNumGet = null;
        java.lang.String bindViewModelTitleText2Get = null;
        int bindViewModelIsSetPwdViewGONEViewVISIBLE = 0;
        int bindViewModelShowTitle2ViewVISIBLEViewGONE = 0;
        int bindViewModelBindTypeInt0ViewVISIBLEViewGONE = 0;
        int bindViewModelBindTypeInt1ViewVISIBLEViewGONE = 0;
        int bindViewModelBindTypeInt99ViewVISIBLEViewGONE = 0;
        OnClickListenerImpl bindViewModelGetVerificationCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 bindViewModelSubmitAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 bindViewModelBackAndroidViewViewOnClickListener = null;

        // 0x77ff covers bits 0 to 10 and 12 to 14. If none of those bits is set, no value is read,
        // but the output blocks below still run with their null or zero defaults only when their
        // own masks match.
        if ((dirtyFlags & 0x77ffL) != 0) {


            // 0x4003 is full refresh, isSetPwd changed, or view model replaced. updateRegistration
            // re-points slot 1 at the current field, or detaches it if the field is null.
            if ((dirtyFlags & 0x4003L) != 0) {
                    ObservableBoolean bindViewModelIsSetPwd = null;
                    if (bindViewModel != null) {
                        // read bindViewModel.isSetPwd
                        bindViewModelIsSetPwd = bindViewModel.isSetPwd;
                    }
                    updateRegistration(1, bindViewModelIsSetPwd);

                    boolean bindViewModelIsSetPwdGet = false;
                    if (bindViewModelIsSetPwd != null) {
                        // read bindViewModel.isSetPwd.get()
                        bindViewModelIsSetPwdGet = bindViewModelIsSetPwd.get();
                    }
                    if((dirtyFlags & 0x4003L) != 0) {
                        if(bindViewModelIsSetPwdGet) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                // isSetPwd true gives GONE and false gives VISIBLE. A null view model or field
                // reads as false, so mboundView13 is shown.
                bindViewModelIsSetPwdViewGONEViewVISIBLE = ((bindViewModelIsSetPwdGet) ? (View.GONE) : (View.VISIBLE));
            }
            // Mask 0x4005 is full refresh, titleText (bit 0x4) changed, or view model replaced. A
            // null field leaves the text null.
            if ((dirtyFlags & 0x4005L) != 0) {
                    ObservableField<java.lang.String> bindViewModelTitleText = null;
                    if (bindViewModel != null) {
                        // read bindViewModel.titleText
                        bindViewModelTitleText = bindViewModel.titleText;
                    }
                    updateRegistration(2, bindViewModelTitleText);

                    if (bindViewModelTitleText != null) {
                        bindViewModelTitleTextGet = bindViewModelTitleText.get();
                    }
            }
            // Mask 0x4009 combines bit 0x8 for email. Re-registering slot 3 keeps the observer on
            // the email field of whichever view model is current.
            if ((dirtyFlags & 0x4009L) != 0) {
                    ObservableField<java.lang.String> bindViewModelEmail = null;
                    if (bindViewModel != null) {
                        // read bindViewModel.email
                        bindViewModelEmail = bindViewModel.email;
                    }
                    updateRegistration(3, bindViewModelEmail);

                    if (bindViewModelEmail != null) {
                        bindViewModelEmailGet = bindViewModelEmail.get();
                    }
            }
            // If canSubmit or the view model is null, the value stays false, so btnSubmit ends up
            // disabled.
            if ((dirtyFlags & 0x4011L) != 0) {
                    ObservableBoolean bindViewModelCanSubmit = null;
                    if (bindViewModel != null) {
                        // read bindViewModel.canSubmit
                        bindViewModelCanSubmit = bindViewModel.canSubmit;
                    }
                    updateRegistration(4, bindViewModelCanSubmit);

                    if (bindViewModelCanSubmit != null) {
                        bindViewModelCanSubmitGet = bindViewModelCanSubmit.get();
                    }
            }
            // Mask 0x4021 combines bit 0x20 for verifyCode, which is read into the text for
            // bindEdtVerify.
            if ((dirtyFlags & 0x4021L) != 0) {
                    ObservableField<java.lang.String> bindViewModelVerifyCode = null;
                    if (bindViewModel != null) {
                        // read bindViewModel.verifyCode
                        bindViewModelVerifyCode = bindViewModel.verifyCode;
                    }
                    updateRegistration(5, bindViewModelVerifyCode);

                    if (bindViewModelVerifyCode != null) {
                        bindViewModelVerifyCodeGet = bindViewModelVerifyCode.get();
                    }
            }
            // Mask 0x4041 combines bit 0x40. The title value ends up in mboundView2.
            if ((dirtyFlags & 0x4041L) != 0) {
                    ObservableField<java.lang.String> bindViewModelTitle = null;
                    if (bindViewModel != null) {
                        // read bindViewModel.title
                        bindViewModelTitle = bindViewModel.title;
                    }
                    updateRegistration(6, bindViewModelTitle);

                    if (bindViewModelTitle != null) {
                        bindViewModelTitleGet = bindViewModelTitle.get();
                    }
            }
            // Mask 0x4081 combines bit 0x80 for showTitle2, which drives whether bindTitle2 is
            // shown.
            if ((dirtyFlags & 0x4081L) != 0) {
                    ObservableBoolean bindViewModelShowTitle2 = null;
                    if (bindViewModel != null) {
                        // read bindViewModel.showTitle2
                        bindViewModelShowTitle2 = bindViewModel.showTitle2;
                    }
                    updateRegistration(7, bindViewModelShowTitle2);

                    boolean bindViewModelShowTitle2Get = false;
                    if (bindViewModelShowTitle2 != null) {
                        // read bindViewModel.showTitle2.get()
                        bindViewModelShowTitle2Get = bindViewModelShowTitle2.get();
                    }
                    if((dirtyFlags & 0x4081L) != 0) {
                        if(bindViewModelShowTitle2Get) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                // The opposite sense to isSetPwd: true shows bindTitle2, while false or null hides
                // it with GONE.
                bindViewModelShowTitle2ViewVISIBLEViewGONE = ((bindViewModelShowTitle2Get) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x4101 combines bit 0x100 for account, which fills bindEtAccount.
            if ((dirtyFlags & 0x4101L) != 0) {
                    ObservableField<java.lang.String> bindViewModelAccount = null;
                    if (bindViewModel != null) {
                        // read bindViewModel.account
                        bindViewModelAccount = bindViewModel.account;
                    }
                    updateRegistration(8, bindViewModelAccount);

                    if (bindViewModelAccount != null) {
                        bindViewModelAccountGet = bindViewModelAccount.get();
                    }
            }
            // Mask 0x4201 combines bit 0x200 for bindType, whose value picks which of the three
            // rows is shown.
            if ((dirtyFlags & 0x4201L) != 0) {
                    ObservableField<java.lang.Integer> bindViewModelBindType = null;
                    if (bindViewModel != null) {
                        // read bindViewModel.bindType
                        bindViewModelBindType = bindViewModel.bindType;
                    }
                    updateRegistration(9, bindViewModelBindType);

                    java.lang.Integer bindViewModelBindTypeGet = null;
                    if (bindViewModelBindType != null) {
                        // read bindViewModel.bindType.get()
                        bindViewModelBindTypeGet = bindViewModelBindType.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(bindViewModel.bindType.get())
                    int bindViewModelBindTypeValue = ViewDataBinding.safeUnbox(bindViewModelBindTypeGet);
                    // safeUnbox turns a null Integer into 0, so a missing bindType shows
                    // mboundView5. For example, bindType 1 gives GONE, VISIBLE, GONE for
                    // mboundView5, 7 and 9, while bindType 5 hides all three.
                    boolean bindViewModelBindTypeInt0 = bindViewModelBindTypeValue == 0;
                    boolean bindViewModelBindTypeInt1 = bindViewModelBindTypeValue == 1;
                    boolean bindViewModelBindTypeInt99 = bindViewModelBindTypeValue == 99;
                    if((dirtyFlags & 0x4201L) != 0) {
                        if(bindViewModelBindTypeInt0) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if((dirtyFlags & 0x4201L) != 0) {
                        if(bindViewModelBindTypeInt1) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x4201L) != 0) {
                        if(bindViewModelBindTypeInt99) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                bindViewModelBindTypeInt0ViewVISIBLEViewGONE = ((bindViewModelBindTypeInt0) ? (View.VISIBLE) : (View.GONE));
                bindViewModelBindTypeInt1ViewVISIBLEViewGONE = ((bindViewModelBindTypeInt1) ? (View.VISIBLE) : (View.GONE));
                bindViewModelBindTypeInt99ViewVISIBLEViewGONE = ((bindViewModelBindTypeInt99) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x4401 combines bit 0x400 for password, which fills bindPwdEt.
            if ((dirtyFlags & 0x4401L) != 0) {
                    ObservableField<java.lang.String> bindViewModelPassword = null;
                    if (bindViewModel != null) {
                        // read bindViewModel.password
                        bindViewModelPassword = bindViewModel.password;
                    }
                    updateRegistration(10, bindViewModelPassword);

                    if (bindViewModelPassword != null) {
                        bindViewModelPasswordGet = bindViewModelPassword.get();
                    }
            }
            // Runs only on full refresh or a view-model swap. With a null view model the three
            // listener locals stay null, so the click handlers set below are cleared.
            if ((dirtyFlags & 0x4001L) != 0) {
                if (bindViewModel != null) {
                    // read bindViewModel::getVerificationCode
                    bindViewModelGetVerificationCodeAndroidViewViewOnClickListener = (((mBindViewModelGetVerificationCodeAndroidViewViewOnClickListener == null) ? (mBindViewModelGetVerificationCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mBindViewModelGetVerificationCodeAndroidViewViewOnClickListener).setValue(bindViewModel));
                    // read bindViewModel::submit
                    bindViewModelSubmitAndroidViewViewOnClickListener = (((mBindViewModelSubmitAndroidViewViewOnClickListener == null) ? (mBindViewModelSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mBindViewModelSubmitAndroidViewViewOnClickListener).setValue(bindViewModel));
                    // read bindViewModel::back
                    bindViewModelBackAndroidViewViewOnClickListener = (((mBindViewModelBackAndroidViewViewOnClickListener == null) ? (mBindViewModelBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mBindViewModelBackAndroidViewViewOnClickListener).setValue(bindViewModel));
                }
            }
            // Mask 0x5001 is full refresh, phoneNum (bit 0x1000) changed, or view model replaced.
            if ((dirtyFlags & 0x5001L) != 0) {
                    ObservableField<java.lang.String> bindViewModelPhoneNum = null;
                    if (bindViewModel != null) {
                        // read bindViewModel.phoneNum
                        bindViewModelPhoneNum = bindViewModel.phoneNum;
                    }
                    updateRegistration(12, bindViewModelPhoneNum);

                    if (bindViewModelPhoneNum != null) {
                        bindViewModelPhoneNumGet = bindViewModelPhoneNum.get();
                    }
            }
            // Mask 0x6001 combines bit 0x2000 for titleText2, shown in bindTitle2.
            if ((dirtyFlags & 0x6001L) != 0) {
                    ObservableField<java.lang.String> bindViewModelTitleText2 = null;
                    if (bindViewModel != null) {
                        // read bindViewModel.titleText2
                        bindViewModelTitleText2 = bindViewModel.titleText2;
                    }
                    updateRegistration(13, bindViewModelTitleText2);

                    if (bindViewModelTitleText2 != null) {
                        bindViewModelTitleText2Get = bindViewModelTitleText2.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5001L) != 0) {
            // This writes back values that came from the phone watcher too. A null value is passed
            // through as it is.
            TextViewBindingAdapter.setText(this.bindEdtPhoneNum, bindViewModelPhoneNumGet);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Guarded by 0x4000 alone, so the watchers are attached on the first pass and on any
            // later invalidateAll, but not when the view model is swapped. They read
            // mBindViewModel at each edit, so they follow the swap anyway.
            TextViewBindingAdapter.setTextWatcher(this.bindEdtPhoneNum, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, bindEdtPhoneNumandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.bindEdtVerify, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, bindEdtVerifyandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.bindEtAccount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.bindEtAccountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.bindEtEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.bindEtEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.bindPwdEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.bindPwdEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            TextViewBindingAdapter.setText(this.bindEdtVerify, bindViewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            TextViewBindingAdapter.setText(this.bindEtAccount, bindViewModelAccountGet);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            TextViewBindingAdapter.setText(this.bindEtEmail, bindViewModelEmailGet);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            TextViewBindingAdapter.setText(this.bindPwdEt, bindViewModelPasswordGet);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            // bindTitle shows titleText, while bindTitle2 just below shows titleText2 and also has
            // its visibility set by showTitle2.
            TextViewBindingAdapter.setText(this.bindTitle, bindViewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            TextViewBindingAdapter.setText(this.bindTitle2, bindViewModelTitleText2Get);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            this.bindTitle2.setVisibility(bindViewModelShowTitle2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            // The same three cached listener objects are handed out again after a swap, now
            // pointing at the new view model. Passing null removes the handler.
            this.bindVerifyTv.setOnClickListener(bindViewModelGetVerificationCodeAndroidViewViewOnClickListener);
            this.btnBack.setOnClickListener(bindViewModelBackAndroidViewViewOnClickListener);
            this.btnSubmit.setOnClickListener(bindViewModelSubmitAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            // Re-evaluated whenever canSubmit changes, so the button follows that flag without any
            // other call.
            this.btnSubmit.setEnabled(bindViewModelCanSubmitGet);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            // Hides the part of the form under mboundView13 once isSetPwd is true.
            this.mboundView13.setVisibility(bindViewModelIsSetPwdViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, bindViewModelTitleGet);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            // At most one of these three rows is visible, because bindType can equal only one of
            // 0, 1 and 99.
            this.mboundView5.setVisibility(bindViewModelBindTypeInt0ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(bindViewModelBindTypeInt1ViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(bindViewModelBindTypeInt99ViewVISIBLEViewGONE);
        }
    }

    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. It is replaced on each setValue call.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.BindAccountViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes value is non-null. This holds because executeBindings attaches the listener
            // only when setValue returned this rather than null.
            this.value.getVerificationCode(arg0); 
        }

        /**
         * Stores the view model and returns this, or null when the view model is null, so the
         * caller can pass the result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.BindAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, but a click calls submit on the view model. It is
     * attached to btnSubmit.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.BindAccountViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only while btnSubmit is enabled, so canSubmit must have been true at the
            // last pass.
            this.value.submit(arg0); 
        }

        /**
         * Returning null for a null view model clears btnSubmit's handler instead of leaving one
         * that would dereference null.
         */
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.BindAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same pattern again, with clicks calling back on the view model. It is attached to btnBack.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.BindAccountViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }

        /**
         * Returns this only for a non-null view model, so btnBack never receives a listener whose
         * value is null.
         */
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.BindAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
