/*
 * Abstract binding for item_center_activity_more, holding a RelativeLayout root, a title TextView
 * and a bottom-line view, with no bindable variables. The inflate overloads route to
 * inflateInternal with this layout's id, using DataBindingUtil's default component when none is
 * passed, and the bind overloads wrap an existing view of that layout.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public abstract class ItemCenterActivityMoreBinding extends ViewDataBinding {
	/**
	 * rlRoot is the layout root itself; ItemCenterActivityMoreBindingImpl passes mapped slot 0,
	 * the same view as the binding's root.
	 */
	@NonNull
	public final RelativeLayout rlRoot;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final View vBottomLine;

	public ItemCenterActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
			, RelativeLayout rlRoot
			, TextView tvTitle
			, View vBottomLine
			) {
		// The views are kept as passed after the superclass registers the root.
		super(_bindingComponent, _root, _localFieldCount);
		this.rlRoot = rlRoot;
		this.tvTitle = tvTitle;
		this.vBottomLine = vBottomLine;
	}

	@NonNull
	public static ItemCenterActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
	) {
		// Delegates to the four-argument form with the default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemCenterActivityMoreBinding inflate(@NonNull LayoutInflater inflater
	) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ItemCenterActivityMoreBinding  inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		return ViewDataBinding.<ItemCenterActivityMoreBinding>inflateInternal(inflater, R.layout.item_center_activity_more, root, attachToRoot, component);
	}
	@Deprecated
	@NonNull
	public static ItemCenterActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Null parent and attachToRoot false: the returned root is detached and the caller adds
		// it.
		return ViewDataBinding.<ItemCenterActivityMoreBinding>inflateInternal(inflater, R.layout.item_center_activity_more,
				null, false, component);
	}
	public static ItemCenterActivityMoreBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ItemCenterActivityMoreBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The cast relies on the layout id choosing this binding type.
		return (ItemCenterActivityMoreBinding)bind(component, view, R.layout.item_center_activity_more);
	}
}
