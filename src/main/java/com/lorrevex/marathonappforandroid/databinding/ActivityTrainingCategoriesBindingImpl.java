/*
 * Binds the training-categories layout to a categories view model and a toolbar view model, and
 * forwards the toolbar view model to the included toolbar binding. The constructor maps the
 * inflated hierarchy into an 11-slot array and hands the typed views to the parent class. It then
 * registers the toolbar binding as a child and marks everything dirty. Setters and change
 * callbacks OR bits into dirtyFlags under the instance lock. executeBindings takes and clears
 * those bits in one locked step, then acts only on the bits it tests. The toolbar binding is
 * invalidated, queried for pending work and executed together with this one.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityTrainingCategoriesBindingImpl extends ActivityTrainingCategoriesBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the slot count passed to mapBindings; the root (slot 0) includes
        // layout_toolbar, whose binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lorrevex.marathonappforandroid.R.layout.layout_toolbar});
        // Each view id gets a slot from 2 to 10 so mapBindings can store the found view there;
        // these indices must agree with the casts in the second constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.swipe_refresh, 2);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.v_promotion, 3);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_promotion, 4);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.img_promotion, 5);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.v_date, 6);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_date, 7);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.lst_categories, 8);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.img_rule, 9);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.exception_indicator, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Uses one bit per entry in the flag mapping at the end of the class; starting at -1 means
     * hasPendingBindings reports work even before invalidateAll runs.
     */
    public long dirtyFlags = -1L;


    public ActivityTrainingCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 11 must equal the size expected by the bindings[] indices used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityTrainingCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag once mapBindings has picked up the root view.
        this.rootLayout.setTag(null);
        // Registering the toolbar as a contained binding lets it take part in this binding's
        // rebind cycle.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets the initial dirty state and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x8 alone stands for "rebind everything"; it
                // falls inside the 0xc mask in executeBindings, so the toolbar view model is
                // pushed on the first pass even if it was never set.
                dirtyFlags = 0x8L;
        }
        // The child keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // Ids 50 and 5 route to the matching setter; any other id returns false so the caller
        // knows this layout has no such variable.
        if (50 == variableId) {
            setTrainingCategoriesViewModel((com.lorrevex.marathonappforandroid.viewmodel.TrainingCategoriesViewModel) variable);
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
    public void setTrainingCategoriesViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.TrainingCategoriesViewModel TrainingCategoriesViewModel) {
        // Only stores the reference; unlike setBarViewModel it registers no observer, sets no
        // dirty bit and requests no rebind.
        this.mTrainingCategoriesViewModel = TrainingCategoriesViewModel;
    }
    @Override
    public void setBarViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel) {
        // Slot 2 is the barViewModel observer, so later property changes reach onFieldChange case
        // 2.
        updateRegistration(2, barViewModel);
        this.mBarViewModel = barViewModel;
        synchronized(this) {
            // 0x4 is one of the two bits executeBindings tests with 0xc.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes with the same lifecycle as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; each handler returns true only for fieldId 0, and
        // unknown slots return false so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeTrainingCategoriesViewModel((com.lorrevex.marathonappforandroid.viewmodel.TrainingCategoriesViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTrainingCategoriesViewModel(com.lorrevex.marathonappforandroid.viewmodel.TrainingCategoriesViewModel TrainingCategoriesViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBarViewModel(com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy-and-clear under the lock keeps bits set during this pass for the next pass instead
        // of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;
        // 0xc = 0x4 | 0x8. For example, with only 0x1 set, 0x1 & 0xc is 0 and the toolbar view
        // model is not pushed again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setToolbarViewModel(barViewModel);
        }
        // Runs the child's pending bindings now, within the same pass.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): trainingCategoriesViewModel
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): barViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
