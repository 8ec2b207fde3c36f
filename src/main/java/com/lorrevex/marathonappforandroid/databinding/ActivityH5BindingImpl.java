/*
 * Pushes H5ViewModel state onto both toolbars of activity_h5. The title goes into tvTitle and
 * tvTitleFixed, showClose sets the visibility of the close and placeholder views, canShare sets
 * the share buttons, and clicks on back, share and close are forwarded to the model. Each change
 * is kept as a bit in mDirtyFlags: 0x1 means the model was replaced, 0x2 showClose, 0x4 canShare,
 * 0x8 title and 0x10 a full invalidation. Setters and onFieldChange only set bits and ask for a
 * rebind. executeBindings then takes the bits, clears them and updates only the affected views.
 * Observable slots 0 to 3 are registered with updateRegistration, so each change comes back to
 * onFieldChange under the matching slot number.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.H5ViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.H5WebView;

public class ActivityH5BindingImpl extends ActivityH5Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to indices 11 to 19 of the
        // bindings array. Indices 0 to 10 are the views that do have expressions, and mapBindings
        // finds those by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.v_close, 13);
        sViewsWithIds.put(R.id.v_share, 14);
        sViewsWithIds.put(R.id.exception_indicator, 15);
        sViewsWithIds.put(R.id.toolbar_fixed, 16);
        sViewsWithIds.put(R.id.v_close_fixed, 17);
        sViewsWithIds.put(R.id.v_share_fixed, 18);
        sViewsWithIds.put(R.id.v_divider_fixed, 19);
    }
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll replaces the value with 0x10.
     */
    public long mDirtyFlags = -1;
    /**
     * The three listeners are created lazily in executeBindings and then reused; each rebind only
     * points them at the current model.
     */
    public OnClickListenerImpl shareListener;
    public OnClickListenerImpl1 backListener;
    public OnClickListenerImpl2 closeListener;

    public ActivityH5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the length of the bindings array, and the constructor reads indices 0 to 19 from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ActivityH5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots: 0 for the model, 1 for showClose, 2 for canShare
        // and 3 for title. bindings[0] is the root RelativeLayout.
        super(bindingComponent, root, 4, (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[10]
            , (DataExceptionIndicator) bindings[15]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[17]
            , (View) bindings[19]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[18]
            , (H5WebView) bindings[11]
            );
        // mapBindings found these eleven views through their tags, so the tags are cleared here.
        // setRootTag then ties this binding to the root view.
        this.btnBack.setTag(null);
        this.btnBackFixed.setTag(null);
        this.btnShare.setTag(null);
        this.btnShareFixed.setTag(null);
        this.root.setTag(null);
        this.tvClose.setTag(null);
        this.tvCloseFixed.setTag(null);
        this.tvPlaceholder.setTag(null);
        this.tvPlaceholderFixed.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleFixed.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies values even before a model
        // is set. With no model, the buttons get null listeners, close and placeholder become
        // GONE, share becomes INVISIBLE and both titles get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is never tested on its own. It is part of every mask (0x11, 0x13, 0x15,
                // 0x19 and 0x1f), so setting it makes every branch of executeBindings run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the variable id for the webpage view model, the same id passed to
        // notifyPropertyChanged below. Other ids return false to show the variable was not taken.
        if (57 == variableId) {
            setWebpageViewModel((H5ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebpageViewModel(@Nullable H5ViewModel WebpageViewModel) {
        // Moves slot 0 to the new model and drops the previous one, so changes the new model
        // reports reach onChangeViewModel.
        updateRegistration(0, WebpageViewModel);
        this.mWebpageViewModel = WebpageViewModel;
        synchronized(this) {
            // Every apply mask contains 0x1, so a new model causes listeners, visibilities and
            // title to be evaluated again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        // Only schedules the view updates; they take place later in executeBindings and not during
        // this call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. A true return means a
        // rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((H5ViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelShowClose((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCanShare((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(H5ViewModel ViewModel, int fieldId) {
        // fieldId 0 is the id for all properties. Changes to single properties of the model return
        // false and do not mark anything dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowClose(ObservableBoolean ViewModelShowClose, int fieldId) {
        // Only a change to the whole ObservableBoolean, fieldId 0, sets the showClose bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCanShare(ObservableBoolean ViewModelCanShare, int fieldId) {
        // Same pattern as above, but it sets the canShare bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Same pattern as above, but it sets the title bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while bindings
        // run sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int closeVisibility = 0;
        java.lang.String viewModelTitleGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.H5ViewModel viewModel = mWebpageViewModel;

        int shareVisibility = 0;
        boolean viewModelCanShareGet = false;
        OnClickListenerImpl shareClickListener = null;
        OnClickListenerImpl1 backClickListener = null;
        ObservableBoolean viewModelShowClose = null;
        boolean viewModelShowCloseGet = false;
        ObservableField<java.lang.String> viewModelTitle = null;
        OnClickListenerImpl2 closeClickListener = null;
        ObservableBoolean viewModelCanShare = null;

        // 0x1f combines the five dirty bits, so nothing is read from the model when none of them
        // is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The listeners are only rebuilt when the model was replaced or everything was
            // invalidated, and only for a non-null model. With a null model the listeners stay
            // null, and the clicks are cleared below.
            if (((dirtyFlags & 0x11L) != 0) && (viewModel != null)) {
                    // read viewModel::share
                    shareClickListener = (((shareListener == null) ? (shareListener = new OnClickListenerImpl()) : shareListener).setValue(viewModel));
                    // read viewModel::back
                    backClickListener = (((backListener == null) ? (backListener = new OnClickListenerImpl1()) : backListener).setValue(viewModel));
                    // read viewModel::close
                    closeClickListener = (((closeListener == null) ? (closeListener = new OnClickListenerImpl2()) : closeListener).setValue(viewModel));
            }


            // Slot 1 is registered again on the current showClose field, or on null when there is
            // no model. After a model swap, the old model's field is therefore no longer observed.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showClose
                        viewModelShowClose = viewModel.showClose;
                    }
                    updateRegistration(1, viewModelShowClose);


                    if (viewModelShowClose != null) {
                        // read viewModel.showClose.get()
                        viewModelShowCloseGet = viewModelShowClose.get();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelShowCloseGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.showClose.get() ? View.VISIBLE : View.GONE
                    closeVisibility = ((viewModelShowCloseGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canShare
                        viewModelCanShare = viewModel.canShare;
                    }
                    // Slot 2 follows the current canShare field in the same way that slot 1
                    // follows showClose.
                    updateRegistration(2, viewModelCanShare);


                    if (viewModelCanShare != null) {
                        // read viewModel.canShare.get()
                        viewModelCanShareGet = viewModelCanShare.get();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelCanShareGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.canShare.get() ? View.VISIBLE : View.INVISIBLE
                    shareVisibility = ((viewModelCanShareGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Slot 3 follows the current title field; a null model or field leaves the
                    // title null.
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        // Each apply mask equals the compute mask above, so the values used here were just
        // computed. For example, a canShare change alone sets 0x4, so only 0x15 matches. The share
        // buttons update, and the listeners, close views and title are left as they are.
        if ((dirtyFlags & 0x11L) != 0) {

            this.btnBack.setOnClickListener(backClickListener);
            this.btnBackFixed.setOnClickListener(backClickListener);
            this.btnShare.setOnClickListener(shareClickListener);
            this.btnShareFixed.setOnClickListener(shareClickListener);
            this.tvClose.setOnClickListener(closeClickListener);
            this.tvCloseFixed.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.btnShare.setVisibility(shareVisibility);
            this.btnShareFixed.setVisibility(shareVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.tvClose.setVisibility(closeVisibility);
            this.tvCloseFixed.setVisibility(closeVisibility);
            // The placeholders take the same visibility as the close views on each toolbar.
            this.tvPlaceholder.setVisibility(closeVisibility);
            this.tvPlaceholderFixed.setVisibility(closeVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The same title goes to both toolbars. TextViewBindingAdapter.setText compares it
            // with the current text before it sets anything.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
            TextViewBindingAdapter.setText(this.tvTitleFixed, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Holds the model that the latest setValue supplied; reused instances have this field
         * overwritten on each rebind.
         */
        public H5ViewModel viewModel;
        public OnClickListenerImpl setValue(H5ViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets executeBindings remove the click handler
            // instead of installing one with no model.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to the model's share method.
            viewModel.share(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        public H5ViewModel viewModel;
        public OnClickListenerImpl1 setValue(H5ViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to the model's back method.
            viewModel.back(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        public H5ViewModel viewModel;
        public OnClickListenerImpl2 setValue(H5ViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to the model's close method.
            viewModel.close(view);
        }
    }
}
