/*
 * The base class for form rows. It holds the title, the required marker, the required flag and
 * fieldName, which subclasses send as "alias" in their handler messages. Each subclass must assign
 * iv_need and tv_title while inflating, before setTitle, setIsRequire or the colour setters run.
 * It must also supply getContent.
 */
package com.lanvarex.wedget.personalInformation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

public abstract class ApplyNormalContentView extends LinearLayout{
	public ImageView iv_need;
	public TextView tv_title;
	public String fieldName;// 字段名称
	public String title;// 标题
	public boolean isRequired;// 是否必填

	public ApplyNormalContentView(Context context) {
		super(context);
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		// A null or empty title is ignored, keeping both the stored title and the shown text.
		if (!TextUtils.isEmpty(title)) {
			tv_title.setText(title);
			this.title = title;
		}
	}

	public abstract String getContent();

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getTitle() {
		return title;
	}

	public boolean isRequired() {
		return isRequired;
	}

	public void setIsRequire(boolean isRequire) {
		this.isRequired = isRequire;
		if (isRequire) {
			iv_need.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE hides the marker but keeps its space in the layout, unlike GONE.
			iv_need.setVisibility(View.INVISIBLE);
		}
	}

	public void setRedTextColor() {
		tv_title.setTextColor(getResources().getColor(R.color.content_text_red));
	}

	public void setNormalTextColor() {
		tv_title.setTextColor(getResources().getColor(R.color.content_text_grey));
	}
}
