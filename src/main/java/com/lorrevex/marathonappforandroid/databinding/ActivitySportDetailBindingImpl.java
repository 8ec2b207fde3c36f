/*
 * Keeps the sport detail screen's views in step with a SportDetailViewModel. Setting the vm, or a
 * change in one of its five observed fields, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose mask they
 * hit. The constructor sorts the 15 inflated views into fields, then calls invalidateAll so that
 * the first pass writes every view. Each access to mDirtyFlags is done under the instance lock, so
 * a bit set while a pass is running is kept for the next pass.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivitySportDetailBindingImpl extends ActivitySportDetailBinding {

    /**
     * Stays null because this layout has no included layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array, here slots 9 to 14; the views in
        // slots 0 to 8 reach the array without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager, 9);
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.v_top_bg, 11);
        sViewsWithIds.put(R.id.v_bottom, 12);
        sViewsWithIds.put(R.id.rl_bottom_vp, 13);
        sViewsWithIds.put(R.id.sport_banner, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    /**
     * Along with mboundView4 above, holds a view the parent class has no field for; mboundView4
     * gets its visibility from showWatch and mboundView5 gets its text from watchName.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    // listeners
    public OnClickListenerImpl clickKfListener;
    /**
     * Listener objects are created on the first pass with a non-null vm and are then reused, with
     * only their vm reference swapped.
     */
    public OnClickListenerImpl1 clickShareListener;
    public OnClickListenerImpl2 clickBackListener;

    /**
     * mapBindings walks the inflated root and fills a 15-slot array, which the next constructor
     * unpacks.
     */
    public ActivitySportDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivitySportDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot order that mapBindings produced; 6 is the number of
        // observable slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (com.lorrevex.marathonappforandroid.widget.SafeViewPager) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.lorrevex.marathonappforandroid.widget.scaleviewpager.ScaleClipViewPager) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[11]
            );
        // Each bound view's tag is cleared once the view is held in a field.
        this.btnBack.setTag(null);
        this.btnShareFixed.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvRunTime.setTag(null);
        this.tvTitle.setTag(null);
        this.vKf.setTag(null);
        this.vPopupContainer.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by flag 6 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, and every mask tested in executeBindings includes it, so a full
                // invalidation refreshes every view and listener; other pending bits can be
                // dropped because they are covered anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the derived ones, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is treated as the vm; any other id returns false and leaves the binding
        // unchanged.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.SportDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SportDetailViewModel Vm) {
        // Registers the new vm in slot 2 before storing it, so that whole-object changes on the vm
        // reach onVmChanged.
        updateRegistration(2, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is part of every mask, so a new vm, even a null one, re-reads all fields and
            // rewires all three click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls; an unknown slot returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onWatchNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onShowWatchChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onVmChanged((com.lorrevex.marathonappforandroid.viewmodel.SportDetailViewModel) object, fieldId);
            case 3 :
                return onShowingPopupChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onPageTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onRunTimeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onWatchNameChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Only a change reported with field id 0 marks the binding dirty; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches only mask 0x45, so only mboundView5's text is rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowWatchChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches only mask 0x46, so only mboundView4's visibility is
                    // recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmChanged(com.lorrevex.marathonappforandroid.viewmodel.SportDetailViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change on the vm has the same effect as setVm: every block
                    // runs again.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowingPopupChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 matches only mask 0x4c, which drives vPopupContainer's visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPageTitleChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 matches only mask 0x54, which sets tvTitle's text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onRunTimeChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 matches only mask 0x64. For example, 0x20 & 0x64 = 0x20 while 0x20
                    // & 0x54 = 0, so only tvRunTime is rewritten.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and zeroes them in one locked step, so a change that arrives during
            // this pass sets fresh bits and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmWatchNameGet = null;
        int vmShowWatchGetVisibility = 0;
        java.lang.String vmRunTimeGet = null;
        java.lang.String vmPageTitleGet = null;
        // mVm is read once, so every block in this pass works on the same vm.
        com.lorrevex.marathonappforandroid.viewmodel.SportDetailViewModel vm = mVm;
        int vmShowingPopupGetVisibility = 0;
        com.lorrevex.marathonappforandroid.viewmodel.SportDetailViewModel vmClickKfOrg1ClickShareOrg2ClickBackOrg3 = null;
        OnClickListenerImpl clickKfVmKfOfferListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmRunTime = null;
        androidx.databinding.ObservableField<java.lang.String> vmPageTitle = null;
        OnClickListenerImpl2 clickBackVmOnBackOfferListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmWatchName = null;
        androidx.databinding.ObservableBoolean vmShowingPopup = null;
        androidx.databinding.ObservableBoolean vmShowWatch = null;
        OnClickListenerImpl1 clickShareVmOnShareClickedOfferListener = null;
        boolean vmShowWatchGet = false;
        boolean vmShowingPopupGet = false;

        // 0x7f covers bits 0 to 6; when none of them is set, no value is read and the view updates
        // below find no matching mask.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x45 is watchName, the vm or a full refresh.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (vm != null) {
                        // read vm.watchName
                        vmWatchName = vm.watchName;
                    }
                    // The observer is re-registered on every pass, so after a vm swap it follows
                    // the new field; with a null vm it is registered against null.
                    updateRegistration(0, vmWatchName);


                    if (vmWatchName != null) {
                        // read vm.watchName.get()
                        vmWatchNameGet = vmWatchName.get();
                    }
            }
            if ((dirtyFlags & 0x46L) != 0) {

                    if (vm != null) {
                        // read vm.showWatch
                        vmShowWatch = vm.showWatch;
                    }
                    updateRegistration(1, vmShowWatch);


                    if (vmShowWatch != null) {
                        // read vm.showWatch.get()
                        vmShowWatchGet = vmShowWatch.get();
                    }
                if((dirtyFlags & 0x46L) != 0) {
                    if(vmShowWatchGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read vm.showWatch.get() ? View.VISIBLE : View.GONE
                    vmShowWatchGetVisibility = ((vmShowWatchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x44L) != 0) {

                    // With a null vm all three listener locals stay null, and the later
                    // setOnClickListener calls clear any earlier handlers.
                    if (vm != null) {
                        // read vm
                        vmClickKfOrg1ClickShareOrg2ClickBackOrg3 = vm;
                            // read vm::onKfClicked
                            clickKfVmKfOfferListener = (((clickKfListener == null) ? (clickKfListener = new OnClickListenerImpl()) : clickKfListener).setValue(vmClickKfOrg1ClickShareOrg2ClickBackOrg3));
                            // read vm::onShareClicked
                            clickShareVmOnShareClickedOfferListener = (((clickShareListener == null) ? (clickShareListener = new OnClickListenerImpl1()) : clickShareListener).setValue(vmClickKfOrg1ClickShareOrg2ClickBackOrg3));
                            // read vm::onBack
                            clickBackVmOnBackOfferListener = (((clickBackListener == null) ? (clickBackListener = new OnClickListenerImpl2()) : clickBackListener).setValue(vmClickKfOrg1ClickShareOrg2ClickBackOrg3));
                    }
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (vm != null) {
                        // read vm.showingPopup
                        vmShowingPopup = vm.showingPopup;
                    }
                    updateRegistration(3, vmShowingPopup);


                    if (vmShowingPopup != null) {
                        // read vm.showingPopup.get()
                        vmShowingPopupGet = vmShowingPopup.get();
                    }
                if((dirtyFlags & 0x4cL) != 0) {
                    if(vmShowingPopupGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read vm.showingPopup.get() ? View.VISIBLE : View.GONE
                    vmShowingPopupGetVisibility = ((vmShowingPopupGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.pageTitle
                        vmPageTitle = vm.pageTitle;
                    }
                    updateRegistration(4, vmPageTitle);


                    // A null vm or field leaves the title null, and that null is passed to
                    // setText.
                    if (vmPageTitle != null) {
                        // read vm.pageTitle.get()
                        vmPageTitleGet = vmPageTitle.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.runTime
                        vmRunTime = vm.runTime;
                    }
                    updateRegistration(5, vmRunTime);


                    if (vmRunTime != null) {
                        // read vm.runTime.get()
                        vmRunTimeGet = vmRunTime.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {

            // View writes happen only after every value is computed, and each write is gated by
            // the same mask as its read.
            this.btnBack.setOnClickListener(clickBackVmOnBackOfferListener);
            this.btnShareFixed.setOnClickListener(clickShareVmOnShareClickedOfferListener);
            this.vKf.setOnClickListener(clickKfVmKfOfferListener);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            this.mboundView4.setVisibility(vmShowWatchGetVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmWatchNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRunTime, vmRunTimeGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmPageTitleGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.vPopupContainer.setVisibility(vmShowingPopupGetVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SportDetailViewModel value;
        /**
         * Returns null for a null vm so that no listener is installed; in this file it is only
         * called with a non-null vm.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.SportDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the vm; value must be set before the listener is attached to a
            // view.
            this.value.onKfClicked(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SportDetailViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.SportDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onShareClicked(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SportDetailViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.SportDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBack(view); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): watchName
        flag 1 (0x2L): showWatch
        flag 2 (0x4L): vm
        flag 3 (0x8L): showingPopup
        flag 4 (0x10L): pageTitle
        flag 5 (0x20L): runTime
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.showWatch.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vm.showWatch.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.showingPopup.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.showingPopup.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
