/*
 * Binds the match list detail screen to a MatchListDetailViewModel: it holds the screen's views,
 * watches the model's title, area title, project title and show-project observables, and pushes
 * their values into three text views, two visibility settings and four click listeners. setVm,
 * invalidateAll and the onChange methods reached through onFieldChange record changes as bits in
 * mDirtyFlags, and each of these leads to a rebind request. executeBindings later takes and clears
 * those bits and refreshes only the views whose mask overlaps them. The click listeners are
 * reusable holders that forward to whichever model is current.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityMatchListDetailBindingImpl extends ActivityMatchListDetailBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by resource id fill slots 9 to 14 of the 15-slot bindings array; slots 0
        // to 8 hold the views carrying binding tags, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.ll_filter, 10);
        sViewsWithIds.put(R.id.tv_date, 11);
        sViewsWithIds.put(R.id.swipe_refresh, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.exception_indicator, 14);
    }
    /**
     * Root layout, slot 0 of the bindings array.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 5; its visibility follows showProject together with llProject.
     */
    @NonNull
    public final android.view.View mboundView5;
    // listeners
    public OnClickListenerImpl mProjectListener;
    public OnClickListenerImpl1 mBackListener;
    public OnClickListenerImpl2 mAreaListener;
    public OnClickListenerImpl3 mDateListener;

    /**
     * Builds the 15-slot view array with mapBindings, then hands it to the array constructor.
     */
    public ActivityMatchListDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityMatchListDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching local field ids 0 to 4 in onFieldChange;
        // each cast fixes which array slot feeds which base-class view, so a change to the slot
        // order must be matched here and in sViewsWithIds.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that the mapping step read from these views.
        this.btnBack.setTag(null);
        this.llArea.setTag(null);
        this.llDate.setTag(null);
        this.llProject.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.tvArea.setTag(null);
        this.tvProject.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a full first bind; this replaces the -1 that mDirtyFlags holds from its
        // initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and is part of every mask in executeBindings (0x23,
                // 0x22, 0x26, 0x2a, 0x32), so every section runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a bit for a single observable, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 55, the same id setVm reports through notifyPropertyChanged, is accepted; any
        // other id leaves the binding untouched and returns false.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel Vm) {
        // Registers the new model as local field 1 so a catch-all change on it reaches onChangeVm;
        // a null model drops the earlier registration.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in every section mask, so swapping the model re-reads all observables and
            // retargets all listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local id given to updateRegistration: 0 title, 1 model, 2 area title, 3
        // show project, 4 project title; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel) object, fieldId);
            case 2 :
                return onChangeAreaTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeShowProject((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeProjectTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only field id 0 marks the bit; other ids return false and no rebind follows. The four
        // methods below do the same with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAreaTitle(androidx.databinding.ObservableField<java.lang.String> AreaTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowProject(androidx.databinding.ObservableBoolean ShowProject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProjectTitle(androidx.databinding.ObservableField<java.lang.String> ProjectTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null model or observable: texts are set to null, showProject reads as
        // false and so yields GONE, and listeners stay null, which removes the click handlers.
        int vmShowProjectViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmProjectTitle = null;
        com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel vm = mVm;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableBoolean vmShowProject = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        OnClickListenerImpl vmSelectProjectAndroidViewViewOnClickListenerImpl = null;
        OnClickListenerImpl1 vmBackAndroidViewViewOnClickListenerImpl = null;
        androidx.databinding.ObservableField<java.lang.String> vmAreaTitle = null;
        OnClickListenerImpl2 vmSelectAreaAndroidViewViewOnClickListenerImpl = null;
        OnClickListenerImpl3 vmSelectDateAndroidViewViewOnClickListenerImpl = null;
        java.lang.String vmProjectTitleGet = null;
        java.lang.String vmAreaTitleGet = null;
        boolean vmShowProjectGet = false;

        // 0x3f covers bits 0x1 through 0x20, so nothing is read from the model unless some tracked
        // input changed.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 = title 0x1 | model 0x2 | full refresh 0x20. Example: only areaTitle changed,
            // so dirtyFlags is 0x4; 0x4 & 0x23 is 0 and 0x4 & 0x26 is 0x4, so only the area text
            // is re-read and set.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // Registering on every pass makes the binding follow the model's current title
                    // object; a null here drops the earlier registration.
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            // Listeners depend only on the model itself, so mask 0x22 has no observable bit; with
            // a null model the locals stay null and the handlers are cleared further down.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (vm != null) {
                        // read vm::selectProject
                        vmSelectProjectAndroidViewViewOnClickListenerImpl = (((mProjectListener == null) ? (mProjectListener = new OnClickListenerImpl()) : mProjectListener).setValue(vm));
                        // read vm::back
                        vmBackAndroidViewViewOnClickListenerImpl = (((mBackListener == null) ? (mBackListener = new OnClickListenerImpl1()) : mBackListener).setValue(vm));
                        // read vm::selectArea
                        vmSelectAreaAndroidViewViewOnClickListenerImpl = (((mAreaListener == null) ? (mAreaListener = new OnClickListenerImpl2()) : mAreaListener).setValue(vm));
                        // read vm::selectDate
                        vmSelectDateAndroidViewViewOnClickListenerImpl = (((mDateListener == null) ? (mDateListener = new OnClickListenerImpl3()) : mDateListener).setValue(vm));
                    }
            }
            // 0x26 = area title 0x4 | model 0x2 | full refresh 0x20.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (vm != null) {
                        // read vm.areaTitle
                        vmAreaTitle = vm.getAreaTitle();
                    }
                    updateRegistration(2, vmAreaTitle);


                    if (vmAreaTitle != null) {
                        // read vm.areaTitle.get()
                        vmAreaTitleGet = vmAreaTitle.get();
                    }
            }
            // 0x2a = show project 0x8 | model 0x2 | full refresh 0x20.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.showProject
                        vmShowProject = vm.getShowProject();
                    }
                    updateRegistration(3, vmShowProject);


                    if (vmShowProject != null) {
                        // read vm.showProject.get()
                        vmShowProjectGet = vmShowProject.get();
                    }
                // Records in the local flag copy which branch was taken: 0x80 for VISIBLE, 0x40
                // for GONE.
                if((dirtyFlags & 0x2aL) != 0) {
                    if(vmShowProjectGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.showProject.get() ? View.VISIBLE : View.GONE
                    vmShowProjectViewVISIBLEViewGONE = ((vmShowProjectGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x32 = project title 0x10 | model 0x2 | full refresh 0x20.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.projectTitle
                        vmProjectTitle = vm.getProjectTitle();
                    }
                    updateRegistration(4, vmProjectTitle);


                    if (vmProjectTitle != null) {
                        // read vm.projectTitle.get()
                        vmProjectTitleGet = vmProjectTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.btnBack.setOnClickListener(vmBackAndroidViewViewOnClickListenerImpl);
            this.llArea.setOnClickListener(vmSelectAreaAndroidViewViewOnClickListenerImpl);
            this.llDate.setOnClickListener(vmSelectDateAndroidViewViewOnClickListenerImpl);
            this.llProject.setOnClickListener(vmSelectProjectAndroidViewViewOnClickListenerImpl);
        }
        // llProject and mboundView5 share one computed visibility, so hiding the project filter
        // also hides that view.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.llProject.setVisibility(vmShowProjectViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(vmShowProjectViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, vmAreaTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProject, vmProjectTitleGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model the click is forwarded to; it is set through setValue.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel value;
        /**
         * Retargets this holder and returns it, or returns null for a null model so that
         * setOnClickListener clears the handler; the three holders below follow the same pattern
         * for back, selectArea and selectDate.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This holder is attached only after setValue has given it a non-null model.
            value.selectProject(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.back(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.selectArea(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.selectDate(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.areaTitle
        flag 3 (0x8L): vm.showProject
        flag 4 (0x10L): vm.projectTitle
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.showProject ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.showProject ? View.VISIBLE : View.GONE
    flag mapping end*/
}
