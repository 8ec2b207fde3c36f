/*
 * Connects the my-registrations screen's layout to its view models, mainly by handing the
 * ToolbarViewModel to the included toolbar binding. Setting the bar view model marks dirty bit 0x4
 * and requests a rebind. executeBindings then passes that model to the toolbar and runs the
 * toolbar's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * reach into the toolbar as well, so the child stays in step with this binding.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MyRegistrationsViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.SafeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityMyRegistrationsBindingImpl extends ActivityMyRegistrationsBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots are set up. The root at index 0 contains layout_toolbar, whose binding is
        // stored at index 1 of the bindings array.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Plain views located by id fill indexes 2 to 5.
        sViewsWithIds.put(R.id.v_indicator, 2);
        sViewsWithIds.put(R.id.tab_indicator, 3);
        sViewsWithIds.put(R.id.vp_regs, 4);
        sViewsWithIds.put(R.id.exception_indicator, 5);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ActivityMyRegistrationsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityMyRegistrationsBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // 3 observable slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (DataExceptionIndicator) bindings[5]
            , (MagicIndicator) bindings[3]
            , (LayoutToolbarBinding) bindings[1]
            , (RelativeLayout) bindings[2]
            , (SafeViewPager) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is inside the 0xc mask, so the next pass sets the toolbar's view model; the
            // toolbar is invalidated too, so its views are rebuilt in the same pass.
            mDirtyFlags = 0x8L;
        }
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
        // Pending work in the toolbar alone also counts, since executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 38 and 5 select the two view models; any other id returns false.
        if (38 == variableId) {
            setMyRegistrationsViewModel((MyRegistrationsViewModel) variable);
        }
        else if (5 == variableId) {
            setBarViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyRegistrationsViewModel(@Nullable MyRegistrationsViewModel MyRegistrationsViewModel) {
        // Only stores the reference returned by the getter; it registers no observer, sets no
        // dirty bit and requests no rebind.
        this.mMyRegistrationsViewModel = MyRegistrationsViewModel;
    }
    @Override
    public void setBarViewModel(@Nullable ToolbarViewModel BarViewModel) {
        // Slot 2 watches the toolbar view model so its changes reach onChangeBarViewModel.
        updateRegistration(2, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so any lifecycle-aware bindings it holds
        // follow this screen.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeMyRegistrationsViewModel((MyRegistrationsViewModel) object, fieldId);
            case 2 :
                return onChangeBarViewModel((ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        // Bits 0x1 and 0x2 set here lie outside the 0xc mask. On their own they make
        // executeBindings skip the setter and only run the toolbar's bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMyRegistrationsViewModel(MyRegistrationsViewModel MyRegistrationsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBarViewModel(ToolbarViewModel BarViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so changes made during the pass schedule a new
            // one.
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;

        // 0xc is barViewModel (0x4) plus invalidate all (0x8). Example: setBarViewModel leaves
        // 0x4, and 0x4 & 0xc is non-zero, so the toolbar gets the new model.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setToolbarViewModel(barViewModel);
        }
        // Runs whatever the flags are, so the toolbar's pending bindings are applied within this
        // pass.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        0x1L: toolbar
        0x2L: myRegistrationsViewModel
        0x4L: barViewModel
        0x8L: invalidate all
    */
}
