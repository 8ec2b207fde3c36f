/*
 * Keeps a toolbar layout in sync with a ToolbarViewModel: the title TextView shows the view
 * model's title field and writes text changes back to it, and both image buttons call the view
 * model's finish with the clicked view. Setters and change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views they cover. Observation slot 0 watches the view model itself and slot 1
 * watches its title field.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    public OnClickListenerImpl clickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener titleInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title.get()
            //         is viewModel.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTitle);
            // toolbarViewModel
            ToolbarViewModel toolbarViewModel = mToolbarViewModel;
            // toolbarViewModel != null
            boolean toolbarViewModelJavaLangObjectNull = false;
            // toolbarViewModel.title
            androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitle = null;
            // toolbarViewModel.title != null
            boolean toolbarViewModelTitleJavaLangObjectNull = false;



            toolbarViewModelJavaLangObjectNull = (toolbarViewModel) != (null);
            if (toolbarViewModelJavaLangObjectNull) {


                toolbarViewModelTitle = toolbarViewModel.title;

                toolbarViewModelTitleJavaLangObjectNull = (toolbarViewModelTitle) != (null);
                if (toolbarViewModelTitleJavaLangObjectNull) {




                    toolbarViewModelTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public LayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's four views into an array that the other constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observation slots, matching cases 0 and 1 in onFieldChange; array
        // index 0 is the background layout, 1 the title, 2 the back button and 3 the placeholder
        // button.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.btnBack.setTag(null);
        this.btnPlaceholder.setTag(null);
        this.rlBg.setTag(null);

        this.tvTitle.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run every branch, including attaching the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which overwrites the initial all-ones value; 0x4 alone
                // passes all three masks that executeBindings tests (0x7, 0x5, 0x4), so everything
                // is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49: variable id of toolbarViewModel
        if (49 == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this binding does not hold that
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
        // Points observation slot 0 at the new view model, so its property changes reach
        // onViewModelChanged.
        updateRegistration(0, ToolbarViewModel);
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // OR keeps bits that are already pending; for example, a pending title change 0x2 plus
            // this bit gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // 49 is the same variable id that setVariable accepts.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the view model and 1 for its
        // title field; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ToolbarViewModel) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(ToolbarViewModel ToolbarViewModel, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(ObservableField<String> ToolbarViewModelTitle, int fieldId) {
        // Only a change with id 0 on the title field marks bit 0x2; other ids are ignored and
        // return false.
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
        // Snapshot and clear under the lock, so changes that arrive while the views update set
        // fresh bits for the next pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringToolbarViewModelTitleGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitle = null;
        com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBindingImpl.OnClickListenerImpl toolbarViewModelFinishAndroidViewViewAndroidViewViewC = null;

        // 0x7 covers every bit, so the title is re-read on any change; a title-only change (0x2)
        // reaches this block but skips the 0x5 listener branch.
        if ((dirtyFlags & 0x7L) != 0) {



                if (toolbarViewModel != null) {
                    // read toolbarViewModel.title
                    toolbarViewModelTitle = toolbarViewModel.title;
                }
            // The click listeners depend only on the view model, so only bits 0x1 and 0x4 refresh
            // them.
            if ((dirtyFlags & 0x5L) != 0) {

                    // Reuses one OnClickListenerImpl and points it at the current view model.
                    if (toolbarViewModel != null) {
                        // read (toolbarViewModel::finish)::(android.view.View)
                        toolbarViewModelFinishAndroidViewViewAndroidViewViewC = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setValue(toolbarViewModel));
                    }
            }
            // Points slot 1 at the current title field, so the title field of a newly set view
            // model is observed.
            updateRegistration(1, toolbarViewModelTitle);


            if (toolbarViewModelTitle != null) {
                // read toolbarViewModel.title.get()
                javaLangStringToolbarViewModelTitleGet = toolbarViewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The listener is null when the view model is null, which removes click handling from
            // both buttons.
            this.btnBack.setOnClickListener(toolbarViewModelFinishAndroidViewViewAndroidViewViewC);
            this.btnPlaceholder.setOnClickListener(toolbarViewModelFinishAndroidViewViewAndroidViewViewC);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, javaLangStringToolbarViewModelTitleGet);
        }
        // The text watcher that feeds titleInverseListener is attached only on a full
        // invalidation, not on ordinary field changes.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleInverseListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ToolbarViewModel value;
        /**
         * Stores the view model and returns this, or returns null for a null view model so that no
         * listener gets set.
         */
        public OnClickListenerImpl setValue(ToolbarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses the view model stored by the last setValue call.
            this.value.finish(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel
        flag 1 (0x2L): toolbarViewModel.title
        flag 2 (0x4L): null
    flag mapping end*/
}
