/*
 * Centered popup that shows a fixed tip from its layout; its close icon dismisses it, and nothing
 * is configured or reported back.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.widget.ImageView;

import com.lorrevex.marathonappforandroid.R;

import com.lxj.xpopup.core.CenterPopupView;

public final class VdotTipPopView extends CenterPopupView {

	public VdotTipPopView(Context context) {
		super(context);
	}

	@Override
	public int getImplLayoutId() {
		return R.layout.layout_vdot_tip_pop;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		((ImageView) findViewById(R.id.iv_close)).setOnClickListener(view -> dismiss());
	}
}
