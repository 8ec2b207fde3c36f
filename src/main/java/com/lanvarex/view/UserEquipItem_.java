/*
 * Subclass that inflates the item layout into itself and assigns the parent's view fields by id.
 * build constructs the object, which registers it with its own notifier, and then calls
 * onFinishInflate. That call inflates the layout and fires the notifier, which in turn calls
 * onViewChanged to look up the six views.
 */
package com.lanvarex.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 个人装备列表
 * 
 */
public final class UserEquipItem_ extends UserEquipItem implements HasViews,
		OnViewChangedListener {

	/**
	 * Makes inflation and view binding happen at most once, even if onFinishInflate is called
	 * again.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public UserEquipItem_(Context context) {
		super(context);
		init_();
	}

	/**
	 * Use this instead of the constructor so the views are bound before setItemUI is called.
	 */
	public static UserEquipItem build(Context context) {
		UserEquipItem_ instance = new UserEquipItem_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.item_my_shoefalls, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Temporarily swaps in this instance's notifier so that the static registration attaches
		// this listener to it, then restores the previous notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// A view id that is missing from the layout leaves its field null.
		tv_kilo = ((TextView) hasViews.findViewById(R.id.tv_kilo));
		iv_shoe = ((ImageView) hasViews.findViewById(R.id.iv_shoe));
		tv_name = ((TextView) hasViews.findViewById(R.id.tv_name));
		iv_icon = ((ImageView) hasViews.findViewById(R.id.iv_icon));
		tv_retired_bg = ((TextView) hasViews.findViewById(R.id.tv_retired_bg));
		brand_name = ((TextView) hasViews.findViewById(R.id.brand_name));
	}

}
