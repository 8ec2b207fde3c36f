/*
 * Gives typed access to the title TextView, tvTitle, of the item_match_has_more_text layout.
 * Instances come from the inflate overloads, which inflate R.layout.item_match_has_more_text, or
 * from bind on a view already inflated from it. Overloads that lack a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it. No
 * bindable variable is declared, so the binding holds only the view reference.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

/**
 * Binding for item_match_has_more_text: a title line that leads to more.
 */
public abstract class ItemMatchHasMoreTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

    /**
     * tvTitle comes from the subclass's view lookup. _localFieldCount is that subclass's number of
     * observed slots, passed on to ViewDataBinding.
     */
    public ItemMatchHasMoreTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemMatchHasMoreTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchHasMoreTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMatchHasMoreTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_has_more_text, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMatchHasMoreTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchHasMoreTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root is returned unattached, so the caller must add it
        // to a parent.
        return (ItemMatchHasMoreTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_has_more_text, null, false, component);
    }

    public static ItemMatchHasMoreTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMatchHasMoreTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class for this view. The cast relies on
        // the view coming from item_match_has_more_text.
        return (ItemMatchHasMoreTextBinding)ViewDataBinding.bind(component, view, R.layout.item_match_has_more_text);
    }
}
