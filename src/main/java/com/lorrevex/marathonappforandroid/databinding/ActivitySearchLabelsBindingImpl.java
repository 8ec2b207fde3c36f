/*
 * Binds the label-search screen to a SearchLabelsViewModel. Two ObservableBoolean fields control
 * the result list and the hot section, and two clicks are routed to back and search on the model.
 * setVm and the two field callbacks set bits in mDirtyFlags. executeBindings takes and clears
 * those bits under the lock, re-reads only the affected values, then updates the views. setVm does
 * not register the model for observation, so only a new setVm call causes the model's fields and
 * listeners to be re-read.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

/**
 * Holds nine view slots. Indices 5 to 8 come from the id table; mapBindings fills the rest, and
 * the constructor casts them.
 */
public class ActivitySearchLabelsBindingImpl extends ActivitySearchLabelsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot indices here must stay below the array size of 9 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_title_bar, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.rv_recommend, 7);
        sViewsWithIds.put(R.id.exception_indicator, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvSearch;
    // variables
    public com.lorrevex.marathonappforandroid.databinding.ActivitySearchLabelsBindingImpl.OnClickListenerImpl backListener;
    public com.lorrevex.marathonappforandroid.databinding.ActivitySearchLabelsBindingImpl.OnClickListenerImpl1 searchListener;

    public ActivitySearchLabelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivitySearchLabelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for showResult and slot 1 for showRecommend. Each
        // captured view has its tag cleared before invalidateAll schedules the first full pass.
        super(bindingComponent, root, 2
            , (com.lorrevex.marathonappforandroid.widget.CustomTextInputEditText) bindings[6]
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.llHot.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvSearch = (android.widget.TextView) bindings[2];
        this.tvSearch.setTag(null);
        this.rvResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x8. Every apply mask includes it, so the next pass recomputes and writes
        // all bound views.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.SearchLabelsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SearchLabelsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowResultChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onShowRecommendChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 on showResult marks bit 0x1; onShowRecommendChanged does the same with bit 0x2.
     */
    public final boolean onShowResultChanged(androidx.databinding.ObservableBoolean ObjShowResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowRecommendChanged(androidx.databinding.ObservableBoolean ObjShowRecommend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmShowRecommendJavaLangObjectNullViewLlHotAndroidViewViewGONEViewLlHotAndroidViewViewVISIBLE = 0;
        boolean vmShowRecommendGet = false;
        boolean vmShowResultGet = false;
        com.lorrevex.marathonappforandroid.viewmodel.SearchLabelsViewModel vm = mVm;
        int rvResultAndroidViewViewINVISIBLERvResultAndroidViewViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean vmShowResult = null;
        androidx.databinding.ObservableBoolean vmShowRecommend = null;
        com.lorrevex.marathonappforandroid.databinding.ActivitySearchLabelsBindingImpl.OnClickListenerImpl vmBackListener = null;
        com.lorrevex.marathonappforandroid.databinding.ActivitySearchLabelsBindingImpl.OnClickListenerImpl1 vmSearchListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // This model exposes its booleans through getters, which are called only when
                    // the model is non-null.
                    if (vm != null) {
                        // read vm.showResult
                        vmShowResult = vm.getShowResult();
                    }
                    // Re-registers slot 0 with the value just read, even when it is null.
                    updateRegistration(0, vmShowResult);


                    if (vmShowResult != null) {
                        // read vm.showResult.get()
                        vmShowResultGet = vmShowResult.get();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmShowResultGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // For example, showResult true makes rvResult VISIBLE. False, or a null model,
                    // makes it INVISIBLE, so it keeps its space.
                    rvResultAndroidViewViewINVISIBLERvResultAndroidViewViewVISIBLE = ((vmShowResultGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.showRecommend
                            vmShowRecommend = vm.getShowRecommend();
                        }
                        updateRegistration(1, vmShowRecommend);


                        if (vmShowRecommend != null) {
                            // read vm.showRecommend.get()
                            vmShowRecommendGet = vmShowRecommend.get();
                        }
                        if((dirtyFlags & 0xeL) != 0) {
                            if(vmShowRecommendGet) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }

                        // showRecommend true shows llHot. False or null hides it with GONE, which
                        // frees its space.
                        vmShowRecommendJavaLangObjectNullViewLlHotAndroidViewViewGONEViewLlHotAndroidViewViewVISIBLE = ((vmShowRecommendGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xcL) != 0) {

                        // With a null model this block is skipped and the listener locals stay
                        // null, so the back and search views lose their click handlers.
                        if (vm != null) {
                            // read vm::back
                            vmBackListener = ((backListener == null) ? (backListener = new com.lorrevex.marathonappforandroid.databinding.ActivitySearchLabelsBindingImpl.OnClickListenerImpl()) : backListener).setValue(vm);
                            // read vm::search
                            vmSearchListener = ((searchListener == null) ? (searchListener = new com.lorrevex.marathonappforandroid.databinding.ActivitySearchLabelsBindingImpl.OnClickListenerImpl1()) : searchListener).setValue(vm);
                        }
            }
        }
        // Apply phase: each view is written only under its own mask.
        if ((dirtyFlags & 0xeL) != 0) {

            this.llHot.setVisibility(vmShowRecommendJavaLangObjectNullViewLlHotAndroidViewViewGONEViewLlHotAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivBack.setOnClickListener(vmBackListener);
            this.tvSearch.setOnClickListener(vmSearchListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.rvResult.setVisibility(rvResultAndroidViewViewINVISIBLERvResultAndroidViewViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that clicks are forwarded to; setValue assigns it before the listener goes onto a
         * view.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.SearchLabelsViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so one expression both retargets
         * the listener and clears the handler.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.SearchLabelsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards clicks to search.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SearchLabelsViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.SearchLabelsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.search(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showResult
        flag 1 (0x2L): vm.showRecommend
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.showResult.get() ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): vm.showResult.get() ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): vm.showRecommend.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.showRecommend.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
