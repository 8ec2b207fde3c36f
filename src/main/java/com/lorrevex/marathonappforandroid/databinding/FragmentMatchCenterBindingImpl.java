/*
 * Keeps the match center layout in sync with MatchCenterViewModel. The search text and the
 * location label follow two ObservableField<String> fields of the model, and four views send
 * clicks to the model's filter, openScan, search and toLocal methods. Three observable slots feed
 * the dirty bits: slot 0 (searchHint) sets 0x1, slot 1 (localtionCity) sets 0x2 and slot 2 (the
 * model) sets 0x4, while 0x8 forces everything. The setter and the onChange methods only set bits
 * and request a rebind. executeBindings later takes and clears the bits, re-registers the fields
 * and updates only the views whose mask matches.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterViewModel;

public class FragmentMatchCenterBindingImpl extends FragmentMatchCenterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * The scan icon, bindings slot 4; clicks on it call openScan.
     */
    @NonNull
    public final ImageView ivScan;
    /**
     * Each of these four listeners is created on the first bind with a non-null model. On later
     * binds it is reused, and only its value is pointed at the current model.
     */
    public OnClickListenerImpl filterListener;
    public OnClickListenerImpl1 scanListener;
    public OnClickListenerImpl2 searchListener;
    public OnClickListenerImpl3 locationListener;
    // state fields
    public long mDirtyFlags = -1L;
    static {
        // Ids without bindings fill slots 6 to 11. Slots 0 to 5 hold the bound views the
        // constructor reads: root, location label, search row, search text, scan icon and filter
        // icon.
        sViewsWithIds.put(R.id.appbarlayout_match_center, 6);
        sViewsWithIds.put(R.id.toolbar_match_center, 7);
        sViewsWithIds.put(R.id.iv_search_toolbar_match_center, 8);
        sViewsWithIds.put(R.id.magic_indicator_match_center, 9);
        sViewsWithIds.put(R.id.vp_match_center, 10);
        sViewsWithIds.put(R.id.exception_indicator, 11);
    }

    @Override
    public void setMatchViewModel(@Nullable MatchCenterViewModel MatchViewModel) {
        // Makes slot 2 observe the new model and drop the previous one, so changes on the model
        // reach onChangeVm.
        updateRegistration(2, MatchViewModel);
        this.mMatchViewModel = MatchViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside the masks 0xc, 0xd and 0xe, so a new model refreshes the
            // listeners and both texts.
            mDirtyFlags |= 0x4l;
        }
        // 24 is the same id that setVariable accepts for this model.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public FragmentMatchCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 is the root plus the eleven slots used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
    }
    public FragmentMatchCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are searchHint, localtionCity and the model, matching the three cases
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (com.lorrevex.marathonappforandroid.widget.SafeViewPager) bindings[10]
            );
        this.etSearchMatchCenter.setTag(null);
        this.ivFilterMatchCenter.setTag(null);
        this.llToolbarMatchCenter.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.ivScan = (android.widget.ImageView) bindings[4];
        this.ivScan.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, but 0x8 is inside every read mask, so a full pass refreshes all
                // texts and listeners.
                mDirtyFlags = 0x8l;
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
        if (24 == variableId) {
            setMatchViewModel((MatchCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked; slot 0 only ever holds what executeBindings registered as
                // searchHint.
                return onChangeSearchHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLocationCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVm((MatchCenterViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchHint(androidx.databinding.ObservableField<java.lang.String> SearchHint, int fieldId) {
        // An ObservableField reports a change of its value with field id 0. Any other id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLocationCity(androidx.databinding.ObservableField<java.lang.String> LocationCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm(MatchCenterViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while binding runs
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String localtionCityGet = null;
        java.lang.String searchHintGet = null;
        // The model is read once here, and every branch below uses this same reference.
        com.lorrevex.marathonappforandroid.viewmodel.MatchCenterViewModel vm = mMatchViewModel;
        androidx.databinding.ObservableField<java.lang.String> localtionCity = null;
        OnClickListenerImpl2 searchMatchCenterHandlerOnSearchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmToLocalAndroidViewViewOnClickListener = null;
        OnClickListenerImpl filterMatchCenterHandlerOnFilterAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmOnScanAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> searchHint = null;
        OnClickListenerImpl1 vmOnScanAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl filterMatchCenterHandlerOnFilterAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl2 searchMatchCenterHandlerOnSearchAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl3 vmToLocalAndroidViewViewOnClickListenerValue = null;

        // 0xf covers all four bits; with none set, nothing is read and the view updates below are
        // skipped.
        if ((dirtyFlags & 0xfl) != 0) {


            // 0xc means the model bit or the invalidate-all bit, because the listeners depend only
            // on the model. For example, after a searchHint change alone, dirtyFlags is 0x1, and
            // 0x1 & 0xc is 0, so the listeners are left alone.
            if ((dirtyFlags & 0xcl) != 0) {
                        // read vm::openScan
                        if (vm != null) {
                            OnClickListenerImpl1 vmOnScanAndroidViewViewOnClickListener1 = scanListener;
                            // Reuses the cached scanListener or creates it once. setValue then
                            // returns the listener itself, or null when the model is null.
                            vmOnScanAndroidViewViewOnClickListener = (vmOnScanAndroidViewViewOnClickListener1 == null) ? (scanListener = new OnClickListenerImpl1()) : vmOnScanAndroidViewViewOnClickListener1;

                            vmOnScanAndroidViewViewOnClickListenerValue = vmOnScanAndroidViewViewOnClickListener.setValue(vm);}
                        // read vm::filter
                        if (vm != null) {
                            OnClickListenerImpl filterMatchCenterHandlerOnFilterAndroidViewViewOnClickListener1 = filterListener;
                            filterMatchCenterHandlerOnFilterAndroidViewViewOnClickListener = (filterMatchCenterHandlerOnFilterAndroidViewViewOnClickListener1 == null) ? (filterListener = new OnClickListenerImpl()) : filterMatchCenterHandlerOnFilterAndroidViewViewOnClickListener1;

                            filterMatchCenterHandlerOnFilterAndroidViewViewOnClickListenerValue = filterMatchCenterHandlerOnFilterAndroidViewViewOnClickListener.setValue(vm);}
                        // read vm::search
                        if (vm != null) {
                            OnClickListenerImpl2 searchMatchCenterHandlerOnSearchAndroidViewViewOnClickListener1 = searchListener;
                            searchMatchCenterHandlerOnSearchAndroidViewViewOnClickListener = (searchMatchCenterHandlerOnSearchAndroidViewViewOnClickListener1 == null) ? (searchListener = new OnClickListenerImpl2()) : searchMatchCenterHandlerOnSearchAndroidViewViewOnClickListener1;

                            searchMatchCenterHandlerOnSearchAndroidViewViewOnClickListenerValue = searchMatchCenterHandlerOnSearchAndroidViewViewOnClickListener.setValue(vm);}
                        // read vm::toLocal
                        if (vm != null) {
                            OnClickListenerImpl3 vmToLocalAndroidViewViewOnClickListener1 = locationListener;
                            vmToLocalAndroidViewViewOnClickListener = (vmToLocalAndroidViewViewOnClickListener1 == null) ? (locationListener = new OnClickListenerImpl3()) : vmToLocalAndroidViewViewOnClickListener1;

                            vmToLocalAndroidViewViewOnClickListenerValue = vmToLocalAndroidViewViewOnClickListener.setValue(vm);}
            }
            // 0xd means searchHint, the model or invalidate-all. For example, a new model gives
            // 0x4 & 0xd = 0x4, so the hint is read again from the new model.
            if ((dirtyFlags & 0xdl) != 0) {

                        // read vm.searchHint
                        searchHint = (vm != null) ? vm.searchHint : null;
                        // Registering slot 0 again moves observation to the current searchHint
                        // field, or stops it when the model or the field is null.
                        updateRegistration(0, searchHint);


                        if (searchHint != null) {
                            // read vm.searchHint.get()
                            searchHintGet = searchHint.get();
                        }
            }
            // 0xe means localtionCity, the model or invalidate-all, so a searchHint change (0x1)
            // never re-reads the city.
            if ((dirtyFlags & 0xel) != 0) {

                        // read vm.localtionCity
                        localtionCity = (vm != null) ? vm.localtionCity : null;
                        // Registers slot 1 in the same way, so a later set on localtionCity comes
                        // back through onChangeLocationCity as bit 0x2.
                        updateRegistration(1, localtionCity);


                        if (localtionCity != null) {
                            // read vm.localtionCity.get()
                            localtionCityGet = localtionCity.get();
                        }
            }
        }
        // This mask is the same as in the read block above, so a null model hands a null
        // searchHintGet to the search text.
        if ((dirtyFlags & 0xdl) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchMatchCenter, searchHintGet);
        }
        if ((dirtyFlags & 0xcl) != 0) {

            // Filter icon goes to filter, search row to search, location label to toLocal, and
            // scan icon to openScan.
            this.ivFilterMatchCenter.setOnClickListener(filterMatchCenterHandlerOnFilterAndroidViewViewOnClickListenerValue);
            this.llToolbarMatchCenter.setOnClickListener(searchMatchCenterHandlerOnSearchAndroidViewViewOnClickListenerValue);
            this.mboundView1.setOnClickListener(vmToLocalAndroidViewViewOnClickListenerValue);
            this.ivScan.setOnClickListener(vmOnScanAndroidViewViewOnClickListenerValue);
        }
        // Uses 0xe again, so the label shows localtionCityGet, which stays null when the model or
        // its field is null.
        if ((dirtyFlags & 0xel) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, localtionCityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public MatchCenterViewModel value;
        /**
         * Returns null for a null model, so the binding sets no listener instead of this object.
         */
        public OnClickListenerImpl setValue(MatchCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls filter on the model stored by the last setValue, passing the clicked view.
            this.value.filter(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public MatchCenterViewModel value;
        public OnClickListenerImpl1 setValue(MatchCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls openScan on the model stored by the last setValue.
            this.value.openScan(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public MatchCenterViewModel value;
        public OnClickListenerImpl2 setValue(MatchCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls search on the model stored by the last setValue; this listener is attached to
            // the search row.
            this.value.search(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public MatchCenterViewModel value;
        public OnClickListenerImpl3 setValue(MatchCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls toLocal on the model stored by the last setValue; this listener is attached to
            // the location label.
            this.value.toLocal(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): searchHint
        flag 1 (0x2L): localtionCity
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
