/*
 * Keeps the search screen's views in step with MyPhotosSearchViewModel and ToolbarViewModel. The
 * setters and the observable callbacks set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes and clears those bits, reads the model's bib and match fields, and
 * pushes text, click listeners and the toolbar model only for the bits that are set. Edits go the
 * other way through the two inverse listeners, which copy view text back into the observable
 * fields. The constructor must finish mapping views before invalidateAll marks everything dirty.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSearchViewModel;

public class ActivityMyPhotosSearchBindingImpl extends ActivityMyPhotosSearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the nine binding slots. Index 0, the root, includes layout_toolbar, whose
        // binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {com.lorrevex.marathonappforandroid.R.layout.layout_toolbar});
        // Id-only views go to slots 6 to 8, and the constructor reads them back from those
        // indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_match_label, 6);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.anchor_match, 7);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.anchor_bib, 8);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Click target for findMatch, set in executeBindings.
     */
    @NonNull
    public final RelativeLayout mboundView1;
    /**
     * Shows match and also feeds user edits back through mboundView2androidTextAttrChanged.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Click target for enterBib.
     */
    @NonNull
    public final RelativeLayout mboundView3;
    /**
     * Shows bib and feeds user edits back through mboundView4androidTextAttrChanged.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    public OnClickListenerImpl mMyPhotosSearchViewModelEnterBibAndroidViewViewOnClickListener;
    /**
     * Both listener holders are created the first time a model is present and then reused; each
     * rebind only swaps the model they call.
     */
    public OnClickListenerImpl1 mMyPhotosSearchViewModelFindMatchAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits mboundView2. It reads the current text and writes it into
        // match, so the field follows the view.
        @Override
        public void onChange() {
            // Inverse of MyPhotosSearchViewModel.match.get()
            //         is MyPhotosSearchViewModel.match.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.match != null
            boolean viewModelMatchJavaLangObjectNull = false;
            // viewModel.match
            androidx.databinding.ObservableField<java.lang.String> viewModelMatch = null;
            // viewModel
            com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSearchViewModel viewModel = mMyPhotosSearchViewModel;

            // If there is no model, or its match field is null, the edit is dropped and no
            // exception is thrown.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMatch = viewModel.match;
                viewModelMatchJavaLangObjectNull = (viewModelMatch) != (null);
                if (viewModelMatchJavaLangObjectNull) {

                    viewModelMatch.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the match listener, but copies mboundView4's text into bib.
        @Override
        public void onChange() {
            // Inverse of MyPhotosSearchViewModel.bib.get()
            //         is MyPhotosSearchViewModel.bib.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bib != null
            boolean viewModelBibJavaLangObjectNull = false;
            // viewModel.bib
            androidx.databinding.ObservableField<java.lang.String> viewModelBib = null;
            // viewModel
            com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSearchViewModel viewModel = mMyPhotosSearchViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBib = viewModel.bib;
                viewModelBibJavaLangObjectNull = (viewModelBib) != (null);
                if (viewModelBibJavaLangObjectNull) {

                    viewModelBib.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    public long mDirtyFlags = -1L;

    /**
     * Maps the view tree into nine slots using sIncludes and sViewsWithIds, then hands the array
     * to the other constructor.
     */
    public ActivityMyPhotosSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 is the number of observable slots, 0 to 4, which onFieldChange dispatches on. The
     * array indexes must match the static tables: anchorBib is 8, anchorMatch is 7, the toolbar
     * binding is 5 and tvMatchLabel is 6.
     */
    public ActivityMyPhotosSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags used while mapping, so these views carry no leftover tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the toolbar binding to this one, so the toolbar's changes come back through
        // onFieldChange and its lifecycle follows this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks every binding dirty, so the first pass sets all text and listeners and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x20 is part of every mask in executeBindings, so on
                // its own it makes every branch run.
                mDirtyFlags = 0x20L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change counts whether it is in this binding's flags or in the toolbar's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35: myPhotosSearchViewModel
        if (35 == variableId) {
            setMyPhotosSearchViewModel((com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSearchViewModel) variable);
        }
        // 5: barViewModel
        else if (5 == variableId) {
            setBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyPhotosSearchViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSearchViewModel MyPhotosSearchViewModel) {
        // Moves observation in slot 0 to the new model, so its property changes arrive as
        // localFieldId 0 in onFieldChange.
        updateRegistration(0, MyPhotosSearchViewModel);
        this.mMyPhotosSearchViewModel = MyPhotosSearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable with id 35 changed.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setBarViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel) {
        // Slot 4 observes the toolbar model, and flag 0x10 marks it for the next pass.
        updateRegistration(4, barViewModel);
        this.mBarViewModel = barViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar must get the same owner, or its observations would not follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the screen model, 2 is bib,
        // 3 is match and 4 is the toolbar model. Returning true asks for a rebind; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMyPhotosSearchViewModel((com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSearchViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeMyPhotosSearchViewModelBib((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMyPhotosSearchViewModelMatch((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMyPhotosSearchViewModel(com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSearchViewModel MyPhotosSearchViewModel, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the model dirty. Any other property
        // id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMyPhotosSearchViewModelBib(androidx.databinding.ObservableField<java.lang.String> MyPhotosSearchViewModelBib, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMyPhotosSearchViewModelMatch(androidx.databinding.ObservableField<java.lang.String> MyPhotosSearchViewModelMatch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBarViewModel(com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel, int fieldId) {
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
        // Copies and clears the flags in one locked step. A change made while the views update
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myPhotosSearchViewModelBibGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;
        java.lang.String myPhotosSearchViewModelMatchGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSearchViewModel myPhotosSearchViewModel = mMyPhotosSearchViewModel;
        androidx.databinding.ObservableField<java.lang.String> myPhotosSearchViewModelBib = null;
        androidx.databinding.ObservableField<java.lang.String> myPhotosSearchViewModelMatch = null;
        OnClickListenerImpl myPhotosSearchViewModelEnterBibAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 myPhotosSearchViewModelFindMatchAndroidViewViewOnClickListener = null;

        // 0x21 is "new screen model or full invalidation". When the model is null, both listener
        // locals stay null, so the clicks further down are removed.
        if ((dirtyFlags & 0x21L) != 0) {

		if (myPhotosSearchViewModel != null) {
			// read MyPhotosSearchViewModel::enterBib
			myPhotosSearchViewModelEnterBibAndroidViewViewOnClickListener = (((mMyPhotosSearchViewModelEnterBibAndroidViewViewOnClickListener == null) ? (mMyPhotosSearchViewModelEnterBibAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMyPhotosSearchViewModelEnterBibAndroidViewViewOnClickListener).setValue(myPhotosSearchViewModel));
		}
		if (myPhotosSearchViewModel != null) {
			// read MyPhotosSearchViewModel::findMatch
			myPhotosSearchViewModelFindMatchAndroidViewViewOnClickListener = (((mMyPhotosSearchViewModelFindMatchAndroidViewViewOnClickListener == null) ? (mMyPhotosSearchViewModelFindMatchAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMyPhotosSearchViewModelFindMatchAndroidViewViewOnClickListener).setValue(myPhotosSearchViewModel));
		}
        }
        // 0x25 adds bib's own bit. For example, bib.set("123") sets only 0x4 through slot 2: this
        // block and the setText on mboundView4 run, but the click and match blocks do not, because
        // 0x4 & 0x21 and 0x4 & 0x29 are both zero.
        if ((dirtyFlags & 0x25L) != 0) {

                if (myPhotosSearchViewModel != null) {
                    // read MyPhotosSearchViewModel.bib
                    myPhotosSearchViewModelBib = myPhotosSearchViewModel.bib;
                }
                // Registers again on every pass, because a new model may hold a different
                // ObservableField. A null field leaves slot 2 with nothing to observe.
                updateRegistration(2, myPhotosSearchViewModelBib);

                if (myPhotosSearchViewModelBib != null) {
                    // read MyPhotosSearchViewModel.bib.get()
                    myPhotosSearchViewModelBibGet = myPhotosSearchViewModelBib.get();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

                if (myPhotosSearchViewModel != null) {
                    // read MyPhotosSearchViewModel.match
                    myPhotosSearchViewModelMatch = myPhotosSearchViewModel.match;
                }
                // Same as for bib, but for match in slot 3, with mask 0x29.
                updateRegistration(3, myPhotosSearchViewModelMatch);

                if (myPhotosSearchViewModelMatch != null) {
                    // read MyPhotosSearchViewModel.match.get()
                    myPhotosSearchViewModelMatchGet = myPhotosSearchViewModelMatch.get();
                }
        }
        // Both click listeners share the same dirty condition, since both depend only on the model
        // reference.
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView1.setOnClickListener(myPhotosSearchViewModelFindMatchAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(myPhotosSearchViewModelEnterBibAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The adapter skips the update when the text has not changed, so text that came from
            // the inverse listener does not reset the cursor or loop back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, myPhotosSearchViewModelMatchGet);
        }
        // The watchers are attached only on full invalidation, because the inverse listeners are
        // fixed fields that never change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, myPhotosSearchViewModelBibGet);
        }
        // 0x30 is "new toolbar model or full invalidation". The model is handed into the included
        // binding.
        if ((dirtyFlags & 0x30L) != 0) {

                this.toolbar.setToolbarViewModel(barViewModel);
        }
        // Runs the toolbar's pending work after its model has been set in this same pass.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model whose enterBib each click calls. setValue returns null for a null model,
         * so the view gets no listener.
         */
        public MyPhotosSearchViewModel value;
        public OnClickListenerImpl setValue(MyPhotosSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to enterBib.
            this.value.enterBib(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but calls findMatch.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public MyPhotosSearchViewModel value;
        public OnClickListenerImpl1 setValue(MyPhotosSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.findMatch(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): myPhotosSearchViewModel
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): myPhotosSearchViewModel.bib
        flag 3 (0x8L): myPhotosSearchViewModel.match
        flag 4 (0x10L): barViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
