/*
 * A form row showing a value in tv_pick. setContent writes the value without any check, and
 * getContent returns it trimmed. setLeftPadding replaces all padding with a left inset only,
 * setting top, right and bottom to 0.
 */
package com.lanvarex.wedget.personalInformation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

public class ApplyPickView extends ApplyNormalContentView{
	private TextView tv_pick;
	private LinearLayout parent;
	private Context context;
	
	
	public ApplyPickView (Context context) {
		super(context);
		init(context);
	}

	@Override
	public String getContent() {
		return tv_pick.getText().toString().trim();
	}

	private void init(Context context) {
		this.context = context;
		View.inflate(context, R.layout.view_apply_pick, this);
		findView();
		setListener();
	}

	private void findView() {
		iv_need = (ImageView) findViewById(R.id.iv_need);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_pick = (TextView) findViewById(R.id.tv_pick);
		parent = (LinearLayout) findViewById(R.id.parent);
	}
	
	/**
	 * 设置左边的边距
	 * @param left
	 */
	public void setLeftPadding(int left){
		parent.setPadding(left, 0, 0, 0);
	}

	private void setListener() {
		
		
	}
	
	public void setContent(String content){
		tv_pick.setText(content);
	}
}
