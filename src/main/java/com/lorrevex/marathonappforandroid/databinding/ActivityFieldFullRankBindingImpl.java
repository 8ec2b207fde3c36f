/*
 * Binds the field full-rank screen to a FieldFullRankViewModel. The title text view shows the view
 * model's observable title and writes user edits back into it, and the back button forwards clicks
 * to the view model. setVariable, setFieldFullRankViewModel and the observable callbacks in
 * onFieldChange each set a bit in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits under the object lock and updates only the views the bits cover. Bit 0x1
 * stands for the view model, 0x2 for its title field, and 0x4 for a full refresh.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityFieldFullRankBindingImpl extends ActivityFieldFullRankBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the bindings array:
        // toolbar to 3, best-ranks block to 4 and rank list to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.v_best_ranks, 4);
        sViewsWithIds.put(R.id.rv_ranks, 5);
    }
    // listeners
    public OnClickListenerImpl btnBackClickListener;

    public ActivityFieldFullRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 6 binding slots, numbered 0 through 5, which the other constructor casts to the
        // concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityFieldFullRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable slots: slot 0 holds the view model and slot 1 its
        // title, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.btnBack.setTag(null);
        this.tvTitle.setTag(null);
        this.vContent.setTag(null);
        setRootTag(root);
        // Queues a full rebind so that the first executeBindings also runs the 0x4 branch that
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits instead of OR-ing. This loses nothing,
                // because 0x4 falls inside every mask executeBindings tests (0x7, 0x5 and 0x4), so
                // each view is refreshed.
                mDirtyFlags = 0x4L;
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
        // 12 is the only variable id this binding accepts. Any other id returns false so the
        // caller knows the variable was not applied.
        if (12 == variableId) {
            setFieldFullRankViewModel((com.lorrevex.marathonappforandroid.viewmodel.FieldFullRankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldFullRankViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.FieldFullRankViewModel FieldFullRankViewModel) {
        // Observes the new view model in local slot 0, so its property changes reach
        // onViewModelChanged.
        updateRegistration(0, FieldFullRankViewModel);
        this.mFieldFullRankViewModel = FieldFullRankViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 12 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.lorrevex.marathonappforandroid.viewmodel.FieldFullRankViewModel) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(com.lorrevex.marathonappforandroid.viewmodel.FieldFullRankViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty. Any other property id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Sets 0x2, which falls under mask 0x7 but not 0x5, so a title change rereads only the
        // text and leaves the click listener alone.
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
            // Takes and clears the bits under the lock. A change that arrives while bindings run
            // then sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.FieldFullRankViewModel viewModel = mFieldFullRankViewModel;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        OnClickListenerImpl viewModelBackClickListener = null;

        // Mask 0x7 is true for any of the three bits. For example, a title change alone (0x2)
        // passes this check but fails the 0x5 check below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Re-registering slot 1 on each pass moves observation to whatever title field the
                // current view model holds, or to null when there is none.
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }

            // The click listener depends only on the view model (0x1) or a full refresh (0x4).
            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // One listener instance is reused across rebinds. setValue returns null
                        // for a null view model, which clears the button's listener.
                        if (btnBackClickListener == null) {
                            btnBackClickListener = new OnClickListenerImpl();
                        }
                        viewModelBackClickListener = btnBackClickListener.setValue(viewModel);
                    }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnBack.setOnClickListener(viewModelBackClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
        // Only a full refresh installs tvTitleChangedListener as the after-text-changed hook. That
        // hook copies user edits back into the view model.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTitleChangedListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FieldFullRankViewModel value;
        /**
         * Returns this only for a non-null value, so the caller gets null when there is nothing to
         * forward clicks to.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.FieldFullRankViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's back method.
            this.value.back(arg0);
        }
    }
    /**
     * Reads the title view's current text and stores it in viewModel.title. If the view model or
     * its title field is null, the edit is dropped without effect.
     */
    public androidx.databinding.InverseBindingListener tvTitleChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title.get()
            //         is viewModel.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTitle);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorrevex.marathonappforandroid.viewmodel.FieldFullRankViewModel viewModel = mFieldFullRankViewModel;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel.title
            androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Reads the view model field once into a local, so the null check and the write
                // use the same instance.
                viewModelTitle = viewModel.title;

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    viewModelTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
