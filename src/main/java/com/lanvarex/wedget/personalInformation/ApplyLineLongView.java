/*
 * A LinearLayout whose only content is the view_apply_line_long layout, inflated into it on
 * construction.
 */
package com.lanvarex.wedget.personalInformation;

import android.content.Context;
import android.widget.LinearLayout;

import com.lorrevex.marathonappforandroid.R;

/**
 * 报名表各组之间的通栏分隔线
 */
public class ApplyLineLongView extends LinearLayout {

	public ApplyLineLongView(Context context) {
		super(context);
		inflate(context, R.layout.view_apply_line_long, this);
	}
}
