/*
 * Connects the sport-data share screen's views to a SportDataShareViewModel held in mVm. setVm and
 * the observable-field callbacks only record what changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object's lock, re-reads just
 * the affected values, and pushes them into the text views and click listeners. Each observed
 * object has a fixed local slot and a matching dirty bit: 0 for the view model, 1 to 5 for
 * sportType, calorie, distance, times and duration. Bit 6 means refresh everything, and five small
 * listener classes forward clicks to the view model.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivitySportDataShareBindingImpl extends ActivitySportDataShareBinding {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 11 to 22 of the bindings array. Slots 0 to 10 hold the views
     * that take binding expressions, each of which has its tag cleared in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_content, 11);
        sViewsWithIds.put(R.id.rl_data, 12);
        sViewsWithIds.put(R.id.ll_top, 13);
        sViewsWithIds.put(R.id.rl_distance, 14);
        sViewsWithIds.put(R.id.ll_middle, 15);
        sViewsWithIds.put(R.id.v_top_line, 16);
        sViewsWithIds.put(R.id.hp_view, 17);
        sViewsWithIds.put(R.id.v_bottom_line, 18);
        sViewsWithIds.put(R.id.iv_sport_type, 19);
        sViewsWithIds.put(R.id.rl_toolbar, 20);
        sViewsWithIds.put(R.id.rl_share, 21);
        sViewsWithIds.put(R.id.iv_share, 22);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView10;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    @NonNull
    public final android.widget.LinearLayout mboundView9;
    // variables
    public OnClickListenerImpl mVmSocialAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mVmCloseAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mVmWeiBoAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mVmWxMomentsAndroidViewViewOnClickListener;
    public OnClickListenerImpl4 mVmWxFriendAndroidViewViewOnClickListener;

    /**
     * Collects the 23 views of the inflated layout (slots 0 to 22) into one array and hands it to
     * the main constructor.
     */
    public ActivitySportDataShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivitySportDataShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the number of local observable slots, one per updateRegistration id 0 to 5,
        // together with the views cast from their slots.
        super(bindingComponent, root, 6
            , (com.lorrevex.marathonappforandroid.widget.HPillarView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            );
        // Views located through binding tags during mapping have their tags reset to null once
        // they are captured in fields.
        this.ivBack.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlRoot.setTag(null);
        this.tvCalorie.setTag(null);
        this.tvDistance.setTag(null);
        this.tvDuration.setTag(null);
        this.tvTimes.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every value and listener,
        // even before setVm is called. With vm still null the text views receive null and the
        // click listeners are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with bit 6 alone. Every mask in
                // executeBindings includes 0x40, so all blocks run on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set, read under the same lock that the
        // setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 55; any other id returns false and leaves state untouched. For 55
     * the object is cast, so a non-null object of another type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the id of the "vm" variable
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel Vm) {
        // Moves the slot-0 listener from the previous view model to this one, or drops it for
        // null, so later whole-object change notices reach onChangeVm. This step runs before the
        // model is stored.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0 appears in every mask of executeBindings, so replacing the model re-reads and
            // re-registers all five fields and refreshes all listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 55 changed, then schedules the rebind.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local slot, the first argument given to updateRegistration; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel) object, fieldId);
            case 1 :
                return onChangeSportType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCalorie((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTimes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, marks the view dirty. Notices about individual
     * properties of the view model return false and refresh nothing.
     */
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableField.set reports fieldId 0, so each set on sportType sets bit 1, and returning
     * true tells the caller a rebind is needed.
     */
    public final boolean onChangeSportType(androidx.databinding.ObservableField<java.lang.String> SportType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for calorie, recorded as bit 2 (0x4).
     */
    public final boolean onChangeCalorie(androidx.databinding.ObservableField<java.lang.String> Calorie, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for distance, recorded as bit 3 (0x8).
     */
    public final boolean onChangeDistance(androidx.databinding.ObservableField<java.lang.String> Distance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for times, recorded as bit 4 (0x10).
     */
    public final boolean onChangeTimes(androidx.databinding.ObservableField<java.lang.String> Times, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for duration, recorded as bit 5 (0x20).
     */
    public final boolean onChangeDuration(androidx.databinding.ObservableField<java.lang.String> Duration, int fieldId) {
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
        // Copies and clears the flags in one locked step. A change reported while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null, so a null vm or a null field ends up as null text or no click
        // listener.
        java.lang.String vmDurationGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel vm = mVm;
        java.lang.String vmSportTypeGet = null;
        java.lang.String vmTimesGet = null;
        java.lang.String vmCalorieGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmDuration = null;
        androidx.databinding.ObservableField<java.lang.String> vmSportType = null;
        androidx.databinding.ObservableField<java.lang.String> vmTimes = null;
        OnClickListenerImpl vmSocialAndroidViewViewOnClickListener = null;
        java.lang.String vmDistanceGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCalorie = null;
        androidx.databinding.ObservableField<java.lang.String> vmDistance = null;
        OnClickListenerImpl1 vmCloseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmWxMomentsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmWeiBoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 vmWxFriendAndroidViewViewOnClickListener = null;

        // 0x7f covers bits 0 to 6, that is, any recorded change at all.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Listeners depend only on vm itself (bit 0) or a full refresh (bit 6). They are not
            // rebuilt when one of vm's fields changes.
            if ((dirtyFlags & 0x41L) != 0) {
                    if (vm != null) {
                        // read vm::social
                        if (mVmSocialAndroidViewViewOnClickListener == null) { mVmSocialAndroidViewViewOnClickListener = new OnClickListenerImpl();}
                        vmSocialAndroidViewViewOnClickListener = mVmSocialAndroidViewViewOnClickListener.setValue(vm) ;
                        // read vm::close
                        if (mVmCloseAndroidViewViewOnClickListener == null) { mVmCloseAndroidViewViewOnClickListener = new OnClickListenerImpl1();}
                        vmCloseAndroidViewViewOnClickListener = mVmCloseAndroidViewViewOnClickListener.setValue(vm) ;
                        // read vm::weiBo
                        if (mVmWeiBoAndroidViewViewOnClickListener == null) { mVmWeiBoAndroidViewViewOnClickListener = new OnClickListenerImpl2();}
                        vmWeiBoAndroidViewViewOnClickListener = mVmWeiBoAndroidViewViewOnClickListener.setValue(vm) ;
                        // read vm::wxMoments
                        if (mVmWxMomentsAndroidViewViewOnClickListener == null) { mVmWxMomentsAndroidViewViewOnClickListener = new OnClickListenerImpl3();}
                        vmWxMomentsAndroidViewViewOnClickListener = mVmWxMomentsAndroidViewViewOnClickListener.setValue(vm) ;
                        // read vm::wxFriend
                        if (mVmWxFriendAndroidViewViewOnClickListener == null) { mVmWxFriendAndroidViewViewOnClickListener = new OnClickListenerImpl4();}
                        vmWxFriendAndroidViewViewOnClickListener = mVmWxFriendAndroidViewViewOnClickListener.setValue(vm) ;
                }
            }
            // Example: if only calorie was set, dirtyFlags is 0x4. Since 0x43 & 0x4 is 0, this
            // block is skipped. Since 0x45 & 0x4 is 0x4, only the calorie block and the tvCalorie
            // write run.
            if ((dirtyFlags & 0x43L) != 0) {



                    if (vm != null) {
                        // read vm.sportType
                        vmSportType = vm.sportType;
                    }
                    // Registration runs even when vmSportType is null. A new vm without that field
                    // then stops slot 1 from observing the old one.
                    updateRegistration(1, vmSportType);


                    if (vmSportType != null) {
                        // read vm.sportType.get()
                        vmSportTypeGet = vmSportType.get();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {



                    if (vm != null) {
                        // read vm.calorie
                        vmCalorie = vm.calorie;
                    }
                    // Slot 2 follows the current calorie field the same way.
                    updateRegistration(2, vmCalorie);


                    if (vmCalorie != null) {
                        // read vm.calorie.get()
                        vmCalorieGet = vmCalorie.get();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {



                    if (vm != null) {
                        // read vm.distance
                        vmDistance = vm.distance;
                    }
                    // Slot 3 follows the current distance field; the mask 0x49 is vm, bit 3 and
                    // the full-refresh bit.
                    updateRegistration(3, vmDistance);


                    if (vmDistance != null) {
                        // read vm.distance.get()
                        vmDistanceGet = vmDistance.get();
                    }
            }
            // times uses bit 4 (0x10), hence the mask 0x51.
            if ((dirtyFlags & 0x51L) != 0) {



                    if (vm != null) {
                        // read vm.times
                        vmTimes = vm.times;
                    }
                    updateRegistration(4, vmTimes);


                    if (vmTimes != null) {
                        // read vm.times.get()
                        vmTimesGet = vmTimes.get();
                    }
            }
            // duration uses bit 5 (0x20), hence the mask 0x61.
            if ((dirtyFlags & 0x61L) != 0) {



                    if (vm != null) {
                        // read vm.duration
                        vmDuration = vm.duration;
                    }
                    updateRegistration(5, vmDuration);


                    if (vmDuration != null) {
                        // read vm.duration.get()
                        vmDurationGet = vmDuration.get();
                    }
            }
        }
        // Writes use the same masks as the reads above, so a view is touched only when its value
        // was recomputed in this pass.
        if ((dirtyFlags & 0x41L) != 0) {

            // ivBack goes to close, mboundView10 to weiBo, 7 to social, 8 to wxFriend and 9 to
            // wxMoments.
            this.ivBack.setOnClickListener(vmCloseAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(vmWeiBoAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(vmSocialAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(vmWxFriendAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(vmWxMomentsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // TextViewBindingAdapter.setText returns without writing when the new text equals what
            // the view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSportTypeGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalorie, vmCalorieGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, vmDistanceGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, vmDurationGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimes, vmTimesGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to, assigned only through setValue.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel value;
        /**
         * Returns null for a null model, so the caller attaches no listener; otherwise returns
         * this.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue hands it out
            // only for a non-null model.
            this.value.social(arg0);
        }
    }
    /**
     * Same pattern as the social listener, forwarding clicks to close.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.close(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to weiBo.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.weiBo(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to wxMoments.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wxMoments(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to wxFriend.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel value;
        public OnClickListenerImpl4 setValue(com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wxFriend(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.sportType
        flag 2 (0x4L): vm.calorie
        flag 3 (0x8L): vm.distance
        flag 4 (0x10L): vm.times
        flag 5 (0x20L): vm.duration
        flag 6 (0x40L): null
    flag mapping end*/
}
