/*
 * Keeps the verification screen's views in step with BindVerifyViewModel, in both directions.
 * Observable view model fields are registered in slots 0 to 5, and each change sets a bit in
 * mDirtyFlags. executeBindings later reads the dirty bits, re-reads only the affected values and
 * writes them to the views. Two inverse listeners copy text typed into the code and password
 * fields back into the model. The clicks on back, next and the verification-code view go to three
 * cached listener objects that forward to the model. All dirty-flag access is under
 * synchronized(this), so field notifications and the binding pass can meet on one set of bits.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityBindVerifyBindingImpl extends ActivityBindVerifyBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The toolbar carries no binding tag, so mapBindings finds it by id and puts it in slot 10.
    // Slots 0 to 9 are the tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 10);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;
  /**
   * Views in this group have no id in the layout, so they are reachable only here. Slot 4 and slot
   * 8 are toggled by hasPassword, slot 5 shows the account and slot 9 edits the password.
   */
  @NonNull
  public final LinearLayout mboundView4;
  @NonNull
  public final TextView mboundView5;
  @NonNull
  public final RelativeLayout mboundView8;
  @NonNull
  public final EditText mboundView9;
  // listeners
  public OnClickListenerImpl mGetVerificationCodeOnClickAndroidXViewViewOnClickListener;
  /**
   * The three listener caches are created on first use in executeBindings and then reused. Each
   * rebind only swaps the view model they forward to.
   */
  public OnClickListenerImpl1 mVOnTaskWrapperJavaLangObjectAndroidViewViewOnClickListener;
  public OnClickListenerImpl2 mBindVerifyViewModelOnNextAndroidViewViewOnClickListener;
  /**
   * Fires after each edit of edtVerify and stores its current text in viewModel.verifyCode. It is
   * installed once, by the 0x40 pass of executeBindings.
   */
  public InverseBindingListener edtVerifyandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.verifyCode.get()
      //         is viewModel.verifyCode.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtVerify);
      // localize variables for thread safety
      // viewModel.verifyCode != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      com.lorrevex.marathonappforandroid.viewmodel.BindVerifyViewModel viewModel = mBindVerifyViewModel;
      // viewModel.verifyCode
      androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull_1 = false;



      // If there is no view model, or it has no verifyCode field, the typed text is dropped and
      // nothing else happens.
      viewModelJavaLangObjectNull_1 = (viewModel) != (null);
      if (viewModelJavaLangObjectNull_1) {


        viewModelVerifyCode = viewModel.verifyCode;

        viewModelJavaLangObjectNull = (viewModelVerifyCode) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModelVerifyCode.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same two-way link for the password EditText in slot 9, which writes into viewModel.password.
   */
  public InverseBindingListener edtPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.password.get()
      //         is viewModel.password.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
      // localize variables for thread safety
      // viewModel.password != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.password
      androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull_1 = false;
      // viewModel
      com.lorrevex.marathonappforandroid.viewmodel.BindVerifyViewModel viewModel = mBindVerifyViewModel;



      // Here the null checks run on the view model first and then on its password field. A null at
      // either step leaves the edit unrecorded.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelPassword = viewModel.password;

        viewModelJavaLangObjectNull_1 = (viewModelPassword) != (null);
        if (viewModelJavaLangObjectNull_1) {




          viewModelPassword.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  public ActivityBindVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 11 slots: ten tagged views plus the toolbar looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ActivityBindVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six observable slots match the registration ids 0 to 5 used by updateRegistration and
    // onFieldChange. Slots 1, 6, 10, 2, 3 and 7 feed the base class's public view fields in order.
    super(bindingComponent, root, 6
        , (android.widget.ImageView) bindings[1]
        , (android.widget.EditText) bindings[6]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the binding tags that mapBindings used to locate each view, so the views carry no
    // leftover markers.
    this.btnBack.setTag(null);
    this.edtVerify.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView8 = (RelativeLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (EditText) bindings[9];
    this.mboundView9.setTag(null);
    this.tvDelete.setTag(null);
    this.tvVerifyType.setTag(null);
    this.vVerify.setTag(null);
    // Links this binding to the root view before the first binding pass is scheduled.
    setRootTag(root);
    // The dirty mask is initialised to all ones, but invalidateAll replaces it with 0x40 before
    // any binding runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x40 is part of every mask in executeBindings, so this forces every value to be
        // re-read. It is also the only bit that installs the text watchers.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, for example right after construction (0x40) or after an
      // observed field changed and before executeBindings cleared it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 6, the same id sent by notifyPropertyChanged below, is accepted. For any
    // other id it returns false so the caller knows the variable does not belong to this layout.
    if (6 == variableId) {
      setBindVerifyViewModel((com.lorrevex.marathonappforandroid.viewmodel.BindVerifyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBindVerifyViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.BindVerifyViewModel BindVerifyViewModel) {
    // Registering in slot 0 moves the observer from any previous view model to the new one; a null
    // model just unregisters it.
    updateRegistration(0, BindVerifyViewModel);
    this.mBindVerifyViewModel = BindVerifyViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that its view-model variable (id 6) changed, before the
    // rebind request.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration, so each slot goes to the handler for
    // the object registered there. An unknown slot returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.lorrevex.marathonappforandroid.viewmodel.BindVerifyViewModel) object, fieldId);
      case 1 :
        return onChangeHasPassword((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeVerifyType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModel(com.lorrevex.marathonappforandroid.viewmodel.BindVerifyViewModel ViewModel, int fieldId) {
    // Only a whole-object notification (BR._all) marks the view model dirty. A notification about
    // a single property returns false and does not trigger a rebind.
    if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * The field handlers follow the same pattern, each with its own bit: hasPassword 0x2, verifyCode
   * 0x4, password 0x8, account 0x10 and verifyType 0x20.
   */
  public final boolean onChangeHasPassword(androidx.databinding.ObservableBoolean HasPassword, int fieldId) {
    if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVerifyCode(androidx.databinding.ObservableField<java.lang.String> VerifyCode, int fieldId) {
    if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
    if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeAccount(androidx.databinding.ObservableField<java.lang.String> Account, int fieldId) {
    if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVerifyType(androidx.databinding.ObservableField<java.lang.String> VerifyType, int fieldId) {
    if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the bits in one locked step means a change that arrives during this pass
    // sets fresh bits and causes another pass, rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelVerifyCodeGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
    androidx.databinding.ObservableBoolean viewModelHasPassword = null;
    com.lorrevex.marathonappforandroid.viewmodel.BindVerifyViewModel viewModel = mBindVerifyViewModel;
    int viewModelHasPasswordViewVISIBLEViewGONE = 0;
    boolean viewModelHasPasswordGet = false;
    androidx.databinding.ObservableField<java.lang.String> viewModelVerifyType = null;
    java.lang.String viewModelPasswordGet1 = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
    java.lang.String viewModelVerifyTypeGet = null;
    android.view.View.OnClickListener viewModelGetVerificationCodeAndroidViewViewOnClickListener = null;
    int viewModelHasPasswordViewGONEViewVISIBLE = 0;
    androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
    android.view.View.OnClickListener viewModelOnBackAndroidViewViewOnClickListener = null;
    java.lang.String viewModelAccountGet = null;
    android.view.View.OnClickListener viewModelOnNextAndroidViewViewOnClickListener = null;

    // 0x7f covers the six field bits plus 0x40. If none of them is set, no model value is read,
    // and the view updates below see only their null or zero defaults.
    if ((dirtyFlags & 0x7fL) != 0) {


        // 0x41 means the view model itself was replaced or a full pass was requested; only then
        // are the three click listeners re-pointed.
        if ((dirtyFlags & 0x41L) != 0) {


            // With a null view model the three locals stay null, so the click listeners set below
            // clear the views' listeners.
            if (viewModel != null) {
                // read viewModel::getVerificationCode
                viewModelGetVerificationCodeAndroidViewViewOnClickListener = (((mGetVerificationCodeOnClickAndroidXViewViewOnClickListener == null) ? (mGetVerificationCodeOnClickAndroidXViewViewOnClickListener = new OnClickListenerImpl()) : mGetVerificationCodeOnClickAndroidXViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onBack
                viewModelOnBackAndroidViewViewOnClickListener = (((mVOnTaskWrapperJavaLangObjectAndroidViewViewOnClickListener == null) ? (mVOnTaskWrapperJavaLangObjectAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVOnTaskWrapperJavaLangObjectAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onNext
                viewModelOnNextAndroidViewViewOnClickListener = (((mBindVerifyViewModelOnNextAndroidViewViewOnClickListener == null) ? (mBindVerifyViewModelOnNextAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mBindVerifyViewModelOnNextAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // The visibility depends on both the view model (0x1) and its hasPassword field (0x2). For
        // example, dirtyFlags 0x2 alone matches 0x43 and re-reads the flag.
        if ((dirtyFlags & 0x43L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasPassword
                    viewModelHasPassword = viewModel.hasPassword;
                }
                // Re-registering each pass lets a replaced field object be observed; a null field
                // unregisters slot 1.
                updateRegistration(1, viewModelHasPassword);


                // A missing model or field leaves viewModelHasPasswordGet false. That case gives
                // the slot-4 group VISIBLE and the slot-8 group GONE.
                if (viewModelHasPassword != null) {
                    // read viewModel.hasPassword.get()
                    viewModelHasPasswordGet = viewModelHasPassword.get();
                }
            // The bits from 0x80 upward record which branch of hasPassword was taken, in the local
            // copy only; they never reach mDirtyFlags.
            if((dirtyFlags & 0x43L) != 0) {
                if(viewModelHasPasswordGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            // read viewModel.hasPassword.get() ? View.VISIBLE : View.GONE
            viewModelHasPasswordViewVISIBLEViewGONE = ((viewModelHasPasswordGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.hasPassword.get() ? View.GONE : View.VISIBLE
            viewModelHasPasswordViewGONEViewVISIBLE = ((viewModelHasPasswordGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x45 means the view model, the verifyCode field or a full pass changed. The same pattern
        // holds below with 0x49 for password, 0x51 for account and 0x61 for verifyType.
        if ((dirtyFlags & 0x45L) != 0) {


                if (viewModel != null) {
                    // read viewModel.verifyCode
                    viewModelVerifyCode = viewModel.verifyCode;
                }
                updateRegistration(2, viewModelVerifyCode);


                if (viewModelVerifyCode != null) {
                    // read viewModel.verifyCode.get()
                    viewModelVerifyCodeGet = viewModelVerifyCode.get();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {


                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(3, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet1 = viewModelPassword.get();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {


                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.account;
                }
                updateRegistration(4, viewModelAccount);


                if (viewModelAccount != null) {
                    // read viewModel.account.get()
                    viewModelAccountGet = viewModelAccount.get();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.verifyType
                    viewModelVerifyType = viewModel.verifyType;
                }
                updateRegistration(5, viewModelVerifyType);


                if (viewModelVerifyType != null) {
                    // read viewModel.verifyType.get()
                    viewModelVerifyTypeGet = viewModelVerifyType.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x45L) != 0) {

        // TextViewBindingAdapter.setText returns early when the text is unchanged, so writing back
        // a value the inverse listener just stored does not reset the cursor or loop.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtVerify, viewModelVerifyCodeGet);
    }
    // The back button goes to onBack, tvDelete to onNext and vVerify to getVerificationCode.
    if ((dirtyFlags & 0x41L) != 0) {

        this.btnBack.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
        this.tvDelete.setOnClickListener(viewModelOnNextAndroidViewViewOnClickListener);
        this.vVerify.setOnClickListener(viewModelGetVerificationCodeAndroidViewViewOnClickListener);
    }
    // Runs only on a full invalidation, so the two text watchers are attached once and not stacked
    // on every change.
    if ((dirtyFlags & 0x40L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtVerify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtVerifyandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPasswordandroidTextAttrChanged);
    }
    // Trace for hasPassword true: mboundView4 becomes GONE and mboundView8 becomes VISIBLE. For
    // false the two are swapped.
    if ((dirtyFlags & 0x43L) != 0) {

        this.mboundView4.setVisibility(viewModelHasPasswordViewGONEViewVISIBLE);
        this.mboundView8.setVisibility(viewModelHasPasswordViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x51L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAccountGet);
    }
    if ((dirtyFlags & 0x49L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelPasswordGet1);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerifyType, viewModelVerifyTypeGet);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The view model that onClick forwards to, replaced on each rebind through setValue.
     */
    public com.lorrevex.marathonappforandroid.viewmodel.BindVerifyViewModel value;
    @Override
    public void onClick(android.view.View arg0) {
      value.getVerificationCode(arg0); 
    }

    /**
     * Returns null for a null model, so the view's listener is cleared and onClick is not reached
     * with a null target.
     */
    public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.BindVerifyViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
  /**
   * Forwards clicks to the view model's onBack.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    public com.lorrevex.marathonappforandroid.viewmodel.BindVerifyViewModel value;
    @Override
    public void onClick(android.view.View arg0) {
      value.onBack(arg0); 
    }

    public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.BindVerifyViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
  /**
   * Forwards clicks to the view model's onNext.
   */
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    public com.lorrevex.marathonappforandroid.viewmodel.BindVerifyViewModel value;
    @Override
    public void onClick(android.view.View arg0) {
      value.onNext(arg0); 
    }

    public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.BindVerifyViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.hasPassword
      flag 2 (0x4L): viewModel.verifyCode
      flag 3 (0x8L): viewModel.password
      flag 4 (0x10L): viewModel.account
      flag 5 (0x20L): viewModel.verifyType
      flag 6 (0x40L): null
      flags 7-10 (0x80L-0x400L): branches of viewModel.hasPassword.get()
    flag mapping end*/
}
