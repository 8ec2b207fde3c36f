/*
 * Keeps the views of a screen for adding an achievement in step with a MyAchievementAddViewModel
 * and a ToolbarViewModel, in both directions. Setters and observable-field callbacks never touch
 * views directly: they set bits in mDirtyFlags and request a rebind, and executeBindings later
 * snapshots those bits and refreshes only the views whose sources changed. Five text watchers copy
 * edited text back into the view model's ObservableFields, and seven reusable click-listener
 * objects forward clicks to view-model methods. The included toolbar binding is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this binding.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Owns the views found at binding slots 0–18, the cached click listeners and the dirty bits. Bits
 * 0x1 to 0x1000 mirror the observed local field ids 0 to 12, and 0x2000 means a full rebind.
 */
public class ActivityMyAchievementAddBindingImpl extends ActivityMyAchievementAddBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 30 matches the slot count given to mapBindings in the first constructor; the second
        // constructor reads slots 0 to 29 out of the filled array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // Slot 0 is the root layout, and the layout_toolbar include found inside it is stored at
        // slot 19, which the constructor casts to LayoutToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {19},
            new int[] {com.lorrevex.marathonappforandroid.R.layout.layout_toolbar});
        // Views that are located by resource id rather than by binding tag still need a slot;
        // these ids map to slots 20–29, which the constructor passes to the superclass as its
        // id-named view fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.anchor_nickname, 20);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_match_label, 21);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.anchor_match, 22);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.anchor_weight, 23);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_weiget, 24);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.anchor_birthday, 25);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.anchor_time, 26);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_time, 27);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.v_add_cert, 28);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.img_certificate, 29);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Each mboundViewN field holds the view found at slot N of the bindings array; clicks on this
     * one (slot 1) go to changeYear.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    /**
     * Shows viewModel.date and has no watcher, so it is display-only.
     */
    @NonNull
    public final android.widget.TextView mboundView10;
    /**
     * Shows viewModel.name and writes edits back through nameWatcher.
     */
    @NonNull
    public final android.widget.EditText mboundView11;
    /**
     * Shows viewModel.bib and writes edits back through bibWatcher.
     */
    @NonNull
    public final android.widget.EditText mboundView12;
    /**
     * Clicks here go to changeTime, whose result is shown in mboundView14.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    /**
     * Shows viewModel.comment and writes edits back through commentWatcher.
     */
    @NonNull
    public final android.widget.EditText mboundView16;
    /**
     * Shares the save listener with btnAddCert, so either view triggers viewModel.save.
     */
    @NonNull
    public final android.widget.Button mboundView18;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.RelativeLayout mboundView3;
    /**
     * A TextView rather than an EditText, yet it still has matchWatcher, so any text set on it is
     * copied into viewModel.match.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.RelativeLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    /**
     * Its visibility follows viewModel.matchName: VISIBLE when true, GONE otherwise.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView7;
    /**
     * Shows viewModel.etMatchName and writes edits back through matchNameWatcher.
     */
    @NonNull
    public final android.widget.EditText mboundView8;
    @NonNull
    public final android.widget.RelativeLayout mboundView9;
    /**
     * Listener objects are cached across rebinds: each is created on first use in executeBindings
     * and afterwards only pointed at the current view model through setValue.
     */
    public OnClickListenerImpl mViewModelChangeMatchListener;
    public OnClickListenerImpl1 mViewModelChangeTimeListener;
    public OnClickListenerImpl2 mViewModelChangeDateListener;
    public OnClickListenerImpl3 mViewModelSelectCertificateListener;
    public OnClickListenerImpl4 mViewModelSaveListener;
    public OnClickListenerImpl5 mViewModelChangeCategoryListener;
    public OnClickListenerImpl6 mViewModelChangeYearListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener nameWatcher = new androidx.databinding.InverseBindingListener() {

        // Runs when the TextWatcher installed in executeBindings sees mboundView11 change, and
        // copies the text into viewModel.name. It reads mMyAchievementAddViewModel at the moment
        // of the edit, so it follows whichever view model is current.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set(textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // viewModel
            com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel viewModel = mMyAchievementAddViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;

            // With no view model set, or with a null name field, the edit is dropped and nothing
            // is notified.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    // ObservableField.set notifies observers, which reaches onChangeViewModelName
                    // and sets bit 0x800, so the next executeBindings writes the same text back;
                    // TextViewBindingAdapter.setText leaves a view alone when its text is
                    // unchanged, which stops the round trip.
                    viewModelName.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener bibWatcher = new androidx.databinding.InverseBindingListener() {

        // Same path as nameWatcher, for mboundView12 into viewModel.bib; the resulting
        // notification sets bit 0x40.
        @Override
        public void onChange() {
            // Inverse of viewModel.bib.get()
            //         is viewModel.bib.set(textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            // viewModel.bib != null
            boolean viewModelBibJavaLangObjectNull = false;
            // viewModel
            com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel viewModel = mMyAchievementAddViewModel;
            // viewModel.bib
            androidx.databinding.ObservableField<java.lang.String> viewModelBib = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBib = viewModel.bib;

                viewModelBibJavaLangObjectNull = (viewModelBib) != (null);
                if (viewModelBibJavaLangObjectNull) {

                    viewModelBib.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener commentWatcher = new androidx.databinding.InverseBindingListener() {

        // Copies mboundView16's text into viewModel.comment; the notification sets bit 0x200
        // through onChangeViewModelComment.
        @Override
        public void onChange() {
            // Inverse of viewModel.comment.get()
            //         is viewModel.comment.set(textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView16);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel viewModel = mMyAchievementAddViewModel;
            // viewModel.comment
            androidx.databinding.ObservableField<java.lang.String> viewModelComment = null;
            // viewModel.comment != null
            boolean viewModelCommentJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelComment = viewModel.comment;

                viewModelCommentJavaLangObjectNull = (viewModelComment) != (null);
                if (viewModelCommentJavaLangObjectNull) {

                    viewModelComment.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener matchWatcher = new androidx.databinding.InverseBindingListener() {

        // mboundView4 is a plain TextView, so its text changes come from code rather than typing,
        // including the match value written by executeBindings; the watcher copies whatever it
        // displays into viewModel.match, which sets bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.match.get()
            //         is viewModel.match.set(textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel viewModel = mMyAchievementAddViewModel;
            // viewModel.match != null
            boolean viewModelMatchJavaLangObjectNull = false;
            // viewModel.match
            androidx.databinding.ObservableField<java.lang.String> viewModelMatch = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMatch = viewModel.match;

                viewModelMatchJavaLangObjectNull = (viewModelMatch) != (null);
                if (viewModelMatchJavaLangObjectNull) {

                    viewModelMatch.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener matchNameWatcher = new androidx.databinding.InverseBindingListener() {

        // Copies mboundView8's text into viewModel.etMatchName, which sets bit 0x10 through
        // onChangeViewModelEtMatchName.
        @Override
        public void onChange() {
            // Inverse of viewModel.etMatchName.get()
            //         is viewModel.etMatchName.set(textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel.etMatchName
            androidx.databinding.ObservableField<java.lang.String> viewModelEtMatchName = null;
            // viewModel
            com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel viewModel = mMyAchievementAddViewModel;
            // viewModel.etMatchName != null
            boolean viewModelEtMatchNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEtMatchName = viewModel.etMatchName;

                viewModelEtMatchNameJavaLangObjectNull = (viewModelEtMatchName) != (null);
                if (viewModelEtMatchNameJavaLangObjectNull) {

                    viewModelEtMatchName.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    // dirty flags
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the root view and fills a 30-slot array using
     * sIncludes and sViewsWithIds, and the array constructor then takes the views out of it.
     */
    public ActivityMyAchievementAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public ActivityMyAchievementAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed to the superclass is the number of observed local field ids, 0 through 12,
        // that onFieldChange dispatches on; the remaining arguments are the id-named views and the
        // toolbar binding, taken from their slots.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            );
        // Each bound view's tag is cleared once its slot has been read, because mapBindings found
        // these views by the tags set in the layout.
        this.btnAddCert.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.Button) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlCertificate.setTag(null);
        // Links the included toolbar binding to this one as a contained binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-bits -1L starting value with the full-rebind bit alone and schedules
        // the first executeBindings.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags: 0x2000 alone is enough, because every mask tested in
     * executeBindings includes 0x2000. The toolbar is invalidated too, so both layouts rebind
     * fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any of its own dirty bits is set or the toolbar binding has pending
     * work; its own flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable ids to setters: 28 sets the achievement view model and 5 sets the toolbar view
     * model, the same ids those setters pass to notifyPropertyChanged. Any other id returns false,
     * telling the caller the variable is not part of this layout. The casts are unchecked, so a
     * non-null value of the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setMyAchievementAddViewModel((com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel) variable);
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
    public void setMyAchievementAddViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel MyAchievementAddViewModel) {
        // Moves the observer to the new view model under local field id 2 and stops observing the
        // previous one, so whole-object notifications from the new one reach onFieldChange case 2.
        updateRegistration(2, MyAchievementAddViewModel);
        this.mMyAchievementAddViewModel = MyAchievementAddViewModel;
        synchronized(this) {
            // Bit 0x4 appears in every mask that reads a view-model field, so the next
            // executeBindings re-reads all of them and rebuilds all click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setBarViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel) {
        // Observed as local field id 10; its bit 0x400 is tested only by the block that passes the
        // view model on to the toolbar.
        updateRegistration(10, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Forwarded so the included toolbar binding observes LiveData with the same lifecycle owner as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change. localFieldId is the slot given to
     * updateRegistration, and each handler sets bit 1 << localFieldId; for example, field 6 (bib)
     * sets 0x40. The return value is true only when a bit was set, and ids outside 0–12 return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCategory((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMyAchievementAddViewModel((com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelMatch((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEtMatchName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMatchName((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelBib((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeToolbar((com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) object, fieldId);
            case 9 :
                return onChangeViewModelComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) object, fieldId);
            case 11 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the field, and ObservableField.set reports its changes
     * that way. For example, a new time value sets 0x1, which the 0x2005 mask in executeBindings
     * picks up to refresh mboundView14. A specific property id returns false and changes nothing.
     */
    public final boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCategory(androidx.databinding.ObservableField<java.lang.String> ViewModelCategory, int fieldId) {
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the view model itself only whole-object notifications count; a change announced with one
     * specific property id is ignored here.
     */
    public final boolean onChangeMyAchievementAddViewModel(com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel MyAchievementAddViewModel, int fieldId) {
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMatch(androidx.databinding.ObservableField<java.lang.String> ViewModelMatch, int fieldId) {
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEtMatchName(androidx.databinding.ObservableField<java.lang.String> ViewModelEtMatchName, int fieldId) {
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * matchName is an ObservableBoolean; bit 0x20 drives only mboundView7's visibility.
     */
    public final boolean onChangeViewModelMatchName(androidx.databinding.ObservableBoolean ViewModelMatchName, int fieldId) {
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBib(androidx.databinding.ObservableField<java.lang.String> ViewModelBib, int fieldId) {
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelYear(androidx.databinding.ObservableField<java.lang.String> ViewModelYear, int fieldId) {
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 lies outside the 0x3aff mask, so a toolbar change never causes the view-model
     * fields to be re-read.
     */
    public final boolean onChangeToolbar(com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelComment(androidx.databinding.ObservableField<java.lang.String> ViewModelComment, int fieldId) {
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reaches only the 0x2400 block, which hands the bar view model to the toolbar
     * binding.
     */
    public final boolean onChangeBarViewModel(com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel, int fieldId) {
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 reaches the 0x3004 blocks, which re-read viewModel.date and set mboundView10.
     */
    public final boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // method runs sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0; with a null view model they stay that way, so views
        // whose blocks run receive null text, null listeners and GONE visibility.
        androidx.databinding.ObservableBoolean viewModelMatchName = null;
        boolean viewModelMatchNameGet = false;
        int viewModelMatchNameVisibility = 0;
        com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel viewModel = mMyAchievementAddViewModel;
        java.lang.String viewModelDate = null;
        OnClickListenerImpl5 viewModelChangeCategoryListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEtMatchName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMatch = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelCategory = null;
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;
        OnClickListenerImpl4 viewModelSaveListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate1 = null;
        java.lang.String viewModelTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCategory1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelComment1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelYear = null;
        java.lang.String viewModelMatchGet = null;
        OnClickListenerImpl2 viewModelChangeDateListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBib = null;
        java.lang.String viewModelBibGet = null;
        OnClickListenerImpl3 viewModelSelectCertificateListener = null;
        java.lang.String viewModelCommentGet = null;
        java.lang.String viewModelYearGet = null;
        OnClickListenerImpl viewModelChangeMatchListener = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelEtMatchNameGet = null;
        OnClickListenerImpl1 viewModelChangeTimeListener = null;
        OnClickListenerImpl6 viewModelChangeYearListener = null;

        // 0x3aff covers the full rebind, the view model and every view-model field bit (0x1–0x80,
        // 0x200, 0x800, 0x1000), but not the toolbar bits 0x100 and 0x400, so a toolbar-only
        // change skips all view-model reads.
        if ((dirtyFlags & 0x3affL) != 0) {

                // Listeners are rebuilt only on a full rebind or a new view model; with a null
                // view model they stay null and the views get no listener.
                if ((dirtyFlags & 0x2004L) != 0 && viewModel != null) {
                    // read viewModel::changeMatch
                    viewModelChangeMatchListener = (((mViewModelChangeMatchListener == null) ? (mViewModelChangeMatchListener = new OnClickListenerImpl()) : mViewModelChangeMatchListener).setValue(viewModel));
                    // read viewModel::changeTime
                    viewModelChangeTimeListener = (((mViewModelChangeTimeListener == null) ? (mViewModelChangeTimeListener = new OnClickListenerImpl1()) : mViewModelChangeTimeListener).setValue(viewModel));
                    // read viewModel::changeDate
                    viewModelChangeDateListener = (((mViewModelChangeDateListener == null) ? (mViewModelChangeDateListener = new OnClickListenerImpl2()) : mViewModelChangeDateListener).setValue(viewModel));
                    // read viewModel::selectCertificate
                    viewModelSelectCertificateListener = (((mViewModelSelectCertificateListener == null) ? (mViewModelSelectCertificateListener = new OnClickListenerImpl3()) : mViewModelSelectCertificateListener).setValue(viewModel));
                    // read viewModel::save
                    viewModelSaveListener = (((mViewModelSaveListener == null) ? (mViewModelSaveListener = new OnClickListenerImpl4()) : mViewModelSaveListener).setValue(viewModel));
                    // read viewModel::changeCategory
                    viewModelChangeCategoryListener = (((mViewModelChangeCategoryListener == null) ? (mViewModelChangeCategoryListener = new OnClickListenerImpl5()) : mViewModelChangeCategoryListener).setValue(viewModel));
                    // read viewModel::changeYear
                    viewModelChangeYearListener = (((mViewModelChangeYearListener == null) ? (mViewModelChangeYearListener = new OnClickListenerImpl6()) : mViewModelChangeYearListener).setValue(viewModel));
                }
            // Each block re-reads one field when that field's own bit (here 0x1) or the view
            // model's bit 0x4 is set, and re-registers the field object so that a field taken from
            // a new view model is observed instead of the old one.
            if ((dirtyFlags & 0x2005L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.time
                            viewModelTime = viewModel.time;
                        }
                        // The registration runs even when viewModelTime is null, which removes any
                        // observer left on the previous view model's field.
                        updateRegistration(0, viewModelTime);

                        if (viewModelTime != null) {
                            // read viewModel.time.get()
                            viewModelTimeGet = viewModelTime.get();
                        }
            }
            // 0x2024 is full rebind, view model or matchName (0x20).
            if ((dirtyFlags & 0x2024L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.matchName
                            viewModelMatchName = viewModel.matchName;
                        }
                        updateRegistration(5, viewModelMatchName);

                        if (viewModelMatchName != null) {
                            // read viewModel.matchName.get()
                            viewModelMatchNameGet = viewModelMatchName.get();
                        }
                // The 0x8000 and 0x4000 bits record which branch was taken, in the local copy
                // only; mDirtyFlags is not changed.
                if((dirtyFlags & 0x2024L) != 0) {
                    if(viewModelMatchNameGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read viewModel.matchName.get() ? View.VISIBLE : View.GONE
                viewModelMatchNameVisibility = ((viewModelMatchNameGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x2006 is full rebind, view model or category (0x2); the value goes to mboundView6.
            if ((dirtyFlags & 0x2006L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.category
                            viewModelCategory1 = viewModel.category;
                        }
                        updateRegistration(1, viewModelCategory1);

                        if (viewModelCategory1 != null) {
                            // read viewModel.category.get()
                            viewModelCategory = viewModelCategory1.get();
                        }
            }
            // 0x2014 is full rebind, view model or etMatchName (0x10); the value goes to
            // mboundView8.
            if ((dirtyFlags & 0x2014L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.etMatchName
                            viewModelEtMatchName = viewModel.etMatchName;
                        }
                        updateRegistration(4, viewModelEtMatchName);

                        if (viewModelEtMatchName != null) {
                            // read viewModel.etMatchName.get()
                            viewModelEtMatchNameGet = viewModelEtMatchName.get();
                        }
            }
            // 0x200c is full rebind, view model (0x4) or match (0x8); the value goes to
            // mboundView4.
            if ((dirtyFlags & 0x200cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.match
                            viewModelMatch = viewModel.match;
                        }
                        updateRegistration(3, viewModelMatch);

                        if (viewModelMatch != null) {
                            // read viewModel.match.get()
                            viewModelMatchGet = viewModelMatch.get();
                        }
            }
            // 0x2044 adds bib (0x40), 0x2084 below adds year (0x80) and 0x2204 adds comment
            // (0x200), each feeding one text view.
            if ((dirtyFlags & 0x2044L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bib
                            viewModelBib = viewModel.bib;
                        }
                        updateRegistration(6, viewModelBib);

                        if (viewModelBib != null) {
                            // read viewModel.bib.get()
                            viewModelBibGet = viewModelBib.get();
                        }
            }
            if ((dirtyFlags & 0x2084L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.year
                            viewModelYear = viewModel.year;
                        }
                        updateRegistration(7, viewModelYear);

                        if (viewModelYear != null) {
                            // read viewModel.year.get()
                            viewModelYearGet = viewModelYear.get();
                        }
            }
            if ((dirtyFlags & 0x2204L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.comment
                            viewModelComment1 = viewModel.comment;
                        }
                        updateRegistration(9, viewModelComment1);

                        if (viewModelComment1 != null) {
                            // read viewModel.comment.get()
                            viewModelCommentGet = viewModelComment1.get();
                        }
            }
            // 0x2804 adds name (0x800) and 0x3004 below adds date (0x1000).
            if ((dirtyFlags & 0x2804L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }
                        updateRegistration(11, viewModelName);

                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.date
                            viewModelDate1 = viewModel.date;
                        }
                        updateRegistration(12, viewModelDate1);

                        if (viewModelDate1 != null) {
                            // read viewModel.date.get()
                            viewModelDate = viewModelDate1.get();
                        }
            }
        }
        // The toolbar receives the bar view model only after a full rebind, a setBarViewModel call
        // or a whole-object notification from that view model.
        if ((dirtyFlags & 0x2400L) != 0) {

            this.toolbar.setToolbarViewModel(barViewModel);
        }
        // Same mask as the block that built the listeners, so views get either the freshly bound
        // listeners or null; when the mask is not hit they keep what they already have.
        // mboundView3 goes to changeMatch, mboundView5 to changeCategory, mboundView9 to
        // changeDate and rlCertificate to selectCertificate.
        if ((dirtyFlags & 0x2004L) != 0) {

            this.btnAddCert.setOnClickListener(viewModelSaveListener);
            this.mboundView1.setOnClickListener(viewModelChangeYearListener);
            this.mboundView13.setOnClickListener(viewModelChangeTimeListener);
            this.mboundView18.setOnClickListener(viewModelSaveListener);
            this.mboundView3.setOnClickListener(viewModelChangeMatchListener);
            this.mboundView5.setOnClickListener(viewModelChangeCategoryListener);
            this.mboundView9.setOnClickListener(viewModelChangeDateListener);
            this.rlCertificate.setOnClickListener(viewModelSelectCertificateListener);
        }
        // Each view is written under the same mask as the read that produced its value, so a view
        // is touched only when its source was refreshed.
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelDate);
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelNameGet);
        }
        // Watchers are installed only on a full rebind. Each one reads mMyAchievementAddViewModel
        // at the time of the edit, so changing the view model needs no reinstall.
        if ((dirtyFlags & 0x2000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, null, null, null, nameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, null, null, null, bibWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16, null, null, null, commentWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, matchWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, matchNameWatcher);
        }
        if ((dirtyFlags & 0x2044L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelBibGet);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x2204L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelCommentGet);
        }
        if ((dirtyFlags & 0x2084L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelYearGet);
        }
        if ((dirtyFlags & 0x200cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMatchGet);
        }
        if ((dirtyFlags & 0x2006L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCategory);
        }
        if ((dirtyFlags & 0x2024L) != 0) {

            // 0 from the initializer would mean VISIBLE, but this line runs only under the same
            // mask that computed the real value.
            this.mboundView7.setVisibility(viewModelMatchNameVisibility);
        }
        if ((dirtyFlags & 0x2014L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelEtMatchNameGet);
        }
        // Runs the toolbar's own pending bindings after this layout's, including any view model
        // handed to it above.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Used for mboundView3. value is the view model given to the last setValue and is shared
         * by every view holding this instance.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel value;
        /**
         * Points the cached listener at a view model and returns it for chaining, or returns null
         * when value is null, so a view is never given a listener whose onClick would dereference
         * null.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to changeMatch on the current view model.
            this.value.changeMatch(arg0); 
        }
    }
    /**
     * Routes clicks on mboundView13 to changeTime.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeTime(arg0); 
        }
    }
    /**
     * Routes clicks on mboundView9 to changeDate.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeDate(arg0); 
        }
    }
    /**
     * Routes clicks on rlCertificate to selectCertificate.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectCertificate(arg0); 
        }
    }
    /**
     * Routes clicks on both btnAddCert and mboundView18 to save, since one instance is set on both
     * views.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel value;
        public OnClickListenerImpl4 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.save(arg0); 
        }
    }
    /**
     * Routes clicks on mboundView5 to changeCategory.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel value;
        public OnClickListenerImpl5 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeCategory(arg0); 
        }
    }
    /**
     * Routes clicks on mboundView1 to changeYear.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel value;
        public OnClickListenerImpl6 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeYear(arg0); 
        }
    }
}
