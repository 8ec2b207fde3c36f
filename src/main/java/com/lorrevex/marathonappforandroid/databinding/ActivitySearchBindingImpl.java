/*
 * Binds the search screen's views to a SearchViewModel. Four ObservableBoolean fields of the model
 * control which sections are visible, and three clicks are routed to methods on the model. setVm
 * and the field-change callbacks each set one bit in mDirtyFlags under the lock on this.
 * executeBindings then takes and clears those bits, re-reads only the model values whose masks
 * they touch, re-registers the observables it read, and writes visibility and listeners to the
 * views. Because the callbacks and the binding pass can interleave, every access to mDirtyFlags
 * happens inside synchronized(this).
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

/**
 * Holds seventeen view slots. Indices 10 to 16 are found by id through sViewsWithIds; mapBindings
 * fills the other slots, and the constructor casts each slot into its field.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Every slot must stay below the
        // array size of 17 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_title_bar, 10);
        sViewsWithIds.put(R.id.et_match_search, 11);
        sViewsWithIds.put(R.id.rv_hot_search, 12);
        sViewsWithIds.put(R.id.swipe_refresh, 13);
        sViewsWithIds.put(R.id.rv_hot_topic, 14);
        sViewsWithIds.put(R.id.my_magic_indicator, 15);
        sViewsWithIds.put(R.id.pager, 16);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.core.widget.NestedScrollView resultScroll;
    @NonNull
    public final android.widget.TextView tvClearHistory;
    @NonNull
    public final android.widget.TextView tvHistoryHint;
    @NonNull
    public final android.widget.LinearLayout llHotSearch;
    @NonNull
    public final android.widget.LinearLayout llHotTopic;
    @NonNull
    public final android.widget.LinearLayout llResult;
    // variables
    public com.lorrevex.marathonappforandroid.databinding.ActivitySearchBindingImpl.OnClickListenerImpl returnMatchPageListener;
    /**
     * Like returnMatchPageListener, each listener is created once, on the first pass with a
     * non-null model, and then reused. setValue only swaps the model it calls into.
     */
    public com.lorrevex.marathonappforandroid.databinding.ActivitySearchBindingImpl.OnClickListenerImpl1 clearHistoryListener;
    public com.lorrevex.marathonappforandroid.databinding.ActivitySearchBindingImpl.OnClickListenerImpl2 searchListener;

    /**
     * mapBindings walks the root view and fills an array of 17 slots, which the other constructor
     * reads.
     */
    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 is the number of observed local fields, matching slots 0 to 4 in updateRegistration
     * and onFieldChange. Each captured view then has its tag cleared.
     */
    public ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.lorrevex.marathonappforandroid.widget.CustomTextInputEditText) bindings[11]
            , (com.lorrevex.marathonappforandroid.widget.SafeViewPager) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[15]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.resultScroll = (androidx.core.widget.NestedScrollView) bindings[3];
        this.resultScroll.setTag(null);
        this.tvClearHistory = (android.widget.TextView) bindings[4];
        this.tvClearHistory.setTag(null);
        this.tvHistoryHint = (android.widget.TextView) bindings[5];
        this.tvHistoryHint.setTag(null);
        this.llHotSearch = (android.widget.LinearLayout) bindings[7];
        this.llHotSearch.setTag(null);
        this.llHotTopic = (android.widget.LinearLayout) bindings[8];
        this.llHotTopic.setTag(null);
        this.llResult = (android.widget.LinearLayout) bindings[9];
        this.llResult.setTag(null);
        this.rvSearchHistory.setTag(null);
        this.searchMatchCancel.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, since the rebind it schedules writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
            setVm((com.lorrevex.marathonappforandroid.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SearchViewModel Vm) {
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
                return onVmChanged((com.lorrevex.marathonappforandroid.viewmodel.SearchViewModel) object, fieldId);
            case 2 :
                return onShowHotSearchChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onShowHistoryChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onShowHotTopicChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; other property ids are ignored. The three boolean callbacks
     * below follow the same pattern with bits 0x4, 0x8 and 0x10.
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
    /**
     * For the model itself, fieldId 0 marks bit 0x2, so the next pass re-reads every model field
     * and every listener.
     */
    public final boolean onVmChanged(com.lorrevex.marathonappforandroid.viewmodel.SearchViewModel ObjVm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowHotSearchChanged(androidx.databinding.ObservableBoolean ObjShowHotSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowHistoryChanged(androidx.databinding.ObservableBoolean ObjShowHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowHotTopicChanged(androidx.databinding.ObservableBoolean ObjShowHotTopic, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmShowHotTopicJavaLangObjectNullViewLlHotTopicAndroidViewViewGONEViewLlHotTopicAndroidViewViewVISIBLE = 0;
        int vmShowHistoryJavaLangObjectNullViewTvClearHistoryTvClearHistoryAndroidViewViewGONEViewTvClearHistoryAndroidViewViewVISIBLE = 0;
        boolean vmShowHistoryGet = false;
        androidx.databinding.ObservableBoolean vmShowHotTopic = null;
        androidx.databinding.ObservableBoolean vmShowHotSearch = null;
        androidx.databinding.ObservableBoolean vmShowHistory = null;
        int llResultAndroidViewViewVISIBLEViewLlResultAndroidViewViewINVISIBLE = 0;
        boolean vmShowResultGet = false;
        boolean vmShowHotSearchGet = false;
        // Reads mVm once, so the whole pass works on one model even if setVm runs in the meantime.
        com.lorrevex.marathonappforandroid.viewmodel.SearchViewModel vm = mVm;
        int resultScrollAndroidViewViewGONEResultScrollAndroidViewViewVISIBLE = 0;
        int vmShowHotSearchJavaLangObjectNullViewLlHotSearchAndroidViewViewGONEViewLlHotSearchAndroidViewViewVISIBLE = 0;
        int vmShowHistoryJavaLangObjectNullViewTvHistoryHintIndicatorAndroidViewViewVISIBLETvHistoryHintIndicatorAndroidViewViewGONE = 0;
        boolean vmShowHotTopicGet = false;
        androidx.databinding.ObservableBoolean vmShowResult = null;
        com.lorrevex.marathonappforandroid.databinding.ActivitySearchBindingImpl.OnClickListenerImpl vmReturnMatchPageListener = null;
        com.lorrevex.marathonappforandroid.databinding.ActivitySearchBindingImpl.OnClickListenerImpl1 vmClearHistoryListener = null;
        com.lorrevex.marathonappforandroid.databinding.ActivitySearchBindingImpl.OnClickListenerImpl2 vmSearchListener = null;

        // 0x3f covers the six input bits from 0x1 to 0x20. Every apply mask below is a subset of
        // it, so when none of these bits is set nothing is read and no view is written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 means showResult changed, the model changed, or everything was invalidated.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (vm != null) {
                        // read vm.showResult
                        vmShowResult = vm.showResult;
                    }
                    // Re-registers slot 0 on every run of this block, so the observed object
                    // always matches the one just read, even when that is null.
                    updateRegistration(0, vmShowResult);


                    if (vmShowResult != null) {
                        // read vm.showResult.get()
                        vmShowResultGet = vmShowResult.get();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(vmShowResultGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // For example, showResult true gives resultScroll GONE and llResult VISIBLE.
                    // False, or a null model, gives resultScroll VISIBLE and llResult INVISIBLE,
                    // so llResult keeps its space in the layout.
                    resultScrollAndroidViewViewGONEResultScrollAndroidViewViewVISIBLE = ((vmShowResultGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    llResultAndroidViewViewVISIBLEViewLlResultAndroidViewViewINVISIBLE = ((vmShowResultGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x22 means the model changed or everything was invalidated; the listeners depend
            // only on the model reference.
            if ((dirtyFlags & 0x22L) != 0) {
                    // When vm is null this block is skipped and the listener locals stay null, so
                    // the views below lose their click handlers.
                    if(vm != null) {
                        // read vm::returnMatchPage
                        vmReturnMatchPageListener = ((returnMatchPageListener == null) ? (returnMatchPageListener = new com.lorrevex.marathonappforandroid.databinding.ActivitySearchBindingImpl.OnClickListenerImpl()) : returnMatchPageListener).setValue(vm);
                        // read vm::clearHistory
                        vmClearHistoryListener = ((clearHistoryListener == null) ? (clearHistoryListener = new com.lorrevex.marathonappforandroid.databinding.ActivitySearchBindingImpl.OnClickListenerImpl1()) : clearHistoryListener).setValue(vm);
                        // read vm::search
                        vmSearchListener = ((searchListener == null) ? (searchListener = new com.lorrevex.marathonappforandroid.databinding.ActivitySearchBindingImpl.OnClickListenerImpl2()) : searchListener).setValue(vm);
                    }
            }

            // 0x26 covers showHotSearch, the model, or a full invalidate. The section is VISIBLE
            // only when the flag is true and GONE otherwise, which includes a null model or a null
            // field.
            if ((dirtyFlags & 0x26L) != 0) {

                        if (vm != null) {
                            // read vm.showHotSearch
                            vmShowHotSearch = vm.showHotSearch;
                        }
                        updateRegistration(2, vmShowHotSearch);


                        if (vmShowHotSearch != null) {
                            // read vm.showHotSearch.get()
                            vmShowHotSearchGet = vmShowHotSearch.get();
                        }
                        if((dirtyFlags & 0x26L) != 0) {
                            if(vmShowHotSearchGet) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }

                        vmShowHotSearchJavaLangObjectNullViewLlHotSearchAndroidViewViewGONEViewLlHotSearchAndroidViewViewVISIBLE = ((vmShowHotSearchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x2a covers showHistory, the model, or a full invalidate. One flag drives three
            // views: true shows the clear button and the history list and hides the hint. With a
            // null model the clear button and list are GONE and the hint is VISIBLE.
            if ((dirtyFlags & 0x2aL) != 0) {

                        if (vm != null) {
                            // read vm.showHistory
                            vmShowHistory = vm.showHistory;
                        }
                        updateRegistration(3, vmShowHistory);


                        if (vmShowHistory != null) {
                            // read vm.showHistory.get()
                            vmShowHistoryGet = vmShowHistory.get();
                        }
                        if((dirtyFlags & 0x2aL) != 0) {
                            if(vmShowHistoryGet) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x400L;
                            }
                        }

                        vmShowHistoryJavaLangObjectNullViewTvClearHistoryTvClearHistoryAndroidViewViewGONEViewTvClearHistoryAndroidViewViewVISIBLE = ((vmShowHistoryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // The hint takes the opposite value from the clear button, so exactly one
                        // of the two is visible at a time.
                        vmShowHistoryJavaLangObjectNullViewTvHistoryHintIndicatorAndroidViewViewVISIBLETvHistoryHintIndicatorAndroidViewViewGONE = ((vmShowHistoryGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0x32 covers showHotTopic, the model, or a full invalidate. The section is VISIBLE
            // when the flag is true and GONE otherwise.
            if ((dirtyFlags & 0x32L) != 0) {

                        if (vm != null) {
                            // read vm.showHotTopic
                            vmShowHotTopic = vm.showHotTopic;
                        }
                        updateRegistration(4, vmShowHotTopic);


                        if (vmShowHotTopic != null) {
                            // read vm.showHotTopic.get()
                            vmShowHotTopicGet = vmShowHotTopic.get();
                        }
                        if((dirtyFlags & 0x32L) != 0) {
                            if(vmShowHotTopicGet) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }

                        vmShowHotTopicJavaLangObjectNullViewLlHotTopicAndroidViewViewGONEViewLlHotTopicAndroidViewViewVISIBLE = ((vmShowHotTopicGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Apply phase: each group of views is written only under the same mask that computed its
        // values above.
        if ((dirtyFlags & 0x22L) != 0) {

            this.ivBack.setOnClickListener(vmReturnMatchPageListener);
            this.tvClearHistory.setOnClickListener(vmClearHistoryListener);
            // The search listener goes on searchMatchCancel, a view field held by the superclass.
            this.searchMatchCancel.setOnClickListener(vmSearchListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.resultScroll.setVisibility(resultScrollAndroidViewViewGONEResultScrollAndroidViewViewVISIBLE);
            this.llResult.setVisibility(llResultAndroidViewViewVISIBLEViewLlResultAndroidViewViewINVISIBLE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.tvClearHistory.setVisibility(vmShowHistoryJavaLangObjectNullViewTvClearHistoryTvClearHistoryAndroidViewViewGONEViewTvClearHistoryAndroidViewViewVISIBLE);
            this.tvHistoryHint.setVisibility(vmShowHistoryJavaLangObjectNullViewTvHistoryHintIndicatorAndroidViewViewVISIBLETvHistoryHintIndicatorAndroidViewViewGONE);
            // The history list reuses the clear button's visibility value.
            this.rvSearchHistory.setVisibility(vmShowHistoryJavaLangObjectNullViewTvClearHistoryTvClearHistoryAndroidViewViewGONEViewTvClearHistoryAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.llHotSearch.setVisibility(vmShowHotSearchJavaLangObjectNullViewLlHotSearchAndroidViewViewGONEViewLlHotSearchAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.llHotTopic.setVisibility(vmShowHotTopicJavaLangObjectNullViewLlHotTopicAndroidViewViewGONEViewLlHotTopicAndroidViewViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that clicks are forwarded to; setValue assigns it before the listener is attached
         * to a view.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.SearchViewModel value;
        /**
         * Stores the model and returns this, or null for a null model. This lets one expression
         * both retarget the listener and clear the click handler.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.returnMatchPage(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards clicks to clearHistory.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SearchViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearHistory(arg0);
        }
    }
    /**
     * Same shape again, forwarding clicks to search.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SearchViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.SearchViewModel value) {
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
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.showHotSearch
        flag 3 (0x8L): vm.showHistory
        flag 4 (0x10L): vm.showHotTopic
        flag 5 (0x20L): null
        flags 6, 7, 10, 11 (0x40L, 0x80L, 0x400L, 0x800L): vm.showHistory.get() false / true
        flags 8, 9, 12, 13 (0x100L, 0x200L, 0x1000L, 0x2000L): vm.showResult.get() false / true
        flags 14, 15 (0x4000L, 0x8000L): vm.showHotTopic.get() false / true
        flags 16, 17 (0x10000L, 0x20000L): vm.showHotSearch.get() false / true
    flag mapping end*/
}
