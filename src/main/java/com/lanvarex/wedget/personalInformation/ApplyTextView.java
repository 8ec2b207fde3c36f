/*
 * A form row that inflates view_apply_text into itself and binds iv_need and tv_title, fields
 * inherited from ApplyNormalContentView, plus its own content text. setContent and getContent
 * write and read that content text.
 */
package com.lanvarex.wedget.personalInformation;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

/**
 * 报名表中只显示文字的一行
 */
public class ApplyTextView extends ApplyNormalContentView {
	private TextView tv_content;

	public ApplyTextView(Context context) {
		super(context);
		inflate(context, R.layout.view_apply_text, this);
		iv_need = (ImageView) findViewById(R.id.iv_need);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_content = (TextView) findViewById(R.id.tv_content);
	}

	public void setContent(String content) {
		tv_content.setText(content);
	}

	@Override
	public String getContent() {
		return tv_content.getText().toString();
	}
}
