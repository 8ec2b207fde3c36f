/*
 * A form row that inflates no layout and always reports an empty string as content.
 */
package com.lanvarex.wedget.personalInformation;

import android.content.Context;

public class ApplyLineLayoutView extends ApplyNormalContentView{

	public ApplyLineLayoutView(Context context) {
		super(context);
	}

	@Override
	public String getContent() {
		return "";
	}

}
