/*
 * Connects the account-security screen's layout to an AccountSecurityViewModel and a
 * ToolbarViewModel. On each rebind it copies the view model's observable strings into TextViews,
 * turns two observable booleans into VISIBLE or GONE, and attaches click listeners that call the
 * view model's bind, reset and cancel methods. Setters and observable callbacks only set bits in
 * mDirtyFlags under a lock and ask for a rebind. executeBindings then takes and clears those bits
 * and refreshes just the views whose own bit, the view-model bit 0x4 or the invalidate-all bit
 * 0x10000 is set. The included toolbar binding is invalidated, given the lifecycle owner and
 * executed along with this one.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.viewmodel.AccountSecurityViewModel;

/**
 * Fills and reads fields declared in ActivityAccountSecurityBinding, such as toolbar, tvUnbind,
 * tvUnbindQq, mAsViewModel and mBarViewModel.
 */
public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding  {

    /**
     * Describes the layout's one include: the root view (slot 0) contains layout_toolbar, and that
     * layout's binding goes into slot 22 of the 29-slot bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to bindings slots 23 to 28, so
     * mapBindings can also find the six arrow ImageViews.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 29 must equal the slot count passed to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {22},
            new int[] {com.lorrevex.marathonappforandroid.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.img_arrow_phone, 23);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.img_arrow_email, 24);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.img_arrow_wechat, 25);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.img_arrow_weibo, 26);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.img_arrow_qq, 27);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.img_arrow_shuzi, 28);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Shows maraId as text, through mask 0x10804.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * Click target for the weibo listener, which calls bindWeibo.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView11;
    /**
     * Shows weibo as text.
     */
    @NonNull
    public final android.widget.TextView mboundView12;
    /**
     * Click target for bindQq.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView14;
    /**
     * Shows qq as text.
     */
    @NonNull
    public final android.widget.TextView mboundView15;
    /**
     * Click target for bindShuzi.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView17;
    /**
     * Shows shuzi as text.
     */
    @NonNull
    public final android.widget.TextView mboundView18;
    /**
     * Click target for bindPhone.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    /**
     * Click target for resetPassword.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView20;
    /**
     * Click target for cancelAccount.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView21;
    /**
     * Shows phone as text.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Visible only while isPhoneUnbind is present and true, otherwise GONE.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * Click target for bindEmail.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView5;
    /**
     * Shows email as text.
     */
    @NonNull
    public final android.widget.TextView mboundView6;
    /**
     * Visible only while isEmailUnbind is present and true, otherwise GONE.
     */
    @NonNull
    public final android.widget.TextView mboundView7;
    /**
     * Click target for bindWechat.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView8;
    /**
     * Shows wechat as text.
     */
    @NonNull
    public final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    public com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl.OnClickListenerImpl wechatListener;
    /**
     * The first executeBindings pass that has a view model creates each listener object, and later
     * passes reuse it, only swapping the view model it calls.
     */
    @Nullable
    public com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl.OnClickListenerImpl1 emailListener;
    @Nullable
    public com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl.OnClickListenerImpl2 cancelAccountListener;
    @Nullable
    public com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl.OnClickListenerImpl3 phoneListener;
    @Nullable
    public com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl.OnClickListenerImpl4 weiboListener;
    @Nullable
    public com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl.OnClickListenerImpl5 resetPasswordListener;
    @Nullable
    public com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl.OnClickListenerImpl6 qqListener;
    @Nullable
    public com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl.OnClickListenerImpl7 shuziListener;

    /**
     * Used at inflation. mapBindings walks the view tree once and fills a 29-slot array: slot 22
     * gets the toolbar binding and slots 23 to 28 get the arrow views. The constructor below then
     * unpacks that array.
     */
    public ActivityAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 16 passed up is the number of local field ids, 0 to 15, used by updateRegistration and
     * onFieldChange.
     */
    public ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match what mapBindings put in that slot. For example, slot 24 holds the
        // view whose id sViewsWithIds maps to 24 (img_arrow_email), and slot 22 holds the included
        // toolbar binding rather than a view.
        super(bindingComponent, root, 16
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            );
        // Each bound view's tag is reset to null after lookup, because the tag was only needed so
        // mapBindings could find the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Registers the toolbar binding as contained by this one, which executeBindingsOn at the
        // end of each pass relies on.
        setContainedBinding(this.toolbar);
        this.tvUnbind.setTag(null);
        this.tvUnbindQq.setTag(null);
        this.tvUnbindShuzi.setTag(null);
        this.tvUnbindWeibo.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Leaves only bit 0x10000 set. That bit is part of every mask in executeBindings, so the
        // first pass writes every view.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10000 instead of ORing. Nothing is lost, because every mask in
     * executeBindings contains that bit. The toolbar binding keeps its own flags, so it is
     * invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work if this binding has any dirty bit, including the toolbar-only bit 0x40, or if
     * the included toolbar binding has work of its own.
     */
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

    /**
     * Variable id 3 goes to the account view model and 5 to the toolbar view model. Any other id
     * returns false so the caller knows the layout does not declare it. A value of the wrong type
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setAsViewModel((com.lorrevex.marathonappforandroid.viewmodel.AccountSecurityViewModel) variable);
        }
        else if (5 == variableId) {
            setBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering the new view model under local field 2 also drops the observer on the previous
     * one. Bit 0x4 is in every view-model mask, so the next pass re-reads every field,
     * re-registers local fields 0 to 15 except 2, 6 and 10 against the new objects, and re-points
     * all eight click listeners.
     */
    @Override
    public void setAsViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.AccountSecurityViewModel AsViewModel) {
        updateRegistration(2, AsViewModel);
        this.mAsViewModel = AsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 3 changed. It then schedules a pass
        // instead of running one, so several setter calls close together lead to a single
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Same pattern as setAsViewModel, using local field 10 and bit 0x400. That bit is tested only
     * by mask 0x10400, so replacing this view model touches nothing but the toolbar binding's
     * variable.
     */
    @Override
    public void setBarViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel) {
        updateRegistration(10, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Hands the owner on to the toolbar binding too, so observers in the included layout follow
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered through updateRegistration changes, with localFieldId
     * being the id it was registered under. Case n marks bit 1 << n; for example, a maraId change
     * arrives as case 11 and sets 0x800. Returning true asks for a rebind, while an unknown id
     * returns false and nothing is redrawn.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onQqChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onShuziBindTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onAsViewModelChanged((com.lorrevex.marathonappforandroid.viewmodel.AccountSecurityViewModel) object, fieldId);
            case 3 :
                return onWechatChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onWeiboChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onShuziChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onToolbarChanged((com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) object, fieldId);
            case 7 :
                return onQqBindTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onWechatBindTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onEmailUnbindChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onBarViewModelChanged((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) object, fieldId);
            case 11 :
                return onMaraIdChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onPhoneUnbindChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onWeiboBindTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onEmailChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id sent for a change of the whole object, which ObservableField sends on
     * set. Any other id is ignored and returns false.
     */
    public final boolean onQqChanged(androidx.databinding.ObservableField<java.lang.String> AsViewModelQq, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds tvUnbindShuzi through mask 0x10006.
     */
    public final boolean onShuziBindTextChanged(androidx.databinding.ObservableField<java.lang.String> AsViewModelShuziBindText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change on the view model (fieldId 0) sets bit 0x4 and so re-reads every
     * field. A notification naming a single property returns false and leaves the views unchanged.
     */
    public final boolean onAsViewModelChanged(com.lorrevex.marathonappforandroid.viewmodel.AccountSecurityViewModel AsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mboundView9 through mask 0x1000c.
     */
    public final boolean onWechatChanged(androidx.databinding.ObservableField<java.lang.String> AsViewModelWechat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mboundView12 through mask 0x10014.
     */
    public final boolean onWeiboChanged(androidx.databinding.ObservableField<java.lang.String> AsViewModelWeibo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mboundView18 through mask 0x10024.
     */
    public final boolean onShuziChanged(androidx.databinding.ObservableField<java.lang.String> AsViewModelShuzi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 lies outside mask 0x1fbbf and no apply step tests it, so it only makes
     * hasPendingBindings report work. The toolbar's own views are refreshed by executeBindingsOn.
     */
    public final boolean onToolbarChanged(com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds tvUnbindQq through mask 0x10084.
     */
    public final boolean onQqBindTextChanged(androidx.databinding.ObservableField<java.lang.String> AsViewModelQqBindText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds tvUnbind through mask 0x10104.
     */
    public final boolean onWechatBindTextChanged(androidx.databinding.ObservableField<java.lang.String> AsViewModelWechatBindText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean changes also arrive with fieldId 0. Bit 0x200 later drives mboundView7's
     * visibility.
     */
    public final boolean onEmailUnbindChanged(androidx.databinding.ObservableBoolean AsViewModelEmailUnbind, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit 0x400 as setBarViewModel, so a change inside the toolbar view model
     * re-passes it to the toolbar binding.
     */
    public final boolean onBarViewModelChanged(com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 feeds mboundView1 through mask 0x10804.
     */
    public final boolean onMaraIdChanged(androidx.databinding.ObservableField<java.lang.String> AsViewModelMaraId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives mboundView4's visibility through mask 0x11004.
     */
    public final boolean onPhoneUnbindChanged(androidx.databinding.ObservableBoolean AsViewModelPhoneUnbind, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 feeds mboundView3 through mask 0x12004.
     */
    public final boolean onPhoneChanged(androidx.databinding.ObservableField<java.lang.String> AsViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 feeds tvUnbindWeibo through mask 0x14004.
     */
    public final boolean onWeiboBindTextChanged(androidx.databinding.ObservableField<java.lang.String> AsViewModelWeiboBindText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 is the highest observable bit. Bit 0x10000 above it is reserved for
     * invalidateAll.
     */
    public final boolean onEmailChanged(androidx.databinding.ObservableField<java.lang.String> AsViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass. It copies and clears the dirty bits, reads only the view-model values whose
     * masks match, and registers observers on the observables it read. It then writes those values
     * to the views and finally runs the toolbar binding.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that lands during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AsViewModelQqGet = null;
        java.lang.String AsViewModelShuziGet = null;
        // Both view models are read once into locals, so the whole pass works on one pair of
        // objects even if a setter runs meanwhile.
        com.lorrevex.marathonappforandroid.viewmodel.AccountSecurityViewModel AsViewModel = mAsViewModel;
        java.lang.String AsViewModelShuziBindTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> AsViewModelWeibo = null;
        android.view.View.OnClickListener weiboListenerAndroidViewViewOnClickListenerValue = null;
        // Both visibility locals start at 0 (View.VISIBLE). Whenever their apply step runs, the
        // matching branch below has already overwritten them, because the two use identical masks.
        int AsViewModelIsEmailUnbindViewVISIBLEViewGONE = 0;
        java.lang.String AsViewModelEmailGet = null;
        android.view.View.OnClickListener emailListenerAndroidViewViewOnClickListenerValue = null;
        java.lang.String AsViewModelWechatBindTextGet = null;
        java.lang.String AsViewModelWeiboBindTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> AsViewModelWechatBindText = null;
        androidx.databinding.ObservableField<java.lang.String> AsViewModelWechat = null;
        android.view.View.OnClickListener resetPasswordListenerAndroidViewViewOnClickListenerValue = null;
        androidx.databinding.ObservableField<java.lang.String> AsViewModelPhone = null;
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;
        androidx.databinding.ObservableBoolean AsViewModelIsPhoneUnbind = null;
        boolean AsViewModelIsPhoneUnbindGet = false;
        java.lang.String AsViewModelWechatGet = null;
        android.view.View.OnClickListener wechatListenerAndroidViewViewOnClickListenerValue = null;
        java.lang.String AsViewModelMaraIdGet = null;
        androidx.databinding.ObservableField<java.lang.String> AsViewModelQq = null;
        java.lang.String AsViewModelPhoneGet = null;
        java.lang.String AsViewModelQqBindTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> AsViewModelQqBindText = null;
        android.view.View.OnClickListener shuziListenerAndroidViewViewOnClickListenerValue = null;
        int AsViewModelIsPhoneUnbindViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener cancelAccountListenerAndroidViewViewOnClickListenerValue = null;
        androidx.databinding.ObservableField<java.lang.String> AsViewModelWeiboBindText = null;
        androidx.databinding.ObservableField<java.lang.String> AsViewModelEmail = null;
        java.lang.String AsViewModelWeiboGet = null;
        android.view.View.OnClickListener phoneListenerAndroidViewViewOnClickListenerValue = null;
        androidx.databinding.ObservableField<java.lang.String> AsViewModelMaraId = null;
        androidx.databinding.ObservableField<java.lang.String> AsViewModelShuzi = null;
        androidx.databinding.ObservableField<java.lang.String> AsViewModelShuziBindText = null;
        androidx.databinding.ObservableBoolean AsViewModelIsEmailUnbind = null;
        boolean AsViewModelIsEmailUnbindGet = false;
        android.view.View.OnClickListener qqListenerAndroidViewViewOnClickListenerValue = null;

        // 0x1fbbf is the OR of every mask inside this block. It leaves out 0x40 and 0x400, so a
        // change to the toolbar or bar view model alone skips all view-model reads.
        if ((dirtyFlags & 0x1fbbfL) != 0) {


                // Listeners are rebuilt only when the view model itself changed (0x4) or on
                // invalidateAll (0x10000). With a null view model the locals stay null, and the
                // apply step below removes every row's click listener.
                if ((dirtyFlags & 0x10004L) != 0 && AsViewModel != null) {
                    // read AsViewModel::bindWechat
                    wechatListenerAndroidViewViewOnClickListenerValue = (((wechatListener == null) ? (wechatListener = new com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl.OnClickListenerImpl()) : wechatListener).setValue(AsViewModel));
                    // read AsViewModel::bindEmail
                    emailListenerAndroidViewViewOnClickListenerValue = (((emailListener == null) ? (emailListener = new com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl.OnClickListenerImpl1()) : emailListener).setValue(AsViewModel));
                    // read AsViewModel::cancelAccount
                    cancelAccountListenerAndroidViewViewOnClickListenerValue = (((cancelAccountListener == null) ? (cancelAccountListener = new com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl.OnClickListenerImpl2()) : cancelAccountListener).setValue(AsViewModel));
                    // read AsViewModel::bindPhone
                    phoneListenerAndroidViewViewOnClickListenerValue = (((phoneListener == null) ? (phoneListener = new com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl.OnClickListenerImpl3()) : phoneListener).setValue(AsViewModel));
                    // read AsViewModel::bindWeibo
                    weiboListenerAndroidViewViewOnClickListenerValue = (((weiboListener == null) ? (weiboListener = new com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl.OnClickListenerImpl4()) : weiboListener).setValue(AsViewModel));
                    // read AsViewModel::resetPassword
                    resetPasswordListenerAndroidViewViewOnClickListenerValue = (((resetPasswordListener == null) ? (resetPasswordListener = new com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl.OnClickListenerImpl5()) : resetPasswordListener).setValue(AsViewModel));
                    // read AsViewModel::bindQq
                    qqListenerAndroidViewViewOnClickListenerValue = (((qqListener == null) ? (qqListener = new com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl.OnClickListenerImpl6()) : qqListener).setValue(AsViewModel));
                    // read AsViewModel::bindShuzi
                    shuziListenerAndroidViewViewOnClickListenerValue = (((shuziListener == null) ? (shuziListener = new com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl.OnClickListenerImpl7()) : shuziListener).setValue(AsViewModel));
                }
           // Mask 0x10005 combines the invalidate-all, view-model and qq bits. For example, qq.set
           // sets 0x1. Then 0x1 & 0x10005 is non-zero, so qq is re-read here, while 0x1 & 0x10004
           // is zero, so the listeners above are left alone.
           if ((dirtyFlags & 0x10005L) != 0) {

                    if (AsViewModel != null) {
                        // read AsViewModel.qq
                        AsViewModelQq = AsViewModel.qq;
                    }
                    // Runs even when the field is null, so the observer on a previous qq object is
                    // dropped. With a null view model, mboundView15 is then given null text.
                    updateRegistration(0, AsViewModelQq);


                    if (AsViewModelQq != null) {
                        // read AsViewModel.qq.get()
                        AsViewModelQqGet = AsViewModelQq.get();
                    }
                }
            // Mask 0x10006: bit 1 is shuziBindText, together with the view-model and
            // invalidate-all bits.
            if ((dirtyFlags & 0x10006L) != 0) {

                    if (AsViewModel != null) {
                        // read AsViewModel.shuziBindText
                        AsViewModelShuziBindText = AsViewModel.shuziBindText;
                    }
                    updateRegistration(1, AsViewModelShuziBindText);


                    if (AsViewModelShuziBindText != null) {
                        // read AsViewModel.shuziBindText.get()
                        AsViewModelShuziBindTextGet = AsViewModelShuziBindText.get();
                    }
                }
            // Mask 0x1000c: bit 3 (0x8) is wechat.
            if ((dirtyFlags & 0x1000cL) != 0) {

                    if (AsViewModel != null) {
                        // read AsViewModel.wechat
                        AsViewModelWechat = AsViewModel.wechat;
                    }
                    updateRegistration(3, AsViewModelWechat);


                    if (AsViewModelWechat != null) {
                        // read AsViewModel.wechat.get()
                        AsViewModelWechatGet = AsViewModelWechat.get();
                    }
                }
            // Mask 0x10014: bit 4 (0x10) is weibo.
            if ((dirtyFlags & 0x10014L) != 0) {

                    if (AsViewModel != null) {
                        // read AsViewModel.weibo
                        AsViewModelWeibo = AsViewModel.weibo;
                    }
                    updateRegistration(4, AsViewModelWeibo);


                    if (AsViewModelWeibo != null) {
                        // read AsViewModel.weibo.get()
                        AsViewModelWeiboGet = AsViewModelWeibo.get();
                    }
                }
            // Mask 0x10024: bit 5 (0x20) is shuzi.
            if ((dirtyFlags & 0x10024L) != 0) {

                    if (AsViewModel != null) {
                        // read AsViewModel.shuzi
                        AsViewModelShuzi = AsViewModel.shuzi;
                    }
                    updateRegistration(5, AsViewModelShuzi);


                    if (AsViewModelShuzi != null) {
                        // read AsViewModel.shuzi.get()
                        AsViewModelShuziGet = AsViewModelShuzi.get();
                    }
                }
            // Mask 0x10084: bit 7 (0x80) is qqBindText.
            if ((dirtyFlags & 0x10084L) != 0) {

                    if (AsViewModel != null) {
                        // read AsViewModel.qqBindText
                        AsViewModelQqBindText = AsViewModel.qqBindText;
                    }
                    updateRegistration(7, AsViewModelQqBindText);


                    if (AsViewModelQqBindText != null) {
                        // read AsViewModel.qqBindText.get()
                        AsViewModelQqBindTextGet = AsViewModelQqBindText.get();
                    }
                }
            // Mask 0x10104: bit 8 (0x100) is wechatBindText.
            if ((dirtyFlags & 0x10104L) != 0) {

                    if (AsViewModel != null) {
                        // read AsViewModel.wechatBindText
                        AsViewModelWechatBindText = AsViewModel.wechatBindText;
                    }
                    updateRegistration(8, AsViewModelWechatBindText);


                    if (AsViewModelWechatBindText != null) {
                        // read AsViewModel.wechatBindText.get()
                        AsViewModelWechatBindTextGet = AsViewModelWechatBindText.get();
                    }
                }
                // A null view model or a null isEmailUnbind leaves the value false, so mboundView7
                // becomes GONE.
                if ((dirtyFlags & 0x10204L) != 0) {

                        if (AsViewModel != null) {
                            // read AsViewModel.isEmailUnbind
                            AsViewModelIsEmailUnbind = AsViewModel.isEmailUnbind;
                        }
                        updateRegistration(9, AsViewModelIsEmailUnbind);


                        if (AsViewModelIsEmailUnbind != null) {
                            // read AsViewModel.isEmailUnbind.get()
                            AsViewModelIsEmailUnbindGet = AsViewModelIsEmailUnbind.get();
                        }
                    if((dirtyFlags & 0x10204L) != 0) {
                        if(AsViewModelIsEmailUnbindGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read AsViewModel.isEmailUnbind.get() ? View.VISIBLE : View.GONE
                        AsViewModelIsEmailUnbindViewVISIBLEViewGONE = ((AsViewModelIsEmailUnbindGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // Mask 0x10804: bit 11 (0x800) is maraId.
            if ((dirtyFlags & 0x10804L) != 0) {

                    if (AsViewModel != null) {
                        // read AsViewModel.maraId
                        AsViewModelMaraId = AsViewModel.maraId;
                    }
                    updateRegistration(11, AsViewModelMaraId);


                    if (AsViewModelMaraId != null) {
                        // read AsViewModel.maraId.get()
                        AsViewModelMaraIdGet = AsViewModelMaraId.get();
                    }
                }
                // Works like the email case: only a present and true isPhoneUnbind shows
                // mboundView4; otherwise it is GONE.
                if ((dirtyFlags & 0x11004L) != 0) {

                        if (AsViewModel != null) {
                            // read AsViewModel.isPhoneUnbind
                            AsViewModelIsPhoneUnbind = AsViewModel.isPhoneUnbind;
                        }
                        updateRegistration(12, AsViewModelIsPhoneUnbind);


                        if (AsViewModelIsPhoneUnbind != null) {
                            // read AsViewModel.isPhoneUnbind.get()
                            AsViewModelIsPhoneUnbindGet = AsViewModelIsPhoneUnbind.get();
                        }
                    if((dirtyFlags & 0x11004L) != 0) {
                        if(AsViewModelIsPhoneUnbindGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read AsViewModel.isPhoneUnbind.get() ? View.VISIBLE : View.GONE
                        AsViewModelIsPhoneUnbindViewVISIBLEViewGONE = ((AsViewModelIsPhoneUnbindGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // Mask 0x12004: phone is bit 13, and 1 << 13 = 0x2000.
            if ((dirtyFlags & 0x12004L) != 0) {

                    if (AsViewModel != null) {
                        // read AsViewModel.phone
                        AsViewModelPhone = AsViewModel.phone;
                    }
                    updateRegistration(13, AsViewModelPhone);


                    if (AsViewModelPhone != null) {
                        // read AsViewModel.phone.get()
                        AsViewModelPhoneGet = AsViewModelPhone.get();
                    }
                }
            // Mask 0x14004: bit 14 (0x4000) is weiboBindText.
            if ((dirtyFlags & 0x14004L) != 0) {

                    if (AsViewModel != null) {
                        // read AsViewModel.weiboBindText
                        AsViewModelWeiboBindText = AsViewModel.weiboBindText;
                    }
                    updateRegistration(14, AsViewModelWeiboBindText);


                    if (AsViewModelWeiboBindText != null) {
                        // read AsViewModel.weiboBindText.get()
                        AsViewModelWeiboBindTextGet = AsViewModelWeiboBindText.get();
                    }
                }
            // Mask 0x18004: bit 15 (0x8000) is email.
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (AsViewModel != null) {
                        // read AsViewModel.email
                        AsViewModelEmail = AsViewModel.email;
                    }
                    updateRegistration(15, AsViewModelEmail);


                    if (AsViewModelEmail != null) {
                        // read AsViewModel.email.get()
                        AsViewModelEmailGet = AsViewModelEmail.get();
                    }
                }
        }

        // Each apply step tests the same mask as its read above, so a view is written only when
        // its value was just read. Views whose bits are clear keep their current content.
        if ((dirtyFlags & 0x10804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, AsViewModelMaraIdGet);
        }
        // All eight rows share mask 0x10004, so they always get listeners wrapping the same view
        // model, or all get null.
        if ((dirtyFlags & 0x10004L) != 0) {
            this.mboundView11.setOnClickListener(weiboListenerAndroidViewViewOnClickListenerValue);
            this.mboundView14.setOnClickListener(qqListenerAndroidViewViewOnClickListenerValue);
            this.mboundView17.setOnClickListener(shuziListenerAndroidViewViewOnClickListenerValue);
            this.mboundView2.setOnClickListener(phoneListenerAndroidViewViewOnClickListenerValue);
            this.mboundView20.setOnClickListener(resetPasswordListenerAndroidViewViewOnClickListenerValue);
            this.mboundView21.setOnClickListener(cancelAccountListenerAndroidViewViewOnClickListenerValue);
            this.mboundView5.setOnClickListener(emailListenerAndroidViewViewOnClickListenerValue);
            this.mboundView8.setOnClickListener(wechatListenerAndroidViewViewOnClickListenerValue);
        }
        // weibo goes to mboundView12, qq to mboundView15 and shuzi to mboundView18.
        if ((dirtyFlags & 0x10014L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, AsViewModelWeiboGet);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, AsViewModelQqGet);
        }
        if ((dirtyFlags & 0x10024L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, AsViewModelShuziGet);
        }
        // phone goes to mboundView3, and isPhoneUnbind sets mboundView4's visibility just below.
        if ((dirtyFlags & 0x12004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, AsViewModelPhoneGet);
        }
        if ((dirtyFlags & 0x11004L) != 0) {
            this.mboundView4.setVisibility(AsViewModelIsPhoneUnbindViewVISIBLEViewGONE);
        }
        // email goes to mboundView6, and isEmailUnbind sets mboundView7's visibility just below.
        if ((dirtyFlags & 0x18004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, AsViewModelEmailGet);
        }
        if ((dirtyFlags & 0x10204L) != 0) {
            this.mboundView7.setVisibility(AsViewModelIsEmailUnbindViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1000cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, AsViewModelWechatGet);
        }
        // The toolbar view model is handed to the included binding instead of being read here.
        // This runs only for bit 0x400 or invalidate-all.
        if ((dirtyFlags & 0x10400L) != 0) {
            this.toolbar.setToolbarViewModel(barViewModel);
        }
        // tvUnbind gets wechatBindText, and the next three views get the qq, shuzi and weibo bind
        // texts in that order.
        if ((dirtyFlags & 0x10104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnbind, AsViewModelWechatBindTextGet);
        }
        if ((dirtyFlags & 0x10084L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnbindQq, AsViewModelQqBindTextGet);
        }
        if ((dirtyFlags & 0x10006L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnbindShuzi, AsViewModelShuziBindTextGet);
        }
        if ((dirtyFlags & 0x14004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnbindWeibo, AsViewModelWeiboBindTextGet);
        }
        // The toolbar binding runs last, after its view model was set above, so it draws with the
        // new value in this same pass.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Attached to mboundView8. This holds the view model that clicks are forwarded to.
         */
        public AccountSecurityViewModel value;
        /**
         * Returns this for a view model and null otherwise. executeBindings can therefore pass the
         * result straight to setOnClickListener, and a null view model leaves the row with no
         * listener.
         */
        public OnClickListenerImpl setValue(AccountSecurityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to bindWechat.
            this.value.bindWechat(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl; attached to mboundView5 and forwarding to bindEmail.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public AccountSecurityViewModel value;
        public OnClickListenerImpl1 setValue(AccountSecurityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bindEmail(arg0); 
        }
    }
    /**
     * Attached to mboundView21; forwards the clicked view to cancelAccount.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public AccountSecurityViewModel value;
        public OnClickListenerImpl2 setValue(AccountSecurityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancelAccount(arg0); 
        }
    }
    /**
     * Attached to mboundView2; forwards the clicked view to bindPhone.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public AccountSecurityViewModel value;
        public OnClickListenerImpl3 setValue(AccountSecurityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bindPhone(arg0); 
        }
    }
    /**
     * Attached to mboundView11; forwards the clicked view to bindWeibo.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public AccountSecurityViewModel value;
        public OnClickListenerImpl4 setValue(AccountSecurityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bindWeibo(arg0); 
        }
    }
    /**
     * Attached to mboundView20; forwards the clicked view to resetPassword.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public AccountSecurityViewModel value;
        public OnClickListenerImpl5 setValue(AccountSecurityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.resetPassword(arg0); 
        }
    }
    /**
     * Attached to mboundView14; forwards the clicked view to bindQq.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        public AccountSecurityViewModel value;
        public OnClickListenerImpl6 setValue(AccountSecurityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bindQq(arg0); 
        }
    }
    /**
     * Attached to mboundView17; forwards the clicked view to bindShuzi.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        public AccountSecurityViewModel value;
        public OnClickListenerImpl7 setValue(AccountSecurityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bindShuzi(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        INITIAL all bits on, so every binding runs on the first pass.
        flag 0 (0x1L): asViewModel.qq
        flag 1 (0x2L): asViewModel.shuziBindText
        flag 2 (0x4L): asViewModel
        flag 3 (0x8L): asViewModel.wechat
        flag 4 (0x10L): asViewModel.weibo
        flag 5 (0x20L): asViewModel.shuzi
        flag 6 (0x40L): toolbar
        flag 7 (0x80L): asViewModel.qqBindText
        flag 8 (0x100L): asViewModel.wechatBindText
        flag 9 (0x200L): asViewModel.isEmailUnbind
        flag 10 (0x400L): barViewModel
        flag 11 (0x800L): asViewModel.maraId
        flag 12 (0x1000L): asViewModel.isPhoneUnbind
        flag 13 (0x2000L): asViewModel.phone
        flag 14 (0x4000L): asViewModel.weiboBindText
        flag 15 (0x8000L): asViewModel.email
        flag 16 (0x10000L): null
    flag mapping end*/
}
