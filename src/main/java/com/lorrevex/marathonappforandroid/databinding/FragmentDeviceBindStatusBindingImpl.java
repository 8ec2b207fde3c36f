/*
 * Keeps the device bind status views in step with a MyDeviceBindStatusViewModel. Bits in
 * mDirtyFlags record what changed, and executeBindings consumes them. The view model's hasBound
 * flag decides which buttons show, and its three string fields fill three TextViews. Edits typed
 * into those TextViews are copied back into the same fields through text watchers. Changes reach
 * the flags from the setter or from observable notices routed through onFieldChange.
 * executeBindings then reads the affected values once and writes only the views whose mask
 * matches.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrevex.marathonappforandroid.BR;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel;

public class FragmentDeviceBindStatusBindingImpl extends FragmentDeviceBindStatusBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The two views that have ids but take no bound values go to slots 7 and 8 of the bindings
    // array, after the seven tagged views in slots 0 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_device_icon, 7);
    sViewsWithIds.put(R.id.v_action, 8);
  }

  // views
  @NonNull
  public final RelativeLayout mboundView0;

  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final TextView mboundView2;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final Button mboundView5;

  @NonNull
  public final Button mboundView6;

  // variables
  public OnClickListenerImpl mAndroidViewViewOnClickStartBindAndroidViewViewB;

  /**
   * Each click-listener holder is created on the first rebind that has a view model and is reused
   * afterwards; later rebinds only change which view model it forwards to.
   */
  public OnClickListenerImpl1 mAndroidViewViewOnClickUnBindAndroidViewViewBi;

  public OnClickListenerImpl2 mAndroidViewViewOnClickSyncAndroidViewViewBin;

  // Inverse Binding Event Handlers
  public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // copy the edited text back into myDeviceBindStatusViewModel.name
      String textString = TextViewBindingAdapter.getTextString(mboundView1);
      MyDeviceBindStatusViewModel myDeviceBindStatusViewModel = mMyDeviceBindStatusViewModel;
      // With no view model, or a null name field, the edit stays in the TextView and is not copied
      // anywhere.
      if (myDeviceBindStatusViewModel != null) {
        ObservableField<String> myDeviceBindStatusViewModelName = myDeviceBindStatusViewModel.name;
        if (myDeviceBindStatusViewModelName != null) {
          // Setting the field raises a change on slot 1, which marks flag 0x2 and schedules a
          // rebind that writes the text back to mboundView1.
          myDeviceBindStatusViewModelName.set(textString);
        }
      }
    }
  };

  /**
   * This listener follows the same copy-back path for mboundView2, feeding abstractString and,
   * through slot 2, flag 0x4.
   */
  public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // copy the edited text back into myDeviceBindStatusViewModel.abstractString
      String textString = TextViewBindingAdapter.getTextString(mboundView2);
      MyDeviceBindStatusViewModel myDeviceBindStatusViewModel = mMyDeviceBindStatusViewModel;
      if (myDeviceBindStatusViewModel != null) {
        ObservableField<String> myDeviceBindStatusViewModelAbstractString = myDeviceBindStatusViewModel.abstractString;
        if (myDeviceBindStatusViewModelAbstractString != null) {
          myDeviceBindStatusViewModelAbstractString.set(textString);
        }
      }
    }
  };

  /**
   * This listener follows the same copy-back path for mboundView3, feeding comment and, through
   * slot 3, flag 0x8.
   */
  public InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // copy the edited text back into myDeviceBindStatusViewModel.comment
      String textString = TextViewBindingAdapter.getTextString(mboundView3);
      MyDeviceBindStatusViewModel myDeviceBindStatusViewModel = mMyDeviceBindStatusViewModel;
      if (myDeviceBindStatusViewModel != null) {
        ObservableField<String> myDeviceBindStatusViewModelComment = myDeviceBindStatusViewModel.comment;
        if (myDeviceBindStatusViewModelComment != null) {
          myDeviceBindStatusViewModelComment.set(textString);
        }
      }
    }
  };

  public FragmentDeviceBindStatusBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has nine slots: seven tagged views plus the two id-only views listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public FragmentDeviceBindStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are five observable slots: hasBound, name, abstractString, comment and the view model
    // itself, numbered 0 to 4 as in onFieldChange. btnAuthorized comes from view slot 4 of the
    // array.
    super(bindingComponent, root, 5
        , (android.widget.Button) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        );
    // The tags were used only to find these views while mapping, and they are cleared once the
    // fields hold the views.
    this.btnAuthorized.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.Button) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.Button) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // Starts with only flag 0x20 set, which selects every update block in executeBindings,
    // including the one that attaches the text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment discards earlier partial bits, which loses nothing because every mask
        // tested in executeBindings includes 0x20.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending, even a single field flag such as 0x2.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 30 is also the id passed to notifyPropertyChanged for the view model. Any other id leaves
    // the binding untouched and returns false.
    if (30 == variableId) {
      setMyDeviceBindStatusViewModel((com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setMyDeviceBindStatusViewModel(
      @Nullable com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel MyDeviceBindStatusViewModel) {
    // Points slot 4 at the new view model so that its own change notices reach
    // onChangeMyDeviceBindStatusViewModel.
    updateRegistration(4, MyDeviceBindStatusViewModel);
    this.mMyDeviceBindStatusViewModel = MyDeviceBindStatusViewModel;
    synchronized(this) {
      // Flag 0x10 lies inside masks 0x30, 0x31, 0x32, 0x34 and 0x38. A new view model therefore
      // refreshes the listeners, the visibility and all three texts, but not the text watchers,
      // which need 0x20.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration. Returning true tells the base
    // class that a rebind is needed.
    switch (localFieldId) {
        case 0 :
            return onChangeMyDeviceBindStatusViewModelHasBound((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeMyDeviceBindStatusViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeMyDeviceBindStatusViewModelAbstractString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeMyDeviceBindStatusViewModelComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeMyDeviceBindStatusViewModel((com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler here ORs its own bit into mDirtyFlags: hasBound 0x1, name 0x2, abstractString
   * 0x4, comment 0x8 and the view model 0x10.
   */
  public final boolean onChangeMyDeviceBindStatusViewModelHasBound(
      androidx.databinding.ObservableBoolean MyDeviceBindStatusViewModelHasBound, int fieldId) {
    // Only BR._all notices count. A notice for a specific property id returns false and leaves the
    // flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeMyDeviceBindStatusViewModelName(
      androidx.databinding.ObservableField<java.lang.String> MyDeviceBindStatusViewModelName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeMyDeviceBindStatusViewModelAbstractString(
      androidx.databinding.ObservableField<java.lang.String> MyDeviceBindStatusViewModelAbstractString, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeMyDeviceBindStatusViewModelComment(
      androidx.databinding.ObservableField<java.lang.String> MyDeviceBindStatusViewModelComment, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeMyDeviceBindStatusViewModel(
      com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel MyDeviceBindStatusViewModel,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and zeroed under the lock, so a change raised while this method runs
      // sets fresh bits and leads to another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String myDeviceBindStatusViewModelAbstractStringGet = null;
    int myDeviceBindStatusViewModelHasBoundVisibleGone = 0;
    androidx.databinding.ObservableBoolean myDeviceBindStatusViewModelHasBound = null;
    com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel myDeviceBindStatusViewModel = mMyDeviceBindStatusViewModel;
    androidx.databinding.ObservableField<java.lang.String> myDeviceBindStatusViewModelName = null;
    androidx.databinding.ObservableField<java.lang.String> myDeviceBindStatusViewModelAbstractString = null;
    androidx.databinding.ObservableField<java.lang.String> myDeviceBindStatusViewModelComment = null;
    int myDeviceBindStatusViewModelHasBoundVisibleGone1 = 0;
    java.lang.String myDeviceBindStatusViewModelNameGet = null;
    OnClickListenerImpl myDeviceBindStatusViewModelStartBindAndroidViewViewB = null;
    boolean myDeviceBindStatusViewModelHasBoundGet = false;
    java.lang.String myDeviceBindStatusViewModelCommentGet = null;
    OnClickListenerImpl1 myDeviceBindStatusViewModelUnBindAndroidViewViewBi = null;
    OnClickListenerImpl2 myDeviceBindStatusViewModelSyncAndroidViewViewBin = null;

    // 0x3f covers flags 0 to 5. Every later block needs one of these bits, so when none is set no
    // view is touched.
    if ((dirtyFlags & 0x3fL) != 0) {


        if ((dirtyFlags & 0x30L) != 0) {

                // With a null view model the listener locals stay null, and the three buttons lose
                // their click listeners further down.
                if (myDeviceBindStatusViewModel != null) {
                    // read com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel::startBind
                    myDeviceBindStatusViewModelStartBindAndroidViewViewB = (((mAndroidViewViewOnClickStartBindAndroidViewViewB == null) ? (mAndroidViewViewOnClickStartBindAndroidViewViewB = new OnClickListenerImpl()) : mAndroidViewViewOnClickStartBindAndroidViewViewB).setValue(myDeviceBindStatusViewModel));
                    // read com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel::unBind
                    myDeviceBindStatusViewModelUnBindAndroidViewViewBi = (((mAndroidViewViewOnClickUnBindAndroidViewViewBi == null) ? (mAndroidViewViewOnClickUnBindAndroidViewViewBi = new OnClickListenerImpl1()) : mAndroidViewViewOnClickUnBindAndroidViewViewBi).setValue(myDeviceBindStatusViewModel));
                    // read com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel::sync
                    myDeviceBindStatusViewModelSyncAndroidViewViewBin = (((mAndroidViewViewOnClickSyncAndroidViewViewBin == null) ? (mAndroidViewViewOnClickSyncAndroidViewViewBin = new OnClickListenerImpl2()) : mAndroidViewViewOnClickSyncAndroidViewViewBin).setValue(myDeviceBindStatusViewModel));
                }
        }

        // This block runs for a hasBound change, a new view model or a full refresh. For example,
        // dirty 0x1 alone passes 0x31 but fails 0x30, 0x32, 0x34 and 0x38, so only the visibility
        // is rewritten.
        if ((dirtyFlags & 0x31L) != 0) {

                if (myDeviceBindStatusViewModel != null) {
                    // read com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel.hasBound
                    myDeviceBindStatusViewModelHasBound = myDeviceBindStatusViewModel.hasBound;
                }
                // Registration happens before get() is read, so slot 0 tracks whichever hasBound
                // object the current view model holds, including none.
                updateRegistration(0, myDeviceBindStatusViewModelHasBound);

                if (myDeviceBindStatusViewModelHasBound != null) {
                    // read com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel.hasBound.get()
                    myDeviceBindStatusViewModelHasBoundGet = myDeviceBindStatusViewModelHasBound.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(myDeviceBindStatusViewModelHasBoundGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


            // read !com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel.hasBound.get() ? View.GONE : View.VISIBLE
            myDeviceBindStatusViewModelHasBoundVisibleGone = !myDeviceBindStatusViewModelHasBoundGet ? android.view.View.GONE : android.view.View.VISIBLE;
            // read !com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel.hasBound.get() ? View.VISIBLE : View.GONE
            myDeviceBindStatusViewModelHasBoundVisibleGone1 = !myDeviceBindStatusViewModelHasBoundGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x32L) != 0) {

                if (myDeviceBindStatusViewModel != null) {
                    // read com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel.name
                    myDeviceBindStatusViewModelName = myDeviceBindStatusViewModel.name;
                }
                // Registering slot 1 here means a later set on this field reaches onFieldChange
                // and marks 0x2.
                updateRegistration(1, myDeviceBindStatusViewModelName);

                if (myDeviceBindStatusViewModelName != null) {
                    // read com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel.name.get()
                    myDeviceBindStatusViewModelNameGet = myDeviceBindStatusViewModelName.get();
                }
        }

        if ((dirtyFlags & 0x34L) != 0) {

                if (myDeviceBindStatusViewModel != null) {
                    // read com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel.abstractString
                    myDeviceBindStatusViewModelAbstractString = myDeviceBindStatusViewModel.abstractString;
                }
                updateRegistration(2, myDeviceBindStatusViewModelAbstractString);

                if (myDeviceBindStatusViewModelAbstractString != null) {
                    // read com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel.abstractString.get()
                    myDeviceBindStatusViewModelAbstractStringGet = myDeviceBindStatusViewModelAbstractString.get();
                }
        }

        if ((dirtyFlags & 0x38L) != 0) {

                if (myDeviceBindStatusViewModel != null) {
                    // read com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel.comment
                    myDeviceBindStatusViewModelComment = myDeviceBindStatusViewModel.comment;
                }
                updateRegistration(3, myDeviceBindStatusViewModelComment);

                if (myDeviceBindStatusViewModelComment != null) {
                    // read com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel.comment.get()
                    myDeviceBindStatusViewModelCommentGet = myDeviceBindStatusViewModelComment.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x31L) != 0) {

            // btnAuthorized always gets the opposite visibility to mboundView5 and mboundView6. If
            // hasBound is true, btnAuthorized is hidden and the other two are shown. If it is
            // false, or hasBound or the view model is null, only btnAuthorized is shown.
            this.btnAuthorized.setVisibility(myDeviceBindStatusViewModelHasBoundVisibleGone1);
            this.mboundView5.setVisibility(myDeviceBindStatusViewModelHasBoundVisibleGone);
            this.mboundView6.setVisibility(myDeviceBindStatusViewModelHasBoundVisibleGone);
    }
    if ((dirtyFlags & 0x30L) != 0) {

            // btnAuthorized calls startBind, mboundView5 calls unBind and mboundView6 calls sync,
            // each on the view model held at the last rebind.
            this.btnAuthorized.setOnClickListener(myDeviceBindStatusViewModelStartBindAndroidViewViewB);
            this.mboundView5.setOnClickListener(myDeviceBindStatusViewModelUnBindAndroidViewViewBi);
            this.mboundView6.setOnClickListener(myDeviceBindStatusViewModelSyncAndroidViewViewBin);
    }
    if ((dirtyFlags & 0x32L) != 0) {

            // A null view model or a null name field passes null text.
            TextViewBindingAdapter.setText(this.mboundView1, myDeviceBindStatusViewModelNameGet);
    }
    // Watchers are attached only on a full refresh from invalidateAll. The inverse listeners look
    // up the current view model when a change happens, so there is no need to reattach them when
    // the view model changes.
    if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
    }
    if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, myDeviceBindStatusViewModelAbstractStringGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, myDeviceBindStatusViewModelCommentGet);
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel value;
        /**
         * Returning null for a null view model makes the caller clear the button's listener
         * instead of installing one with nothing to call.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Whenever this holder is installed on a button, setValue has just given it a non-null
            // view model.
            this.value.startBind(arg0);
        }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.unBind(arg0);
        }
  }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sync(arg0);
        }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): myDeviceBindStatusViewModel.hasBound
        flag 1 (0x2L): myDeviceBindStatusViewModel.name
        flag 2 (0x4L): myDeviceBindStatusViewModel.abstractString
        flag 3 (0x8L): myDeviceBindStatusViewModel.comment
        flag 4 (0x10L): myDeviceBindStatusViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): !myDeviceBindStatusViewModel.hasBound.get()
        flag 7 (0x80L): myDeviceBindStatusViewModel.hasBound.get()
        flag 8 (0x100L): !myDeviceBindStatusViewModel.hasBound.get()
        flag 9 (0x200L): myDeviceBindStatusViewModel.hasBound.get()
    flag mapping end*/
}
