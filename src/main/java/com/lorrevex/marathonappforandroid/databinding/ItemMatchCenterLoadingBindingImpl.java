/*
 * Binds a list-item layout whose root LinearLayout holds two included loading layouts and one
 * MatchCenterLoadingView, with one MatchCenterItemRVLoadingViewModel shared by both includes.
 * Setting the view model, a whole-object change from the model or from an include, and
 * invalidateAll each set a bit in mDirtyFlags and lead to a rebind. executeBindings then takes and
 * clears the bits under the lock, hands the model down to both includes when needed, and runs
 * their bindings. Bits 0x1 and 0x4 track the two includes, 0x2 the view model and 0x8 a full
 * invalidation.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.BR;

public class ItemMatchCenterLoadingBindingImpl extends ItemMatchCenterLoadingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 and 2 are the two includes inside it, and 3 is the
        // view with id loading_match_center1, mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_match_center_recommed_loading", "include_match_center_recommed_loading"},
            new int[] {1, 2},
            new int[] {com.lorrevex.marathonappforandroid.R.layout.include_match_center_recommed_loading,
                com.lorrevex.marathonappforandroid.R.layout.include_match_center_recommed_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.loading_match_center1, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemMatchCenterLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-entry array from the view tree using the include and id tables
        // above; the second constructor casts each entry into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMatchCenterLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: 0 for the first include, 1 for the view
        // model and 2 for the second include, as routed in onFieldChange.
        super(bindingComponent, root, 3
            , (com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterRecommedLoadingBinding) bindings[1]
            , (com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterRecommedLoadingBinding) bindings[2]
            , (com.lorrevex.marathonappforandroid.widget.MatchCenterLoadingView) bindings[3]
            );
        // Each include is marked as a child binding, so a rebind it requests is handed up to this
        // binding.
        setContainedBinding(this.includeLoadingMatchCenter1);
        setContainedBinding(this.includeLoadingMatchCenter2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs after the field initializer has set every bit, and replaces them with 0x8 so the
        // first executeBindings pushes the model to both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit; executeBindings tests it together with 0x2
                // through the mask 0xa.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, since executeBindings also runs their bindings.
        includeLoadingMatchCenter1.invalidateAll();
        includeLoadingMatchCenter2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then each include, so the result is true if this binding
            // or either include still has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLoadingMatchCenter1.hasPendingBindings()) {
            return true;
        }
        if (includeLoadingMatchCenter2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is accepted, the same id that setLoadingViewModel passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (18 == variableId) {
            setLoadingViewModel((com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVLoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVLoadingViewModel LoadingViewModel) {
        // Observes the model as local field 1, so a change it reports arrives in onFieldChange
        // case 1 and sets bit 0x2 again.
        updateRegistration(1, LoadingViewModel);
        this.mLoadingViewModel = LoadingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that both includes use the same lifecycle owner as this binding.
        includeLoadingMatchCenter1.setLifecycleOwner(lifecycleOwner);
        includeLoadingMatchCenter2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result reports that a dirty bit was set; any local field number other than 0 to 2
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onIncludeLoading1Change((com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterRecommedLoadingBinding) object, fieldId);
            case 1 :
                return onLoadingViewModelChange((com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVLoadingViewModel) object, fieldId);
            case 2 :
                return onIncludeLoading2Change((com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterRecommedLoadingBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeLoading1Change(com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterRecommedLoadingBinding IncludeLoading1, int fieldId) {
        // Only a change of the whole object (BR._all) sets a bit; a change to a single property
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludeLoading2Change(com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterRecommedLoadingBinding IncludeLoading2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingViewModelChange(com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVLoadingViewModel LoadingViewModel, int fieldId) {
        if (fieldId == BR._all) {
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
        com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVLoadingViewModel loadingViewModel = mLoadingViewModel;
        // 0xa is 0x2 | 0x8, meaning a new model or a full invalidation. Example: right after
        // construction the flags are 0x8, and 0x8 & 0xa = 0x8, so both includes get the model even
        // while it is still null; 0x1 alone (first include changed) gives 0 and skips this step.
        if ((dirtyFlags & 0xaL) != 0) {
            includeLoadingMatchCenter1.setLoadingViewModel(loadingViewModel);
            includeLoadingMatchCenter2.setLoadingViewModel(loadingViewModel);
        }
        // Runs on every pass, whatever bits were set, so pending work inside the includes is
        // flushed.
        executeBindingsOn(includeLoadingMatchCenter1);
        executeBindingsOn(includeLoadingMatchCenter2);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
