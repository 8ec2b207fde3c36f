/*
 * Binds the notice detail layout to a NoticeDetailViewModel. It captures the layout's views,
 * watches the view model and its time and title observable fields, and copies their values and two
 * click handlers onto the views. Changes arrive through setVariable, setNoticeDetailViewModel and
 * onFieldChange, which only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the same lock and updates just the views whose bits are set.
 * Bit 0x1 stands for time, 0x2 for the view model, 0x4 for title and 0x8 for a full refresh.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityNoticeDetailBindingImpl extends ActivityNoticeDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are located by id and stored at these indexes of the
        // bindings array, and the constructor reads each one back from the same index.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.img_avatar, 6);
        sViewsWithIds.put(R.id.wv_body, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // variables
    public OnClickListenerImpl btnBackListener;
    public OnClickListenerImpl1 tvDeleteListener;

    public ActivityNoticeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root at index 0 and the views at indexes 1 to 7, all of which the
        // next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityNoticeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: time (0), the view model (1) and title (2),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.effective.android.webview.X5JsWebView) bindings[7]
            );
        // Tags on the bound views are cleared once the views have been captured from the bindings
        // array.
        this.btnBack.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDelete.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this replaces the all-ones starting value with
        // the full-refresh bit 0x8, which every mask in executeBindings contains, so the first
        // pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // 39 is the only variable id this binding accepts; any other id leaves the binding
        // untouched and returns false so the caller can tell it was not applied.
        if (39 == variableId) {
            setNoticeDetailViewModel((com.lorrevex.marathonappforandroid.viewmodel.NoticeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoticeDetailViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.NoticeDetailViewModel NoticeDetailViewModel) {
        // Registering as local field 1 moves the observer from the previous view model to this
        // one, so later notifications from it reach onChangeViewModel.
        updateRegistration(1, NoticeDetailViewModel);
        this.mNoticeDetailViewModel = NoticeDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lorrevex.marathonappforandroid.viewmodel.NoticeDetailViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification with field id 0 sets the time bit; any other field id returns false and
     * leaves the flags unchanged.
     */
    public final boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(com.lorrevex.marathonappforandroid.viewmodel.NoticeDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
        // Reading and zeroing the flags in one locked step means a change that lands while the
        // views are being updated sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.NoticeDetailViewModel viewModel = mNoticeDetailViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        OnClickListenerImpl valueOfViewModelOnBackAndroidViewViewEventsViewModel = null;
        java.lang.String viewModelTitleGet = null;
        OnClickListenerImpl1 valueOfViewModelOnDeleteClickedAndroidViewViewEventsViewModel = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.time
                            viewModelTime = viewModel.time;
                        }
                        // Registering on every pass keeps the observer on the view model's current
                        // time field; passing null when there is no view model drops the previous
                        // registration.
                        updateRegistration(0, viewModelTime);

                        if (viewModelTime != null) {
                            // read viewModel.time.get()
                            viewModelTimeGet = viewModelTime.get();
                        }
                }
                // Listeners are rebuilt only when the view model itself changed or on a full
                // refresh; with no view model both stay null and the click handlers are removed
                // below.
                if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                    // read viewModel::onBack
                    valueOfViewModelOnBackAndroidViewViewEventsViewModel = (((btnBackListener == null) ? (btnBackListener = new OnClickListenerImpl()) : btnBackListener).setValue(viewModel));
                    // read viewModel::onDeleteClicked
                    valueOfViewModelOnDeleteClickedAndroidViewViewEventsViewModel = (((tvDeleteListener == null) ? (tvDeleteListener = new OnClickListenerImpl1()) : tvDeleteListener).setValue(viewModel));
                }
                // Example: a title change sets 0x4, which is inside 0xe but not 0xb or 0xa, so
                // only tvTitle is rewritten while the time text and click handlers stay as they
                // are.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        updateRegistration(2, viewModelTitle);

                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnBack.setOnClickListener(valueOfViewModelOnBackAndroidViewViewEventsViewModel);
            this.tvDelete.setOnClickListener(valueOfViewModelOnDeleteClickedAndroidViewViewEventsViewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTimeGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.NoticeDetailViewModel value;
        /**
         * One listener instance is reused across passes; returning null for a null view model lets
         * the caller remove the click handler instead of installing one whose onClick would
         * dereference null.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.NoticeDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.NoticeDetailViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.NoticeDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteClicked(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
