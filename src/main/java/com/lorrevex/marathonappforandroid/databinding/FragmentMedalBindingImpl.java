/*
 * Keeps the medal screen's views in step with a MedalViewModel: its name, status, desc and descTip
 * text fields, its canShare flag and its close, share and onClicked handlers. A change in a
 * registered observable reaches onFieldChange under the slot number given to updateRegistration.
 * Each handler sets one bit in mDirtyFlags, and requestRebind later leads to executeBindings. That
 * pass snapshots and clears the flags under the lock, reads only the model parts whose own bit,
 * the model bit or the full-refresh bit is set, re-registers those observables and writes to just
 * the matching views.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class FragmentMedalBindingImpl extends FragmentMedalBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views reached by id in code are listed, at slots 7 to 13. Slots 1 to 6 hold the
        // views that carry binding expressions, which mapBindings finds by their binding tags, and
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.v_content, 8);
        sViewsWithIds.put(R.id.v_status, 9);
        sViewsWithIds.put(R.id.v_medal, 10);
        sViewsWithIds.put(R.id.img_medal, 11);
        sViewsWithIds.put(R.id.img_shadow, 12);
        sViewsWithIds.put(R.id.v_desc, 13);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView textName;
    @NonNull
    public final android.widget.TextView textStatus;
    @NonNull
    public final android.widget.TextView textDescTip;
    @NonNull
    public final android.widget.TextView textDesc;
    // cached click listeners, reused across rebinds
    public OnClickListenerImpl closeListener;
    public OnClickListenerImpl1 rootClickListener;
    public OnClickListenerImpl2 shareListener;

    public FragmentMedalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots in all: the root, six expression-bearing views and seven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentMedalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields match slots 0 to 5 in onFieldChange: descTip, the model itself, name,
        // desc, canShare and status.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (com.lorrevex.marathonappforandroid.widget.MonoImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clears the tags mapBindings used to locate these views. The root and the four text views
        // are cleared the same way below.
        this.btnClose.setTag(null);
        this.btnShare.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textName = (android.widget.TextView) bindings[3];
        this.textName.setTag(null);
        this.textStatus = (android.widget.TextView) bindings[4];
        this.textStatus.setTag(null);
        this.textDescTip = (android.widget.TextView) bindings[5];
        this.textDescTip.setTag(null);
        this.textDesc = (android.widget.TextView) bindings[6];
        this.textDesc.setTag(null);
        // Tags the root with this binding first, then asks for the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every branch mask in executeBindings includes it,
                // so the next pass rereads all model parts and rewrites every bound view.
                mDirtyFlags = 0x40L;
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
        // Only id 26 is accepted, the same property id setMedalViewModel announces. Any other id
        // returns false.
        if (26 == variableId) {
            setMedalViewModel((com.lorrevex.marathonappforandroid.viewmodel.MedalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedalViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MedalViewModel MedalViewModel) {
        // Moves slot 1 onto the new model so its whole-object notices arrive in
        // onChangeMedalViewModel. A null model leaves slot 1 with nothing registered.
        updateRegistration(1, MedalViewModel);
        this.mMedalViewModel = MedalViewModel;
        synchronized(this) {
            // 0x2 is part of every branch mask, so the next pass rereads every field of the new
            // model and rewires all three listeners.
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks watching this binding that property 26 changed, then requests the
        // rebind.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. The returned boolean tells the
        // base class whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMedalViewModelDescTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMedalViewModel((com.lorrevex.marathonappforandroid.viewmodel.MedalViewModel) object, fieldId);
            case 2 :
                return onChangeMedalViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMedalViewModelDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMedalViewModelCanShare((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMedalViewModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public boolean onChangeMedalViewModelDescTip(androidx.databinding.ObservableField<java.lang.String> MedalViewModelDescTip, int fieldId) {
        // Only fieldId 0, the whole-value notice an ObservableField sends when it is set, marks
        // descTip dirty. Bit 0x1 is tested by mask 0x43.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeMedalViewModel(com.lorrevex.marathonappforandroid.viewmodel.MedalViewModel MedalViewModel, int fieldId) {
        // A model-wide notice sets 0x2, which makes every field reread. Notices carrying a
        // specific property id are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeMedalViewModelName(androidx.databinding.ObservableField<java.lang.String> MedalViewModelName, int fieldId) {
        // Sets 0x4, which is tested by mask 0x46 for textName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeMedalViewModelDesc(androidx.databinding.ObservableField<java.lang.String> MedalViewModelDesc, int fieldId) {
        // Sets 0x8, which is tested by mask 0x4a for textDesc.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeMedalViewModelCanShare(androidx.databinding.ObservableBoolean MedalViewModelCanShare, int fieldId) {
        // Sets 0x10, which is tested by mask 0x52 for the share button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeMedalViewModelStatus(androidx.databinding.ObservableField<java.lang.String> MedalViewModelStatus, int fieldId) {
        // Sets 0x20, which is tested by mask 0x62 for textStatus.
        if (fieldId == 0) {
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
        // Snapshot and clear happen under the lock. A change that arrives during the pass then
        // sets a fresh bit and is handled by a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String medalViewModelDescTipGet = null;
        // Reads the field once, so the whole pass works from one model reference.
        com.lorrevex.marathonappforandroid.viewmodel.MedalViewModel medalViewModel = mMedalViewModel;
        java.lang.String medalViewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> medalViewModelDesc = null;
        java.lang.String medalViewModelDescGet = null;
        androidx.databinding.ObservableBoolean medalViewModelCanShare = null;
        java.lang.String medalViewModelStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> medalViewModelDescTip = null;
        OnClickListenerImpl medalViewModelCloseAndroidViewViewOnClickListenerImpl = null;
        androidx.databinding.ObservableField<java.lang.String> medalViewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> medalViewModelStatus = null;
        OnClickListenerImpl2 medalViewModelShareAndroidViewViewOnClickListenerImpl2 = null;
        boolean medalViewModelCanShareGet = false;
        OnClickListenerImpl1 medalViewModelOnClickedAndroidViewViewOnClickListenerImpl1 = null;

        // 0x7f covers bits 0 to 6, and every write mask below lies within it. When none of these
        // bits is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The listeners depend only on the model reference, so they refresh on 0x2 or 0x40.
            // Each cached instance is created on first use and retargeted with setValue after
            // that.
            if ((dirtyFlags & 0x42L) != 0) {
                    if (medalViewModel != null) {
                        // read medalViewModel::close
                        medalViewModelCloseAndroidViewViewOnClickListenerImpl = (((closeListener == null) ? (closeListener = new OnClickListenerImpl()) : closeListener).setValue(medalViewModel));
                        // read medalViewModel::share
                        medalViewModelShareAndroidViewViewOnClickListenerImpl2 = (((shareListener == null) ? (shareListener = new OnClickListenerImpl2()) : shareListener).setValue(medalViewModel));
                        // read medalViewModel::onClicked
                        medalViewModelOnClickedAndroidViewViewOnClickListenerImpl1 = (((rootClickListener == null) ? (rootClickListener = new OnClickListenerImpl1()) : rootClickListener).setValue(medalViewModel));
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (medalViewModel != null) {
                        // read medalViewModel.descTip
                        medalViewModelDescTip = medalViewModel.descTip;
                    }
                    // Registering even when the field is null drops whatever observable slot 0
                    // held for a previous model.
                    updateRegistration(0, medalViewModelDescTip);


                    if (medalViewModelDescTip != null) {
                        // read medalViewModel.descTip.get()
                        medalViewModelDescTipGet = medalViewModelDescTip.get();
                    }
            }
            // Example: if only name changed, dirtyFlags is 0x4. 0x4 & 0x46 is non-zero, so this
            // block runs, but 0x4 masked with 0x42, 0x43, 0x4a, 0x52 and 0x62 gives zero, so only
            // textName is written below.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (medalViewModel != null) {
                        // read medalViewModel.name
                        medalViewModelName = medalViewModel.name;
                    }
                    updateRegistration(2, medalViewModelName);


                    if (medalViewModelName != null) {
                        // read medalViewModel.name.get()
                        medalViewModelNameGet = medalViewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (medalViewModel != null) {
                        // read medalViewModel.desc
                        medalViewModelDesc = medalViewModel.desc;
                    }
                    updateRegistration(3, medalViewModelDesc);


                    if (medalViewModelDesc != null) {
                        // read medalViewModel.desc.get()
                        medalViewModelDescGet = medalViewModelDesc.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (medalViewModel != null) {
                        // read medalViewModel.canShare
                        medalViewModelCanShare = medalViewModel.canShare;
                    }
                    updateRegistration(4, medalViewModelCanShare);


                    // With no model or no canShare field, the flag keeps its default of false,
                    // which hides the share button below.
                    if (medalViewModelCanShare != null) {
                        // read medalViewModel.canShare.get()
                        medalViewModelCanShareGet = medalViewModelCanShare.get();
                    }
                if((dirtyFlags & 0x52L) != 0) {
                    if(medalViewModelCanShareGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (medalViewModel != null) {
                        // read medalViewModel.status
                        medalViewModelStatus = medalViewModel.status;
                    }
                    updateRegistration(5, medalViewModelStatus);


                    if (medalViewModelStatus != null) {
                        // read medalViewModel.status.get()
                        medalViewModelStatusGet = medalViewModelStatus.get();
                    }
            }
        }
        // With a null model the three locals stay null, so these calls remove any listeners set
        // earlier.
        if ((dirtyFlags & 0x42L) != 0) {

            this.btnClose.setOnClickListener(medalViewModelCloseAndroidViewViewOnClickListenerImpl);
            this.btnShare.setOnClickListener(medalViewModelShareAndroidViewViewOnClickListenerImpl2);
            this.rootLayout.setOnClickListener(medalViewModelOnClickedAndroidViewViewOnClickListenerImpl1);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // GONE rather than INVISIBLE, so a hidden share button takes no layout space.
            this.btnShare.setVisibility((medalViewModelCanShareGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, medalViewModelNameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStatus, medalViewModelStatusGet);
        }
        // The text views are written only when their own bit, the model bit or the full-refresh
        // bit is set, so an unrelated change leaves their text alone.
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescTip, medalViewModelDescTipGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDesc, medalViewModelDescGet);
        }
    }
    /**
     * Listener for btnClose that forwards clicks to the current model's close. setValue returns
     * null for a null model, so the caller then installs no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MedalViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.MedalViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while this instance is installed, because setValue hands the
            // instance out only for a non-null model.
            this.value.close(arg0); 
        }
    }
    /**
     * Listener for rootLayout that forwards clicks to the model's onClicked, with the same null
     * rule in setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MedalViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.MedalViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClicked(arg0); 
        }
    }
    /**
     * Listener for btnShare that forwards clicks to the model's share, with the same null rule in
     * setValue.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MedalViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.MedalViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.share(arg0); 
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x40. Read and
     * written only under this object's lock, and the mapping below gives the bit each observable
     * sets.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medalViewModel.descTip
        flag 1 (0x2L): medalViewModel
        flag 2 (0x4L): medalViewModel.name
        flag 3 (0x8L): medalViewModel.desc
        flag 4 (0x10L): medalViewModel.canShare
        flag 5 (0x20L): medalViewModel.status
        flag 6 (0x40L): null
        flag 7 (0x80L): canShare
        flag 8 (0x100L): canShare
    flag mapping end*/
}
