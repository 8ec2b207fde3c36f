/*
 * Connects a WebpageViewModel to the webpage layout's views: close, back and share click handlers,
 * the visibility of the close and share controls, and the title text, each applied to both a
 * toolbar view and its "Fixed" twin. setWebpageViewModel and the observable callbacks only record
 * which inputs changed as bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits under the lock, rereads only the affected view-model fields and pushes the results
 * onto the views. Listener objects are created once and reused, and setValue swaps the view model
 * they call into.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityWebpageBindingImpl extends ActivityWebpageBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: these nine views land in slots 11–19, and
        // slots 0–10 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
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
     * Cached listener instances, created on the first bind with a non-null view model and reused
     * on later binds; each holds the view model it forwards clicks to.
     */
    public OnClickListenerImpl shareListener;
    public OnClickListenerImpl1 backListener;
    public OnClickListenerImpl2 closeListener;

    public ActivityWebpageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized at 20 so that every index up to 19, the highest in sViewsWithIds, is
        // a valid slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityWebpageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding registers with updateRegistration:
        // 0 for the view model, 1 for showClose, 2 for canShare and 3 for title.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (com.lorrevex.marathonappforandroid.widget.H5WebView) bindings[11]
            );
        // Clears each bound view's tag before setRootTag marks the root with this binding.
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
        // Schedules the first pass even if no view model is ever set; in that case the listeners
        // are cleared, the close and placeholder views become GONE, the share buttons INVISIBLE
        // and the titles null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit, and every branch mask in executeBindings (0x11,
                // 0x13, 0x15, 0x19) includes it, so one pass rebuilds every listener, visibility
                // and title. mDirtyFlags starts at all ones, so bindings stay pending until the
                // first executeBindings clears it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 57 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (57 == variableId) {
            setWebpageViewModel((com.lorrevex.marathonappforandroid.viewmodel.WebpageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebpageViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.WebpageViewModel WebpageViewModel) {
        // Registers slot 0 on the new view model before storing it, so changes it reports arrive
        // through onFieldChange; passing null drops the previous registration.
        updateRegistration(0, WebpageViewModel);
        this.mWebpageViewModel = WebpageViewModel;
        synchronized(this) {
            // Bit 0x1 makes all four branches in executeBindings rerun, because the listeners and
            // every observable field are read from this object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateRegistration; returning true
        // tells the base class this change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorrevex.marathonappforandroid.viewmodel.WebpageViewModel) object, fieldId);
            case 1 :
                return onChangeShowClose((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCanShare((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.lorrevex.marathonappforandroid.viewmodel.WebpageViewModel ViewModel, int fieldId) {
        // Only fieldId 0 dirties the binding, so a notification for one named property of the view
        // model is ignored here; showClose, canShare and title are observed through their own
        // slots.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowClose(androidx.databinding.ObservableBoolean ViewModelShowClose, int fieldId) {
        // Example: showClose.set(false) arrives with fieldId 0 and sets 0x2. On the next pass 0x2
        // matches only the 0x13 mask, so only the close and placeholder visibilities are
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCanShare(androidx.databinding.ObservableBoolean ViewModelCanShare, int fieldId) {
        // Bit 0x4 selects only the 0x15 branch, which covers the share-button visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Bit 0x8 selects only the 0x19 branch, so a new title resets the two title texts and
        // nothing else.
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
        // Copies and clears the flags in one locked step, so a change reported while the views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.WebpageViewModel viewModel = mWebpageViewModel;
        boolean viewModelShowCloseGet = false;
        boolean viewModelCanShareGet = false;
        OnClickListenerImpl viewModelShareAndroidViewViewOnClickListenerNull = null;
        OnClickListenerImpl1 viewModelBackAndroidViewViewOnClickListenerNull = null;
        OnClickListenerImpl2 viewModelCloseAndroidViewViewOnClickListenerNull = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelCanShare = null;
        int viewModelShowCloseViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowClose = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCanShareViewVISIBLEViewINVISIBLE = 0;

        // 0x1f covers every input bit; if none is set, nothing is read from the view model. Each
        // inner mask is one input's own bit ORed with 0x1 (view model replaced) and 0x10 (full
        // invalidate).
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                // With a null view model the three listener locals stay null, and the click
                // handlers are removed further below.
                if (viewModel != null) {
                    // read viewModel::share
                    if (shareListener == null) {
                        shareListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself for a non-null view model, so the same
                    // instance is reattached after a view-model swap.
                    viewModelShareAndroidViewViewOnClickListenerNull = shareListener.setValue(viewModel);
                    // read viewModel::back
                    if (backListener == null) {
                        backListener = new OnClickListenerImpl1();
                    }
                    viewModelBackAndroidViewViewOnClickListenerNull = backListener.setValue(viewModel);
                    // read viewModel::close
                    if (closeListener == null) {
                        closeListener = new OnClickListenerImpl2();
                    }
                    viewModelCloseAndroidViewViewOnClickListenerNull = closeListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                // read viewModel.showClose
                viewModelShowClose = null;
                if (viewModel != null) {
                    // read viewModel.showClose
                    viewModelShowClose = viewModel.showClose;
                }
                // Moves observation of slot 1 to the current showClose object, or to nothing when
                // it or the view model is null, so changes on a replaced view model's field no
                // longer reach this binding.
                updateRegistration(1, viewModelShowClose);


                // A missing observable reads as false, which hides the close controls.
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
                viewModelShowCloseViewVISIBLEViewGONE = ((viewModelShowCloseGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x15L) != 0) {

                // read viewModel.canShare
                viewModelCanShare = null;
                if (viewModel != null) {
                    // read viewModel.canShare
                    viewModelCanShare = viewModel.canShare;
                }
                // Slot 2 now follows the current canShare object, or nothing if there is none.
                updateRegistration(2, viewModelCanShare);


                // A missing observable reads as false. The share buttons then become INVISIBLE and
                // keep their space in the layout, whereas the close controls use GONE and give
                // theirs up.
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
                androidxDatabindingViewDataBindingSafeUnboxViewModelCanShareViewVISIBLEViewINVISIBLE = ((viewModelCanShareGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel.title
                viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Slot 3 now follows the current title field; a null field or view model leaves
                // the title null.
                updateRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // The same listener goes to the normal control and its Fixed twin, so both toolbars
            // call the same view-model methods; a null listener removes click handling from both.
            this.btnBack.setOnClickListener(viewModelBackAndroidViewViewOnClickListenerNull);
            this.btnBackFixed.setOnClickListener(viewModelBackAndroidViewViewOnClickListenerNull);
            this.btnShare.setOnClickListener(viewModelShareAndroidViewViewOnClickListenerNull);
            this.btnShareFixed.setOnClickListener(viewModelShareAndroidViewViewOnClickListenerNull);
            this.tvClose.setOnClickListener(viewModelCloseAndroidViewViewOnClickListenerNull);
            this.tvCloseFixed.setOnClickListener(viewModelCloseAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.btnShare.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCanShareViewVISIBLEViewINVISIBLE);
            this.btnShareFixed.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCanShareViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // tvPlaceholder and tvPlaceholderFixed take the close visibility, so they appear and
            // disappear together with the close labels.
            this.tvClose.setVisibility(viewModelShowCloseViewVISIBLEViewGONE);
            this.tvCloseFixed.setVisibility(viewModelShowCloseViewVISIBLEViewGONE);
            this.tvPlaceholder.setVisibility(viewModelShowCloseViewVISIBLEViewGONE);
            this.tvPlaceholderFixed.setVisibility(viewModelShowCloseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both title views receive the same string, which is null when the view model or its
            // title is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleFixed, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that share clicks are forwarded to; setValue replaces it on each bind.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.WebpageViewModel value;
        /**
         * Returns null for a null view model, so the result can go straight to setOnClickListener
         * and detach the handler.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.WebpageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance is attached, because setValue returns this
            // only for a non-null view model.
            this.value.share(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks on the back buttons to back.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.WebpageViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.WebpageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on the close labels to close.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.WebpageViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.WebpageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.close(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
