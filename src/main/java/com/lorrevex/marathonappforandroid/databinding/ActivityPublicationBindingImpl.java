/*
 * Keeps the publication screen's views in step with a PublicationViewModel. The back button, the
 * publish text and three option rows get click handlers that call into the model. The topic,
 * match, spu and category rows are shown or hidden from the model's ObservableBoolean fields.
 * Changes arrive through setVm or onFieldChange, which set bits in the shared dirtyFlags mask and
 * request a rebind. executeBindings later takes and clears that mask and recomputes only the views
 * whose bits are set: 0x1 is the model, 0x2 to 0x10 are category, match, spu and topic, and 0x20
 * is a full invalidation.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityPublicationBindingImpl extends ActivityPublicationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so hasPendingBindings only needs to check this binding's
        // own flags.
        sIncludes = null;
        // Views that have an id are mapped here to slots 7 to 11 of the bindings array; slots 0 to
        // 6 are found through layout tags, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.et_head_line, 8);
        sViewsWithIds.put(R.id.et_publish_content, 9);
        sViewsWithIds.put(R.id.rv_photos, 10);
        sViewsWithIds.put(R.id.rv_category, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout topicLayout;
    @NonNull
    public final android.widget.RelativeLayout matchLayout;
    @NonNull
    public final android.widget.RelativeLayout spuLayout;
    @NonNull
    public final android.widget.LinearLayout categoryLayout;
    // listeners
    public OnClickListenerImpl   topicListener;
    /**
     * These listeners and topicListener above start null. executeBindings creates each one on
     * first use, then reuses it on later passes with the current model swapped in.
     */
    public OnClickListenerImpl1   matchListener;
    public OnClickListenerImpl2   spuListener;
    public OnClickListenerImpl3   publishListener;
    public OnClickListenerImpl4   backListener;

    // Dirty Flag for lazy binding
    public long dirtyFlags = -1L;

    /**
     * Scans root for the 12 bound views, slots 0 to 11, and hands the filled array to the main
     * constructor.
     */
    public ActivityPublicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityPublicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots: 0 for the model and 1 to 4 for category, match, spu
        // and topic, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (com.lorrevex.marathonappforandroid.widget.spedittext.SpEditText) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags that mapBindings used to find the views in slots 0 to 6.
        this.btnBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topicLayout = (android.widget.RelativeLayout) bindings[3];
        this.topicLayout.setTag(null);
        this.matchLayout = (android.widget.RelativeLayout) bindings[4];
        this.matchLayout.setTag(null);
        this.spuLayout = (android.widget.RelativeLayout) bindings[5];
        this.spuLayout.setTag(null);
        this.categoryLayout = (android.widget.LinearLayout) bindings[6];
        this.categoryLayout.setTag(null);
        this.tvPublish.setTag(null);
        // setRootTag ties the root view back to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field is assigned rather than OR-ed. 0x20 overlaps every mask tested in
                // executeBindings (0x21, 0x23, 0x25, 0x29, 0x31), so the next pass recomputes
                // every listener and every visibility.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings resets the field to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the variable id for vm. Any other id is left unapplied and reported with false.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel Vm) {
        // Registering slot 0 moves change tracking to the new model, or drops it when Vm is null,
        // so later model notifications reach onFieldChange case 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Marks the model bit. Masks 0x21, 0x23, 0x25, 0x29 and 0x31 each include 0x1, so the
            // next pass rebuilds the listeners and re-reads all four observables.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Each case routes to a
        // handler that sets that slot's dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel) object, fieldId);
            case 1 :
                return onChangeCategory((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMatch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSpu((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTopic((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel Vm, int fieldId) {
        // Only a whole-object notification (field id 0) marks the model dirty. Any other field id
        // returns false and leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCategory(androidx.databinding.ObservableBoolean Category, int fieldId) {
        // ObservableBoolean.set notifies with field id 0. So flipping vm.category sets bit 0x2,
        // and only the category row is redrawn on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMatch(androidx.databinding.ObservableBoolean Match, int fieldId) {
        // Bit 0x4 is tested only through mask 0x25, so a match change re-reads vm.match and
        // updates only the match row's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSpu(androidx.databinding.ObservableBoolean Spu, int fieldId) {
        // Bit 0x8 feeds mask 0x29 alone, so only the spu row is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTopic(androidx.databinding.ObservableBoolean Topic, int fieldId) {
        // Bit 0x10 feeds mask 0x31 alone, so only the topic row is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The pending bits are taken and cleared under the lock. Notifications that arrive during
        // this pass then set fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener vmMatchLablesAndroidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmTopic = null;
        androidx.databinding.ObservableBoolean vmSpu = null;
        int vmTopicViewVISIBLEViewGONE = 0;
        boolean vmTopicGet = false;
        androidx.databinding.ObservableBoolean vmCategory = null;
        boolean vmCategoryGet = false;
        android.view.View.OnClickListener vmOnBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmSpuLablesAndroidViewViewOnClickListener = null;
        int vmMatchViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener vmTopicLablesAndroidViewViewOnClickListener = null;
        int vmSpuViewVISIBLEViewGONE = 0;
        boolean vmSpuGet = false;
        android.view.View.OnClickListener vmPublishAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean vmMatch = null;
        boolean vmMatchGet = false;
        int vmCategoryViewVISIBLEViewGONE = 0;

        // 0x3f covers bits 0x1 to 0x20. When none of them is set, nothing is read from the model.
        if ((dirtyFlags & 0x3fL) != 0) {

            // The listeners depend only on the model itself, so they are rebuilt only for a model
            // change or a full invalidation. setValue returns null for a null model, which leaves
            // the views with no click listener.
            if ((dirtyFlags & 0x21L) != 0) {

                if (vm != null) {
                    // read vm::onBack
                    vmOnBackAndroidViewViewOnClickListener = ((backListener == null) ? (backListener = new OnClickListenerImpl4()) : backListener).setValue(vm);
                    // read vm::topicLables
                    vmTopicLablesAndroidViewViewOnClickListener = ((topicListener == null) ? (topicListener = new OnClickListenerImpl()) : topicListener).setValue(vm);
                    // read vm::matchLables
                    vmMatchLablesAndroidViewViewOnClickListener = ((matchListener == null) ? (matchListener = new OnClickListenerImpl1()) : matchListener).setValue(vm);
                    // read vm::spuLables
                    vmSpuLablesAndroidViewViewOnClickListener = ((spuListener == null) ? (spuListener = new OnClickListenerImpl2()) : spuListener).setValue(vm);
                    // read vm::publish
                    vmPublishAndroidViewViewOnClickListener = ((publishListener == null) ? (publishListener = new OnClickListenerImpl3()) : publishListener).setValue(vm);
                }
            }

            // Worked case: after onChangeCategory the flags are 0x2. 0x2 & 0x21 is 0, so the
            // listeners are skipped. 0x2 & 0x23 is non-zero, so vm.category is re-read here, and
            // at the end only categoryLayout's visibility is set.
            if ((dirtyFlags & 0x23L) != 0) {


                    if (vm != null) {
                        // read vm.category
                        vmCategory = vm.category;
                    }
                    // Re-registering slot 1 follows whatever category object the model holds now.
                    // With a null model vmCategory stays null, the read below is skipped,
                    // vmCategoryGet stays false and the row becomes GONE.
                    updateRegistration(1, vmCategory);


                    if (vmCategory != null) {
                        // read vm.category.get()
                        vmCategoryGet = vmCategory.get();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(vmCategoryGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read vm.category.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    vmCategoryViewVISIBLEViewGONE = ((vmCategoryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for match in slot 2: a null model or a null field leaves vmMatchGet
            // false, so matchLayout is hidden.
            if ((dirtyFlags & 0x25L) != 0) {


                    if (vm != null) {
                        // read vm.match
                        vmMatch = vm.match;
                    }
                    updateRegistration(2, vmMatch);


                    if (vmMatch != null) {
                        // read vm.match.get()
                        vmMatchGet = vmMatch.get();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(vmMatchGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read vm.match.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    vmMatchViewVISIBLEViewGONE = ((vmMatchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for spu in slot 3: a null model or a null field leaves vmSpuGet false, so
            // spuLayout is hidden.
            if ((dirtyFlags & 0x29L) != 0) {


                    if (vm != null) {
                        // read vm.spu
                        vmSpu = vm.spu;
                    }
                    updateRegistration(3, vmSpu);


                    if (vmSpu != null) {
                        // read vm.spu.get()
                        vmSpuGet = vmSpu.get();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(vmSpuGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read vm.spu.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    vmSpuViewVISIBLEViewGONE = ((vmSpuGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for topic in slot 4: a null model or a null field leaves vmTopicGet
            // false, so topicLayout is hidden.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (vm != null) {
                        // read vm.topic
                        vmTopic = vm.topic;
                    }
                    updateRegistration(4, vmTopic);


                    if (vmTopic != null) {
                        // read vm.topic.get()
                        vmTopicGet = vmTopic.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(vmTopicGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read vm.topic.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    vmTopicViewVISIBLEViewGONE = ((vmTopicGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each group of views is written only when its bits were set, so an untouched view keeps
        // its last listener and visibility.
        if ((dirtyFlags & 0x21L) != 0) {

            this.btnBack.setOnClickListener(vmOnBackAndroidViewViewOnClickListener);
            this.topicLayout.setOnClickListener(vmTopicLablesAndroidViewViewOnClickListener);
            this.matchLayout.setOnClickListener(vmMatchLablesAndroidViewViewOnClickListener);
            this.spuLayout.setOnClickListener(vmSpuLablesAndroidViewViewOnClickListener);
            this.tvPublish.setOnClickListener(vmPublishAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.topicLayout.setVisibility(vmTopicViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.matchLayout.setVisibility(vmMatchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.spuLayout.setVisibility(vmSpuViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.categoryLayout.setVisibility(vmCategoryViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that the click is forwarded to; executeBindings reuses one instance per
         * binding across passes.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel value) {
            this.value = value;
            // Returning null for a null model makes executeBindings pass null to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's topicLables. The four classes below differ
            // only in the model method they call: matchLables, spuLables, publish and onBack.
            this.value.topicLables(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.matchLables(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.spuLables(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.publish(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel value;
        public OnClickListenerImpl4 setValue(com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0); 
        }
    }
}
