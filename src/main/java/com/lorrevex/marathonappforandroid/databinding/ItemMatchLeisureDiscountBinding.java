/*
 * Declares the typed views of the item_match_leisure_discount layout and one bindable variable,
 * mVm, a MatchCenterItemLeisureDiscountViewModel. The concrete subclass implements setVm, which
 * stores the model and schedules a rebind. getVm returns whatever was last stored, or null before
 * any set. Instances come from the inflate overloads, which inflate
 * R.layout.item_match_leisure_discount, or from bind on a view already inflated from it. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemLeisureDiscountViewModel;

/**
 * Binding for item_match_leisure_discount: a leisure card with its texts bound to the view model.
 */
public abstract class ItemMatchLeisureDiscountBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvContentTitle;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    /**
     * Set by the subclass's setVm and read by getVm and by the subclass's binding pass. In that
     * pass a null model clears the three texts and leaves vLine visible.
     */
    @Bindable
    public MatchCenterItemLeisureDiscountViewModel mVm;

    /**
     * The subclass passes 5 as _localFieldCount: one slot for the model and four for its
     * observable fields.
     */
    public ItemMatchLeisureDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, RelativeLayout rlContent, TextView tvContentTitle, TextView tvSubTitle, TextView tvTitle, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.rlContent = rlContent;
        this.tvContentTitle = tvContentTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    /**
     * Implementations must also register the model for change tracking and request a rebind.
     * Assigning mVm alone would leave the views showing the old values until some other rebind.
     */
    public abstract void setVm(@Nullable MatchCenterItemLeisureDiscountViewModel vm);

    @Nullable
    public MatchCenterItemLeisureDiscountViewModel getVm() {
        // Returns the field as stored, with no locking and no copy.
        return mVm;
    }

    @NonNull
    public static ItemMatchLeisureDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchLeisureDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMatchLeisureDiscountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_leisure_discount, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMatchLeisureDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchLeisureDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root comes back detached and carries no parent layout
        // params.
        return (ItemMatchLeisureDiscountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_leisure_discount, null, false, component);
    }

    public static ItemMatchLeisureDiscountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMatchLeisureDiscountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_match_leisure_discount.
        return (ItemMatchLeisureDiscountBinding)ViewDataBinding.bind(component, view, R.layout.item_match_leisure_discount);
    }
}
