/*
 * On/off switch row. setStatus shows the open or closed icon and stores "1" or "0" as the row's
 * content. The icon's click listener is given this row, and the alias is stored for later reads.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

public class ApplySwitchView extends ApplyNormalContentView {


	Handler handler;
	private ImageView switchIcon;

	/**
	 * Null until setStatus is first called, so getContent returns null before then.
	 */
	String status;
	String alias;
	
	public ApplySwitchView(Context context, Handler handler) {
		super(context);
		init(context);
		this.handler = handler;
	}

	private void init(Context context) {
		View.inflate(context,R.layout.view_apply_switch,this);
		findViews();
		bindListeners();
	}

	private void findViews() {
		mIvNeed = (ImageView) findViewById(R.id.iv_need);
		mTvTitle = (TextView) findViewById(R.id.tv_title);
		switchIcon = (ImageView) findViewById(R.id.iv_switch);
	}

	private void bindListeners() {
		switchIcon.setOnClickListener(new SwitchClickListener(this));
	}

	/**
	 * 设置开关状态
	 *
	 * @param value
	 *            1代表开 0 关
	 */
	public void setStatus(String value) {
		// Any value other than exactly "1", including null, counts as off.
		if ("1".equals(value)) {
			switchIcon.setImageResource(R.drawable.img_switch_open);
			status = "1";
		} else {
			switchIcon.setImageResource(R.drawable.img_switch_close);
			status = "0";
		}
	}

	/**
	 * 是否为必填项
	 */
	@Override
	public void setIsRequire(boolean require) {
		// Unlike the base method, this leaves the required field untouched, so it keeps its
		// default false.
		if (require) {
			mIvNeed.setVisibility(View.VISIBLE);
		} else {
			mIvNeed.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 标题
	 */
	@Override
	public void setTitle(String title) {
		// Skips the base class's empty check and never stores the title, so getTitle stays null.
		mTvTitle.setText(title);
	}

	/**
	 * 唯一标示
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}

	@Override
	public String getContent() {
		return status;
	}

}
