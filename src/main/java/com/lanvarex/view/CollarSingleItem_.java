/*
 * Subclass that inflates the item_collar_single layout into the row, fills the view fields of
 * CollarSingleItem by id, and routes clicks to its btn_save and rel_item_collar_single methods.
 * build creates the row and triggers inflation. Inflation then notifies this instance, and its
 * onViewChanged does the binding.
 */
package com.lanvarex.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CollarSingleItem_ extends CollarSingleItem implements
		HasViews, OnViewChangedListener {

	/**
	 * Stops the layout from being inflated a second time if onFinishInflate is called again.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public CollarSingleItem_(Context context) {
		super(context);
		init_();
	}

	public static CollarSingleItem build(Context context) {
		CollarSingleItem_ instance = new CollarSingleItem_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.item_collar_single, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Temporarily makes this instance's notifier the current one so that registration attaches
		// this listener to it. It then restores the previous notifier, leaving other views
		// unaffected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		btn_save = (Button) hasViews.findViewById(R.id.btn_save);
		tv_event_name = (TextView) hasViews.findViewById(R.id.tv_event_name);
		tv_name = (TextView) hasViews.findViewById(R.id.tv_name);
		tv_sex = (TextView) hasViews.findViewById(R.id.tv_sex);
		tv_num = (TextView) hasViews.findViewById(R.id.tv_num);
		tv_event_type = (TextView) hasViews.findViewById(R.id.tv_event_type);

		// Each click listener is attached only if the layout contains that id, so a missing view
		// is skipped instead of causing a failure.
		if (btn_save != null) {
			btn_save.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					btn_save(view);
				}
			});
		}
		View view_rel_item_collar_single = hasViews
				.findViewById(R.id.rel_item_collar_single);
		if (view_rel_item_collar_single != null) {
			view_rel_item_collar_single.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					rel_item_collar_single(view);
				}
			});
		}
	}

}
