/*
 * A row widget that inflates view_apply_select into itself and shows a title, a content line and a
 * round selection icon. The caller supplies a field name at construction and may attach any string
 * through setArray and getArray. setSelectUI only swaps the icon image, so the caller tracks which
 * row is selected.
 */
package com.lanvarex.wedget.personalInformation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.utils.ScreenUtils;
import com.lorrevex.marathonappforandroid.R;

//整栏选择框
public class ApplySelectView extends LinearLayout{

	private Context context;
	
	private ImageView iv_select;
	private TextView tv_title;
	private TextView tv_content;
	
	private LinearLayout parent;
	
	private String fieldName;
	
	private String array;
	
	public String getArray() {
		return array;
	}

	public void setArray(String array) {
		this.array = array;
	}

	public ApplySelectView(Context context, String fieldName) {
		super(context);
		this.fieldName = fieldName;
		init(context);
	}

	public String getFieldName() {
		return fieldName;
	}

	private void init(Context context) {
		this.context = context;
		
		// Inflating with this as the root attaches the layout's views as children, so findView
		// must run after this or findViewById returns null.
		inflate(context, R.layout.view_apply_select, this);
		
		findView();
		setListener();
	}

	private void findView() {
		iv_select = (ImageView) findViewById(R.id.iv_select);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_content = (TextView) findViewById(R.id.tv_content);
		parent = (LinearLayout) findViewById(R.id.parent);
	}
	
	public void setLeftPadding(int padding){
		// Only the left padding comes from the caller. Top and bottom stay at 15dp and right at
		// 10dp, converted to pixels for the screen density.
		parent.setPadding(padding, ScreenUtils.dip2px(context, 15), ScreenUtils.dip2px(context, 10), ScreenUtils.dip2px(context, 15));
	}
	
	private void setListener() {
	}

	public void setTitle(String title){
		tv_title.setText(title);
	}
	
	public void setContent(String content){
		tv_content.setText(content);
	}
	
	public void setSelectUI(boolean isSelected){
		if(isSelected){
			iv_select.setImageResource(R.drawable.img_round_select);
		}else{
			iv_select.setImageResource(R.drawable.img_round_normal);
		}
		
	}

	/**
	 * Reads the text back from the TextView, so it returns whatever setTitle last set, or the
	 * layout's own text if setTitle was never called.
	 */
	public String getTitleStr() {
		return tv_title.getText().toString();
	}
	
	
	
}
