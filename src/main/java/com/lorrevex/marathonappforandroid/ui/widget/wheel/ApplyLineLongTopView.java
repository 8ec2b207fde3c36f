/*
 * A separator row: a LinearLayout that inflates the long top line layout into itself and adds no
 * behaviour. All three constructors, whether used from code or XML, run the same init.
 * initChildren and initStyle run after inflation and are empty.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorrevex.marathonappforandroid.R;

public class ApplyLineLongTopView extends LinearLayout {
	private Context context;

	public ApplyLineLongTopView(Context context) {
		super(context);
		init(context);
	}

	public ApplyLineLongTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ApplyLineLongTopView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		// Passing this as the root attaches the inflated layout as a child of this view.
		View.inflate(context, R.layout.view_apply_line_top_long, this);
		initChildren();
		initStyle();
	}

	private void initChildren() {

	}

	private void initStyle() {

	}
}
