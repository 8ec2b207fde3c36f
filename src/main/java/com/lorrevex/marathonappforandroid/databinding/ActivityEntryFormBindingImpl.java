/*
 * Connects the entry-form screen's views to two view models. An EntryFormViewModel supplies the
 * click handler for the add view, and a ToolbarViewModel is handed down to the included toolbar
 * binding. Setters and change callbacks only set dirty bits in mDirtyFlags under a lock and then
 * request a rebind. executeBindings later reads and clears those bits, pushes only the affected
 * values to the views, and then runs the toolbar's own pending bindings. Because the toolbar is a
 * nested binding, invalidation, pending checks and the lifecycle owner are all forwarded to it.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityEntryFormBindingImpl extends ActivityEntryFormBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. Slot 0 is the root, slot 1 a LinearLayout, slot 2 the included
        // toolbar binding, and slots 3 to 5 the id-bearing views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The root layout (slot 0) includes layout_toolbar, and its binding is stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.lorrevex.marathonappforandroid.R.layout.layout_toolbar});
        // Maps view ids to slot numbers so mapBindings places those views at slots 3, 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_entry_form, 3);
        sViewsWithIds.put(R.id.exception_indicator, 4);
        sViewsWithIds.put(R.id.ic_add_entry_form, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootView;
    // variables

    public OnClickListenerImpl mOnClickListener;

    public ActivityEntryFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a six-element array guided by sIncludes
        // and sViewsWithIds; the other constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityEntryFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, ids 0, 1 and 2, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.toolbar);
        this.vAddEntryForm.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets both the click listener
        // and the toolbar model, even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) means a full refresh. It belongs to both masks tested in
                // executeBindings (0x9 and 0xc), so every branch runs once. Assigning instead of
                // OR-ing drops other bits, which the full pass covers anyway.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty state, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested toolbar also counts as pending here, since
        // executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // 11 is the variable id of entryFormModel, 5 that of barViewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true for a recognised id. Unknown ids return false, so a caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        if (11 == variableId) {
            setEntryFormModel((com.lorrevex.marathonappforandroid.viewmodel.EntryFormViewModel) variable);
        }
        else if (5 == variableId) {
            setBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntryFormModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.EntryFormViewModel EntryFormModel) {
        // Moves the observer at local field id 0 from the old model to this one, so a whole-object
        // change notified by the new model reaches onChangeEntryFormModel.
        updateRegistration(0, EntryFormModel);
        this.mEntryFormModel = EntryFormModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 11 changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setBarViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel) {
        // Same pattern for the toolbar model: local field id 2, dirty bit 0x4, variable id 5.
        updateRegistration(2, barViewModel);
        this.mBarViewModel = barViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which registration fired: 0 is the entry-form model, 1 the toolbar, 2
        // the toolbar model. Any other id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEntryFormModel((com.lorrevex.marathonappforandroid.viewmodel.EntryFormViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole object
    public final boolean onChangeEntryFormModel(com.lorrevex.marathonappforandroid.viewmodel.EntryFormViewModel EntryFormModel, int fieldId) {
        // Only whole-object changes mark the binding dirty. A change to a single property returns
        // false and is ignored, since nothing here reads individual properties.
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
    public final boolean onChangeBarViewModel(com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running meanwhile sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.EntryFormViewModel entryFormModel = mEntryFormModel;
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;
        android.view.View.OnClickListener entryFormModelAddEntryFormAndroidViewViewOnClickListener = null;

        // Mask 0x9 covers the entry-form model (0x1) and the full refresh (0x8). Example: after
        // only setBarViewModel, dirtyFlags is 0x4, so 0x4 & 0x9 = 0 and the listener is left
        // untouched, while 0x4 & 0xc = 0x4 runs the toolbar branch.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null model the listener stays null, and the later 0x9 branch clears the
                // view's click handler.
                if (entryFormModel != null) {
                    // read entryFormModel::addEntryForm
                    entryFormModelAddEntryFormAndroidViewViewOnClickListener = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(entryFormModel));
                }
        }
        // Mask 0xc covers the toolbar model (0x4) and the full refresh (0x8). A null barViewModel
        // is passed on unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setToolbarViewModel(barViewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.vAddEntryForm.setOnClickListener(entryFormModelAddEntryFormAndroidViewViewOnClickListener);
        }
        // Runs the toolbar binding's pending work after this pass has handed it the current model.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entryFormModel
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): barViewModel
        flag 3 (0x8L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.EntryFormViewModel value;
        /**
         * One instance is kept in mOnClickListener and repointed at the current model. Returning
         * null for a null model lets the caller clear the view's listener instead of attaching a
         * handler with no target.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.EntryFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's addEntryForm.
            this.value.addEntryForm(arg0); 
        }
    }
}
