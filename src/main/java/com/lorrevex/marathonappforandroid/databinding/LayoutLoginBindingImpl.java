/*
 * Binds a login screen's views to a LoginViewModel, using dirty bits to decide which observable
 * fields are re-read and which views get new visibility, text, enabled state or click handlers.
 * setLoginViewModel, the per-slot change handlers and invalidateAll only set bits in mDirtyFlags
 * under the object's lock and then ask for a rebind. executeBindings later takes and clears those
 * bits, reads the view model and writes the views. Three text watchers copy edits in the account,
 * password and code fields back into the view model's string fields, so those fields move both
 * ways. Click handlers are small holder classes that forward to view model methods and are reused
 * across passes.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel;

/**
 * Keeps the view references and the dirty-bit state for one inflated login layout. Bits 0 to 16
 * each stand for one watched slot (16 observable fields plus the view model itself at slot 15),
 * and bit 17 (0x20000) stands for a full refresh. Every re-read mask in executeBindings contains
 * that full-refresh bit.
 */
public class LayoutLoginBindingImpl extends LayoutLoginBinding {

    /**
     * Null here means mapBindings is given no included sub-layouts to map for this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs view ids with slots 24 to 32 of the bindings array. mapBindings finds each of these
     * views by id and stores it at its paired index, and the constructor reads it back from that
     * index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.lay_root goes to slot 24, which the array constructor casts to
        // LinearLayout and passes to the superclass.
        sViewsWithIds.put(R.id.lay_root, 24);
        sViewsWithIds.put(R.id.img_logo, 25);
        sViewsWithIds.put(R.id.cb1, 26);
        sViewsWithIds.put(R.id.textView7, 27);
        sViewsWithIds.put(R.id.textView8, 28);
        sViewsWithIds.put(R.id.cb2, 29);
        sViewsWithIds.put(R.id.textView1, 30);
        sViewsWithIds.put(R.id.textView3, 31);
        // Slot 32 is the highest index used anywhere, which is why the root constructor asks
        // mapBindings for 33 slots (indexes 0 to 32).
        sViewsWithIds.put(R.id.tv_thrid_login, 32);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollRoot;
    // listeners
    public OnClickListenerImpl privacyClickListener;
    /**
     * Each click listener field here and just above starts null. It is created on the first
     * binding pass that has a non-null view model and is reused on later passes, with only its
     * target view model swapped by setValue.
     */
    public OnClickListenerImpl1 uacClickListener;
    public OnClickListenerImpl2 qqLoginClickListener;
    public OnClickListenerImpl3 verificationCodeClickListener;
    public OnClickListenerImpl4 registerClickListener;
    public OnClickListenerImpl5 jumpRegisteredClickListener;
    public OnClickListenerImpl6 jumpQuickLoginClickListener;
    public OnClickListenerImpl7 shuziLoginClickListener;
    public OnClickListenerImpl8 weiboLoginClickListener;
    public OnClickListenerImpl9 loginClickListener;
    public OnClickListenerImpl10 jumpLoginClickListener;
    public OnClickListenerImpl11 wechatLoginClickListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener accountNameInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the account field's text changes, once executeBindings has installed the
        // watcher. It copies the current text into the view model's userName. If no view model is
        // set or its userName is null, the edit is simply not stored.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.userName.get()
            //         is loginViewModel.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
            if (loginViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> loginViewModelUserName = loginViewModel.userName;
                if (loginViewModelUserName != null) {
                    // Setting userName notifies this binding through slot 7. That marks bit 0x80,
                    // so the next pass writes the same text back into etAccount.
                    loginViewModelUserName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip for the password field: the current text of etPassword goes into passWord,
     * and nothing is stored while the view model or its passWord field is null.
     */
    public androidx.databinding.InverseBindingListener passwordInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.passWord.get()
            //         is loginViewModel.passWord.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
            if (loginViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> loginViewModelPassWord = loginViewModel.passWord;
                if (loginViewModelPassWord != null) {
                    // Setting passWord comes back through slot 10 and bit 0x400, and the next pass
                    // re-applies the text to etPassword.
                    loginViewModelPassWord.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip for the code input: the current text of the verificationCode view goes into
     * the view model field of the same name, and nothing is stored while either is null.
     */
    public androidx.databinding.InverseBindingListener verificationCodeInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.verificationCode.get()
            //         is loginViewModel.verificationCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // localize variables for thread safety
            com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
            if (loginViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> loginViewModelVerificationCode = loginViewModel.verificationCode;
                if (loginViewModelVerificationCode != null) {
                    // Setting the field comes back through slot 14 and bit 0x4000, and the next
                    // pass re-applies the text to the verificationCode view.
                    loginViewModelVerificationCode.set(callbackArg_0);
                }
            }
        }
    };

    // States
    public long mDirtyFlags = -1L;
    // End States

    // Views
    @NonNull
    public final android.widget.TextView layoutAccountLogin;
    /**
     * These view fields and the one just above are assigned once in the constructor from fixed
     * slots (12, 13, 14, 15, 17, 18, 2 and 6). They are never reassigned, so executeBindings uses
     * them without null checks.
     */
    @NonNull
    public final android.widget.TextView layoutQuickLogin;
    @NonNull
    public final android.widget.TextView layoutRegister;
    @NonNull
    public final android.widget.RelativeLayout layoutProtocol2;
    @NonNull
    public final android.widget.TextView tvPrivacy;
    @NonNull
    public final android.widget.RelativeLayout layoutThirdLogin;
    @NonNull
    public final android.widget.RelativeLayout layoutVerificationCode;
    @NonNull
    public final android.widget.RelativeLayout layoutProtocol;

    // Constructor
    public LayoutLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Entry point for a freshly inflated root. It collects the layout's views into a 33-slot
        // array and hands that array to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Builds the binding from an already filled bindings array. Every slot it reads must hold a
     * view of the cast type, or construction fails with a ClassCastException.
     */
    public LayoutLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable slots this binding watches, matching localFieldId values
        // 0 to 16 in onFieldChange. The views follow the order the superclass constructor takes
        // them; for example, slot 1 is the account input and slot 5 is the password input.
        super(bindingComponent, root, 17
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[29]
            , (com.lorrevex.marathonappforandroid.widget.CustomTextInputEditText) bindings[1]
            , (com.lorrevex.marathonappforandroid.widget.CustomTextInputEditText) bindings[5]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        // Each bound view's tag is reset to null after lookup, so the tag is free for other use.
        // The root gets its own tag from setRootTag below.
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.imgQqLogin.setTag(null);
        this.imgShuziLogin.setTag(null);
        this.imgWechatLogin.setTag(null);
        this.imgWeiboLogin.setTag(null);
        // Slot 0 is the layout's root, a NestedScrollView, kept here as scrollRoot.
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // The next eight views exist only as fields of this class. They are read from their slots
        // and cast to TextView or RelativeLayout to match the layout.
        this.layoutAccountLogin = (android.widget.TextView) bindings[12];
        this.layoutAccountLogin.setTag(null);
        this.layoutQuickLogin = (android.widget.TextView) bindings[13];
        this.layoutQuickLogin.setTag(null);
        this.layoutRegister = (android.widget.TextView) bindings[14];
        this.layoutRegister.setTag(null);
        this.layoutProtocol2 = (android.widget.RelativeLayout) bindings[15];
        this.layoutProtocol2.setTag(null);
        this.tvPrivacy = (android.widget.TextView) bindings[17];
        this.tvPrivacy.setTag(null);
        this.layoutThirdLogin = (android.widget.RelativeLayout) bindings[18];
        this.layoutThirdLogin.setTag(null);
        this.layoutVerificationCode = (android.widget.RelativeLayout) bindings[2];
        this.layoutVerificationCode.setTag(null);
        this.layoutProtocol = (android.widget.RelativeLayout) bindings[6];
        this.layoutProtocol.setTag(null);
        // These views are superclass fields that were filled by the super call. Only their tags
        // are reset here.
        this.sendVerificationCodeLayoutLogin.setTag(null);
        this.textView2.setTag(null);
        this.textView6.setTag(null);
        this.textView9.setTag(null);
        this.tvJumpRegistered.setTag(null);
        this.tvLogin.setTag(null);
        this.tvRegistered.setTag(null);
        this.vThirdLogin.setTag(null);
        this.verificationCode.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Must come last: it replaces the starting all-ones mDirtyFlags with the full-refresh bit
        // and schedules the first pass. Only then is every view field above assigned and ready for
        // executeBindings.
        invalidateAll();
    }

    /**
     * Forces the next pass to re-read every field, reinstall the text watchers and reapply every
     * view property.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Any other pending bits can be dropped because 0x20000
                // alone matches every mask in executeBindings, and it is the only bit that
                // installs the three text watchers.
                mDirtyFlags = 0x20000L;
        }
        // The rebind is requested after the lock is released, so the flag change is complete
        // before any pass can read it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts at -1L (all bits set), so this returns true from creation on. It
        // becomes false only after executeBindings clears the flags and no new change has arrived
        // since.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 21 is accepted, and it routes to setLoginViewModel. Any other id
        // returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (21 == variableId) {
            // The cast throws ClassCastException if id 21 comes with an object that is not a
            // LoginViewModel. A null passes through and unbinds the view model.
            setLoginViewModel((com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel LoginViewModel) {
        // Moves the slot-15 observer to the new view model before it is stored. With null, the
        // view model is no longer observed.
        updateRegistration(15, LoginViewModel);
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x8000 is part of every field mask (0x28xxx, 0x29000, 0x2a000, 0x2c000,
            // 0x38000), so a new view model re-reads every field and rebuilds the click handlers.
            // The text watchers are not reinstalled, because that needs 0x20000.
            mDirtyFlags |= 0x8000L;
        }
        // Notifies this binding's own property listeners that variable 21 changed.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and each case's cast must
        // match the object registered there. Slots outside 0 to 16 return false, meaning no rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeShowProtocal((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeShowAccountLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeShowLoginBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeShowPassword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeShowJumoRegisteredBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeShowRegisterBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeShowThirdLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeShowRegister((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeShowQuickLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangePassWord((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVerificationCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeCanEditUserName((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeShowProtocal2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeVerificationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                // Slot 15 is the view model object itself, registered by setLoginViewModel rather
                // than by a field read.
                return onChangeLoginViewModel((com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel) object, fieldId);
            case 16 :
                return onChangeShowVerificationCode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one rule: only fieldId 0 marks the slot's bit (here 0x1 for slot
     * 0) and returns true, and any other property id returns false. Bits are ORed under the lock
     * so that several callers do not erase each other's marks.
     */
    public final boolean onChangeShowProtocal(androidx.databinding.ObservableBoolean ShowProtocal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, that is 1 shifted left by the slot number.
     */
    public final boolean onChangeShowAccountLogin(androidx.databinding.ObservableBoolean ShowAccountLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4. For example, a change to showLoginBtn sets 0x4, and only the blocks
     * whose masks contain 0x4 (0x28004) run on the next pass.
     */
    public final boolean onChangeShowLoginBtn(androidx.databinding.ObservableBoolean ShowLoginBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, which re-reads showPassword and then sets etPassword's visibility.
     */
    public final boolean onChangeShowPassword(androidx.databinding.ObservableBoolean ShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, which drives tvJumpRegistered's visibility.
     */
    public final boolean onChangeShowJumoRegisteredBtn(androidx.databinding.ObservableBoolean ShowJumoRegisteredBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20, which drives tvRegistered's visibility.
     */
    public final boolean onChangeShowRegisterBtn(androidx.databinding.ObservableBoolean ShowRegisterBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 0x40, which drives two views at once, layoutThirdLogin and vThirdLogin.
     */
    public final boolean onChangeShowThirdLogin(androidx.databinding.ObservableBoolean ShowThirdLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 maps to bit 0x80, which pushes userName into etAccount.
     */
    public final boolean onChangeUserName(androidx.databinding.ObservableField<java.lang.String> UserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 maps to bit 0x100, which drives layoutRegister's visibility.
     */
    public final boolean onChangeShowRegister(androidx.databinding.ObservableBoolean ShowRegister, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 maps to bit 0x200, which drives layoutQuickLogin's visibility.
     */
    public final boolean onChangeShowQuickLogin(androidx.databinding.ObservableBoolean ShowQuickLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 maps to bit 0x400, which pushes passWord into etPassword.
     */
    public final boolean onChangePassWord(androidx.databinding.ObservableField<java.lang.String> PassWord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 maps to bit 0x800, which sets the text of sendVerificationCodeLayoutLogin.
     */
    public final boolean onChangeVerificationCodeText(androidx.databinding.ObservableField<java.lang.String> VerificationCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 maps to bit 0x1000, which toggles whether etAccount is enabled.
     */
    public final boolean onChangeCanEditUserName(androidx.databinding.ObservableBoolean CanEditUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 maps to bit 0x2000, whose mask 0x2a000 drives layoutProtocol2's visibility.
     */
    public final boolean onChangeShowProtocal2(androidx.databinding.ObservableBoolean ShowProtocal2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 maps to bit 0x4000, whose mask 0x2c000 pushes the code string into the
     * verificationCode view.
     */
    public final boolean onChangeVerificationCode(androidx.databinding.ObservableField<java.lang.String> VerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A fieldId 0 change on the view model sets 0x8000, like setLoginViewModel, so every field is
     * re-read. A change reported under any other property id causes no rebind.
     */
    public final boolean onChangeLoginViewModel(com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel LoginViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 maps to bit 0x10000. Its mask 0x38000 controls three views at once.
     */
    public final boolean onChangeShowVerificationCode(androidx.databinding.ObservableBoolean ShowVerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the pending changes. Each field is re-read only when its own bit, the view model bit
     * 0x8000 or the full-refresh bit 0x20000 is set. Each view is then written under the same mask
     * that produced its value.
     */
    @Override
    public void executeBindings() {
        // Works on a local copy of the flags. The bits added below (0x40000 and higher) stay in
        // this copy and never reach mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step. A change that arrives during the
            // pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel viewModel = mLoginViewModel;
        // Defaults apply when a field is not re-read or the view model is null. A missing view
        // model leaves every boolean false (so views go GONE) and every string null. Each int
        // default is always replaced before use, because the value and the setter that uses it
        // share one mask.
        androidx.databinding.ObservableBoolean viewModelShowProtocal = null;
        boolean viewModelShowProtocalGet = false;
        int viewModelShowProtocalViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowAccountLogin = null;
        boolean viewModelShowAccountLoginGet = false;
        int viewModelShowAccountLoginViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowLoginBtn = null;
        boolean viewModelShowLoginBtnGet = false;
        int viewModelShowLoginBtnViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowPassword = null;
        boolean viewModelShowPasswordGet = false;
        int viewModelShowPasswordViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowJumoRegisteredBtn = null;
        boolean viewModelShowJumoRegisteredBtnGet = false;
        int viewModelShowJumoRegisteredBtnViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowRegisterBtn = null;
        boolean viewModelShowRegisterBtnGet = false;
        int viewModelShowRegisterBtnViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowThirdLogin = null;
        boolean viewModelShowThirdLoginGet = false;
        int viewModelShowThirdLoginViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGet = null;
        androidx.databinding.ObservableBoolean viewModelShowRegister = null;
        boolean viewModelShowRegisterGet = false;
        int viewModelShowRegisterViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowQuickLogin = null;
        boolean viewModelShowQuickLoginGet = false;
        int viewModelShowQuickLoginViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassWord = null;
        java.lang.String viewModelPassWordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerificationCodeText = null;
        java.lang.String viewModelVerificationCodeTextGet = null;
        androidx.databinding.ObservableBoolean viewModelCanEditUserName = null;
        boolean viewModelCanEditUserNameGet = false;
        androidx.databinding.ObservableBoolean viewModelShowProtocal2 = null;
        boolean viewModelShowProtocal2Get = false;
        int viewModelShowProtocal2ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;
        java.lang.String viewModelVerificationCodeGet = null;
        androidx.databinding.ObservableBoolean viewModelShowVerificationCode = null;
        boolean viewModelShowVerificationCodeGet = false;
        int viewModelShowVerificationCodeViewVISIBLEViewGONE = 0;
        // The listener locals stay null unless a view model is present. A pass with a null view
        // model therefore removes the click handlers from all fifteen views.
        OnClickListenerImpl viewModelShowPrivacyAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelShowUacAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelQqLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelGetVerificationCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelRegisterAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelJumpRegisteredAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewModelJumpQuickLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 viewModelShuziLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 viewModelWeiboLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 viewModelLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 viewModelJumpLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl11 viewModelWechatLoginAndroidViewViewOnClickListener = null;

        // 0x3ffff covers bits 0 to 17. If none of them is set, no field is re-read, and the write
        // blocks below, whose masks also lie within these bits, all skip.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // 0x28001 is 0x20000 (full refresh), plus 0x8000 (view model), plus 0x1
            // (showProtocal). The field is re-read when any of the three is set.
            if ((dirtyFlags & 0x28001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showProtocal
                        viewModelShowProtocal = viewModel.showProtocal;
                    }
                // Registering on every read keeps slot 0 tied to the object now held by the view
                // model. A null here, when there is no view model or no field, drops the observer.
                updateRegistration(0, viewModelShowProtocal);


                if (viewModelShowProtocal != null) {
                    // read viewModel.showProtocal.get()
                    viewModelShowProtocalGet = viewModelShowProtocal.get();
                }
                if((dirtyFlags & 0x28001L) != 0) {
                    // Records in the local copy which branch was taken, using one pair of bits per
                    // field above bit 17 (here 0x800000 for true and 0x400000 for false).
                    if(viewModelShowProtocalGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModel.showProtocal.get() ? View.VISIBLE : View.GONE
                    viewModelShowProtocalViewVISIBLEViewGONE = ((viewModelShowProtocalGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x28002 re-reads showAccountLogin, which layoutAccountLogin's visibility uses below.
            if ((dirtyFlags & 0x28002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showAccountLogin
                        viewModelShowAccountLogin = viewModel.showAccountLogin;
                    }
                updateRegistration(1, viewModelShowAccountLogin);


                if (viewModelShowAccountLogin != null) {
                    // read viewModel.showAccountLogin.get()
                    viewModelShowAccountLoginGet = viewModelShowAccountLogin.get();
                }
                if((dirtyFlags & 0x28002L) != 0) {
                    if(viewModelShowAccountLoginGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.showAccountLogin.get() ? View.VISIBLE : View.GONE
                    viewModelShowAccountLoginViewVISIBLEViewGONE = ((viewModelShowAccountLoginGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x28004 re-reads showLoginBtn. If it is false, tvLogin is set to GONE at the end of
            // the pass.
            if ((dirtyFlags & 0x28004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showLoginBtn
                        viewModelShowLoginBtn = viewModel.showLoginBtn;
                    }
                updateRegistration(2, viewModelShowLoginBtn);


                if (viewModelShowLoginBtn != null) {
                    // read viewModel.showLoginBtn.get()
                    viewModelShowLoginBtnGet = viewModelShowLoginBtn.get();
                }
                if((dirtyFlags & 0x28004L) != 0) {
                    if(viewModelShowLoginBtnGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.showLoginBtn.get() ? View.VISIBLE : View.GONE
                    viewModelShowLoginBtnViewVISIBLEViewGONE = ((viewModelShowLoginBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x28008 re-reads showPassword, whose value decides etPassword's visibility.
            if ((dirtyFlags & 0x28008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showPassword
                        viewModelShowPassword = viewModel.showPassword;
                    }
                updateRegistration(3, viewModelShowPassword);


                if (viewModelShowPassword != null) {
                    // read viewModel.showPassword.get()
                    viewModelShowPasswordGet = viewModelShowPassword.get();
                }
                if((dirtyFlags & 0x28008L) != 0) {
                    if(viewModelShowPasswordGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read viewModel.showPassword.get() ? View.VISIBLE : View.GONE
                    viewModelShowPasswordViewVISIBLEViewGONE = ((viewModelShowPasswordGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x28010 re-reads showJumoRegisteredBtn, whose value decides tvJumpRegistered's
            // visibility.
            if ((dirtyFlags & 0x28010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showJumoRegisteredBtn
                        viewModelShowJumoRegisteredBtn = viewModel.showJumoRegisteredBtn;
                    }
                updateRegistration(4, viewModelShowJumoRegisteredBtn);


                if (viewModelShowJumoRegisteredBtn != null) {
                    // read viewModel.showJumoRegisteredBtn.get()
                    viewModelShowJumoRegisteredBtnGet = viewModelShowJumoRegisteredBtn.get();
                }
                if((dirtyFlags & 0x28010L) != 0) {
                    if(viewModelShowJumoRegisteredBtnGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read viewModel.showJumoRegisteredBtn.get() ? View.VISIBLE : View.GONE
                    viewModelShowJumoRegisteredBtnViewVISIBLEViewGONE = ((viewModelShowJumoRegisteredBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The click handlers depend only on the view model reference, so mask 0x28000 has no
            // field bit. A change to an observable field never rebuilds them.
            if ((dirtyFlags & 0x28000L) != 0) {

                // Each cached listener is created once and retargeted with setValue. For a
                // non-null view model, setValue returns the listener itself, so every local here
                // gets a working handler.
                if (viewModel != null) {
                    // read viewModel::showPrivacy
                    viewModelShowPrivacyAndroidViewViewOnClickListener = (((privacyClickListener == null) ? (privacyClickListener = new OnClickListenerImpl()) : privacyClickListener).setValue(viewModel));
                    // read viewModel::showUac
                    viewModelShowUacAndroidViewViewOnClickListener = (((uacClickListener == null) ? (uacClickListener = new OnClickListenerImpl1()) : uacClickListener).setValue(viewModel));
                    // read viewModel::qqLogin
                    viewModelQqLoginAndroidViewViewOnClickListener = (((qqLoginClickListener == null) ? (qqLoginClickListener = new OnClickListenerImpl2()) : qqLoginClickListener).setValue(viewModel));
                    // read viewModel::getVerificationCode
                    viewModelGetVerificationCodeAndroidViewViewOnClickListener = (((verificationCodeClickListener == null) ? (verificationCodeClickListener = new OnClickListenerImpl3()) : verificationCodeClickListener).setValue(viewModel));
                    // read viewModel::register
                    viewModelRegisterAndroidViewViewOnClickListener = (((registerClickListener == null) ? (registerClickListener = new OnClickListenerImpl4()) : registerClickListener).setValue(viewModel));
                    // read viewModel::jumpRegistered
                    viewModelJumpRegisteredAndroidViewViewOnClickListener = (((jumpRegisteredClickListener == null) ? (jumpRegisteredClickListener = new OnClickListenerImpl5()) : jumpRegisteredClickListener).setValue(viewModel));
                    // read viewModel::jumpQuickLogin
                    viewModelJumpQuickLoginAndroidViewViewOnClickListener = (((jumpQuickLoginClickListener == null) ? (jumpQuickLoginClickListener = new OnClickListenerImpl6()) : jumpQuickLoginClickListener).setValue(viewModel));
                    // read viewModel::shuziLogin
                    viewModelShuziLoginAndroidViewViewOnClickListener = (((shuziLoginClickListener == null) ? (shuziLoginClickListener = new OnClickListenerImpl7()) : shuziLoginClickListener).setValue(viewModel));
                    // read viewModel::weiboLogin
                    viewModelWeiboLoginAndroidViewViewOnClickListener = (((weiboLoginClickListener == null) ? (weiboLoginClickListener = new OnClickListenerImpl8()) : weiboLoginClickListener).setValue(viewModel));
                    // read viewModel::login
                    viewModelLoginAndroidViewViewOnClickListener = (((loginClickListener == null) ? (loginClickListener = new OnClickListenerImpl9()) : loginClickListener).setValue(viewModel));
                    // read viewModel::jumpLogin
                    viewModelJumpLoginAndroidViewViewOnClickListener = (((jumpLoginClickListener == null) ? (jumpLoginClickListener = new OnClickListenerImpl10()) : jumpLoginClickListener).setValue(viewModel));
                    // read viewModel::wechatLogin
                    viewModelWechatLoginAndroidViewViewOnClickListener = (((wechatLoginClickListener == null) ? (wechatLoginClickListener = new OnClickListenerImpl11()) : wechatLoginClickListener).setValue(viewModel));
                }
            }
            // 0x28020 re-reads showRegisterBtn, whose value decides tvRegistered's visibility.
            if ((dirtyFlags & 0x28020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showRegisterBtn
                        viewModelShowRegisterBtn = viewModel.showRegisterBtn;
                    }
                updateRegistration(5, viewModelShowRegisterBtn);


                if (viewModelShowRegisterBtn != null) {
                    // read viewModel.showRegisterBtn.get()
                    viewModelShowRegisterBtnGet = viewModelShowRegisterBtn.get();
                }
                if((dirtyFlags & 0x28020L) != 0) {
                    if(viewModelShowRegisterBtnGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.showRegisterBtn.get() ? View.VISIBLE : View.GONE
                    viewModelShowRegisterBtnViewVISIBLEViewGONE = ((viewModelShowRegisterBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x28040 re-reads showThirdLogin. One visibility value is shared by layoutThirdLogin
            // and vThirdLogin.
            if ((dirtyFlags & 0x28040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showThirdLogin
                        viewModelShowThirdLogin = viewModel.showThirdLogin;
                    }
                updateRegistration(6, viewModelShowThirdLogin);


                if (viewModelShowThirdLogin != null) {
                    // read viewModel.showThirdLogin.get()
                    viewModelShowThirdLoginGet = viewModelShowThirdLogin.get();
                }
                if((dirtyFlags & 0x28040L) != 0) {
                    if(viewModelShowThirdLoginGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.showThirdLogin.get() ? View.VISIBLE : View.GONE
                    viewModelShowThirdLoginViewVISIBLEViewGONE = ((viewModelShowThirdLoginGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x28080 re-reads userName. It is a string field, so there is no visibility branch
            // and a null value passes straight to setText.
            if ((dirtyFlags & 0x28080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.userName;
                    }
                updateRegistration(7, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
            // 0x28100 re-reads showRegister, whose value decides layoutRegister's visibility.
            if ((dirtyFlags & 0x28100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showRegister
                        viewModelShowRegister = viewModel.showRegister;
                    }
                updateRegistration(8, viewModelShowRegister);


                if (viewModelShowRegister != null) {
                    // read viewModel.showRegister.get()
                    viewModelShowRegisterGet = viewModelShowRegister.get();
                }
                if((dirtyFlags & 0x28100L) != 0) {
                    if(viewModelShowRegisterGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.showRegister.get() ? View.VISIBLE : View.GONE
                    viewModelShowRegisterViewVISIBLEViewGONE = ((viewModelShowRegisterGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x28200 re-reads showQuickLogin, whose value decides layoutQuickLogin's visibility.
            if ((dirtyFlags & 0x28200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showQuickLogin
                        viewModelShowQuickLogin = viewModel.showQuickLogin;
                    }
                updateRegistration(9, viewModelShowQuickLogin);


                if (viewModelShowQuickLogin != null) {
                    // read viewModel.showQuickLogin.get()
                    viewModelShowQuickLoginGet = viewModelShowQuickLogin.get();
                }
                if((dirtyFlags & 0x28200L) != 0) {
                    if(viewModelShowQuickLoginGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read viewModel.showQuickLogin.get() ? View.VISIBLE : View.GONE
                    viewModelShowQuickLoginViewVISIBLEViewGONE = ((viewModelShowQuickLoginGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x28400 re-reads passWord, which becomes etPassword's text.
            if ((dirtyFlags & 0x28400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passWord
                        viewModelPassWord = viewModel.passWord;
                    }
                updateRegistration(10, viewModelPassWord);


                if (viewModelPassWord != null) {
                    // read viewModel.passWord.get()
                    viewModelPassWordGet = viewModelPassWord.get();
                }
            }
            // 0x28800 re-reads verificationCodeText, which becomes the label of
            // sendVerificationCodeLayoutLogin.
            if ((dirtyFlags & 0x28800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.verificationCodeText
                        viewModelVerificationCodeText = viewModel.verificationCodeText;
                    }
                updateRegistration(11, viewModelVerificationCodeText);


                if (viewModelVerificationCodeText != null) {
                    // read viewModel.verificationCodeText.get()
                    viewModelVerificationCodeTextGet = viewModelVerificationCodeText.get();
                }
            }
            // 0x29000 is 0x20000, plus 0x8000, plus 0x1000. It re-reads canEditUserName, which
            // enables or disables etAccount.
            if ((dirtyFlags & 0x29000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canEditUserName
                        viewModelCanEditUserName = viewModel.canEditUserName;
                    }
                updateRegistration(12, viewModelCanEditUserName);


                if (viewModelCanEditUserName != null) {
                    // read viewModel.canEditUserName.get()
                    viewModelCanEditUserNameGet = viewModelCanEditUserName.get();
                }
            }
            // 0x2a000 is 0x20000, plus 0x8000, plus 0x2000 (showProtocal2).
            if ((dirtyFlags & 0x2a000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showProtocal2
                        viewModelShowProtocal2 = viewModel.showProtocal2;
                    }
                updateRegistration(13, viewModelShowProtocal2);


                if (viewModelShowProtocal2 != null) {
                    // read viewModel.showProtocal2.get()
                    viewModelShowProtocal2Get = viewModelShowProtocal2.get();
                }
                if((dirtyFlags & 0x2a000L) != 0) {
                    if(viewModelShowProtocal2Get) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read viewModel.showProtocal2.get() ? View.VISIBLE : View.GONE
                    viewModelShowProtocal2ViewVISIBLEViewGONE = ((viewModelShowProtocal2Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2c000 is 0x20000, plus 0x8000, plus 0x4000. It re-reads the code string shown in
            // the verificationCode view.
            if ((dirtyFlags & 0x2c000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.verificationCode
                        viewModelVerificationCode = viewModel.verificationCode;
                    }
                updateRegistration(14, viewModelVerificationCode);


                if (viewModelVerificationCode != null) {
                    // read viewModel.verificationCode.get()
                    viewModelVerificationCodeGet = viewModelVerificationCode.get();
                }
            }
            // 0x38000 is 0x20000, plus 0x10000, plus 0x8000, because showVerificationCode sits at
            // slot 16 rather than in the 0x28xxx range.
            if ((dirtyFlags & 0x38000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showVerificationCode
                        viewModelShowVerificationCode = viewModel.showVerificationCode;
                    }
                updateRegistration(16, viewModelShowVerificationCode);


                if (viewModelShowVerificationCode != null) {
                    // read viewModel.showVerificationCode.get()
                    viewModelShowVerificationCodeGet = viewModelShowVerificationCode.get();
                }
                if((dirtyFlags & 0x38000L) != 0) {
                    if(viewModelShowVerificationCodeGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewModel.showVerificationCode.get() ? View.VISIBLE : View.GONE
                    viewModelShowVerificationCodeViewVISIBLEViewGONE = ((viewModelShowVerificationCodeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x29000L) != 0) {
            // api target 1

            this.etAccount.setEnabled(viewModelCanEditUserNameGet);
        }
        // Writes userName into etAccount. Once the watcher is in place, this write and the inverse
        // listener keep the two in step.
        if ((dirtyFlags & 0x28080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelUserNameGet);
        }
        // Only a full refresh (0x20000 by itself is enough) installs the three watchers. A view
        // model swap does not reinstall them, but they read mLoginViewModel when the text changes,
        // so they follow the new one.
        if ((dirtyFlags & 0x20000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountNameInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeInverseListener);
        }
        // Writes passWord into etPassword, the counterpart of the password watcher installed
        // above.
        if ((dirtyFlags & 0x28400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPassWordGet);
        }
        // etPassword is hidden with GONE, which frees its space, whenever showPassword is false or
        // there is no view model.
        if ((dirtyFlags & 0x28008L) != 0) {
                // api target 1

                this.etPassword.setVisibility(viewModelShowPasswordViewVISIBLEViewGONE);
        }
        // Sets or clears the click handlers for fifteen views in one step. With a null view model,
        // every local is still null, so each view here loses its handler.
        if ((dirtyFlags & 0x28000L) != 0) {
                // api target 1

                this.imgQqLogin.setOnClickListener(viewModelQqLoginAndroidViewViewOnClickListener);
                this.imgShuziLogin.setOnClickListener(viewModelShuziLoginAndroidViewViewOnClickListener);
                this.imgWechatLogin.setOnClickListener(viewModelWechatLoginAndroidViewViewOnClickListener);
                this.imgWeiboLogin.setOnClickListener(viewModelWeiboLoginAndroidViewViewOnClickListener);
                this.layoutAccountLogin.setOnClickListener(viewModelJumpLoginAndroidViewViewOnClickListener);
                this.layoutQuickLogin.setOnClickListener(viewModelJumpQuickLoginAndroidViewViewOnClickListener);
                this.layoutRegister.setOnClickListener(viewModelJumpRegisteredAndroidViewViewOnClickListener);
                this.tvPrivacy.setOnClickListener(viewModelShowPrivacyAndroidViewViewOnClickListener);
                this.sendVerificationCodeLayoutLogin.setOnClickListener(viewModelGetVerificationCodeAndroidViewViewOnClickListener);
                // textView2 and textView6 share one handler, which forwards to showUac.
                this.textView2.setOnClickListener(viewModelShowUacAndroidViewViewOnClickListener);
                this.textView6.setOnClickListener(viewModelShowUacAndroidViewViewOnClickListener);
                // textView9 shares the privacy handler with tvPrivacy.
                this.textView9.setOnClickListener(viewModelShowPrivacyAndroidViewViewOnClickListener);
                // tvJumpRegistered shares the jumpRegistered handler with layoutRegister.
                this.tvJumpRegistered.setOnClickListener(viewModelJumpRegisteredAndroidViewViewOnClickListener);
                this.tvLogin.setOnClickListener(viewModelLoginAndroidViewViewOnClickListener);
                this.tvRegistered.setOnClickListener(viewModelRegisterAndroidViewViewOnClickListener);
        }
        // Each visibility write below uses the mask that produced its value, so a view changes
        // only when its own field, the view model or a full refresh is marked.
        if ((dirtyFlags & 0x28002L) != 0) {
                this.layoutAccountLogin.setVisibility(viewModelShowAccountLoginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28200L) != 0) {
                this.layoutQuickLogin.setVisibility(viewModelShowQuickLoginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28100L) != 0) {
                this.layoutRegister.setVisibility(viewModelShowRegisterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2a000L) != 0) {
                this.layoutProtocol2.setVisibility(viewModelShowProtocal2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28040L) != 0) {
                // vThirdLogin follows layoutThirdLogin, so both appear or disappear together.
                this.layoutThirdLogin.setVisibility(viewModelShowThirdLoginViewVISIBLEViewGONE);
                this.vThirdLogin.setVisibility(viewModelShowThirdLoginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
                // The code row, its send control and its input field all follow
                // showVerificationCode together.
                this.layoutVerificationCode.setVisibility(viewModelShowVerificationCodeViewVISIBLEViewGONE);
                this.sendVerificationCodeLayoutLogin.setVisibility(viewModelShowVerificationCodeViewVISIBLEViewGONE);
                this.verificationCode.setVisibility(viewModelShowVerificationCodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
                this.layoutProtocol.setVisibility(viewModelShowProtocalViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28800L) != 0) {
                // The send control's text comes from verificationCodeText, separate from the
                // entered code shown in the verificationCode view.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendVerificationCodeLayoutLogin, viewModelVerificationCodeTextGet);
        }
        if ((dirtyFlags & 0x28010L) != 0) {
                this.tvJumpRegistered.setVisibility(viewModelShowJumoRegisteredBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
                this.tvLogin.setVisibility(viewModelShowLoginBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28020L) != 0) {
                this.tvRegistered.setVisibility(viewModelShowRegisterBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2c000L) != 0) {
                // Writes the code string into its input field, the counterpart of
                // verificationCodeInverseListener.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, viewModelVerificationCodeGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the click. It is replaced on every pass that has a view model, so a single
         * instance can serve several view model swaps.
         */
        public LoginViewModel value;
        /**
         * Returns null for a null view model, so the caller gets no handler to install. Otherwise
         * it returns the same instance.
         */
        public OnClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls value without a null check. The handler is only installed on a view after
            // setValue accepted a non-null view model, and it serves tvPrivacy and textView9.
            this.value.showPrivacy(arg0);
        }
    }
    /**
     * Forwards clicks to showUac. It is used by textView2 and textView6.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public LoginViewModel value;
        public OnClickListenerImpl1 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showUac(arg0);
        }
    }
    /**
     * Forwards clicks on imgQqLogin to qqLogin.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public LoginViewModel value;
        public OnClickListenerImpl2 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.qqLogin(arg0);
        }
    }
    /**
     * Forwards clicks on sendVerificationCodeLayoutLogin to getVerificationCode.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public LoginViewModel value;
        public OnClickListenerImpl3 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.getVerificationCode(arg0);
        }
    }
    /**
     * Forwards clicks on tvRegistered to register.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public LoginViewModel value;
        public OnClickListenerImpl4 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.register(arg0);
        }
    }
    /**
     * Forwards clicks to jumpRegistered. It is shared by layoutRegister and tvJumpRegistered.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public LoginViewModel value;
        public OnClickListenerImpl5 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpRegistered(arg0);
        }
    }
    /**
     * Forwards clicks on layoutQuickLogin to jumpQuickLogin.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        public LoginViewModel value;
        public OnClickListenerImpl6 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpQuickLogin(arg0);
        }
    }
    /**
     * Forwards clicks on imgShuziLogin to shuziLogin.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        public LoginViewModel value;
        public OnClickListenerImpl7 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shuziLogin(arg0);
        }
    }
    /**
     * Forwards clicks on imgWeiboLogin to weiboLogin.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        public LoginViewModel value;
        public OnClickListenerImpl8 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.weiboLogin(arg0);
        }
    }
    /**
     * Forwards clicks on tvLogin to login.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        public LoginViewModel value;
        public OnClickListenerImpl9 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.login(arg0);
        }
    }
    /**
     * Forwards clicks on layoutAccountLogin to jumpLogin.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        public LoginViewModel value;
        public OnClickListenerImpl10 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpLogin(arg0);
        }
    }
    /**
     * Forwards clicks on imgWechatLogin to wechatLogin.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        public LoginViewModel value;
        public OnClickListenerImpl11 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // As in the other handlers, value is dereferenced directly, since the handler is only
            // installed after setValue received a non-null view model.
            this.value.wechatLogin(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showProtocal
        flag 1 (0x2L): viewModel.showAccountLogin
        flag 2 (0x4L): viewModel.showLoginBtn
        flag 3 (0x8L): viewModel.showPassword
        flag 4 (0x10L): viewModel.showJumoRegisteredBtn
        flag 5 (0x20L): viewModel.showRegisterBtn
        flag 6 (0x40L): viewModel.showThirdLogin
        flag 7 (0x80L): viewModel.userName
        flag 8 (0x100L): viewModel.showRegister
        flag 9 (0x200L): viewModel.showQuickLogin
        flag 10 (0x400L): viewModel.passWord
        flag 11 (0x800L): viewModel.verificationCodeText
        flag 12 (0x1000L): viewModel.canEditUserName
        flag 13 (0x2000L): viewModel.showProtocal2
        flag 14 (0x4000L): viewModel.verificationCode
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): viewModel.showVerificationCode
        flag 17 (0x20000L): null
        flag 18 (0x40000L): viewModel.showRegisterBtn.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.showRegisterBtn.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.showAccountLogin.get() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.showAccountLogin.get() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.showProtocal.get() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.showProtocal.get() ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): viewModel.showLoginBtn.get() ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): viewModel.showLoginBtn.get() ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): viewModel.showRegister.get() ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): viewModel.showRegister.get() ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): viewModel.showThirdLogin.get() ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): viewModel.showThirdLogin.get() ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): viewModel.showVerificationCode.get() ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): viewModel.showVerificationCode.get() ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): viewModel.showPassword.get() ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): viewModel.showPassword.get() ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): viewModel.showJumoRegisteredBtn.get() ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): viewModel.showJumoRegisteredBtn.get() ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): viewModel.showQuickLogin.get() ? View.VISIBLE : View.GONE
        flag 37 (0x2000000000L): viewModel.showQuickLogin.get() ? View.VISIBLE : View.GONE
        flag 38 (0x4000000000L): viewModel.showProtocal2.get() ? View.VISIBLE : View.GONE
        flag 39 (0x8000000000L): viewModel.showProtocal2.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
