/*
 * A free-text form row built on an EditText. When the field loses focus, it posts the trimmed text
 * with its field name to mHandler under code 65538. Returning false from the selection callback's
 * onCreateActionMode stops the text-selection action mode from starting. IME_FLAG_NO_EXTRACT_UI
 * keeps the keyboard from opening its full-screen extract editor.
 */
package com.lanvarex.wedget.personalInformation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.utils.StringUtils;
import com.lorrevex.marathonappforandroid.R;

public class ApplyInputView extends ApplyNormalContentView {
	private EditText et_content;
	private LinearLayout parent;
	private Handler mHandler;
	
	public EditText getEt_content() {
		return et_content;
	}

	/**
	 * Null or empty input is turned into "", so the EditText is always given a string.
	 */
	public void setEt_content(String defaultValue) {
		et_content.setText(StringUtils.isEmpty(defaultValue)?"":defaultValue);
	}

	public ApplyInputView(Context context,Handler mHandler) {
		super(context);
		this.mHandler = mHandler;
		init(context);
	}

	@Override
	public String getContent() {
		// Trimmed, so "  12 " yields "12" and a field of spaces alone yields "".
		return et_content.getText().toString().trim();
	}

	private void init(Context context) {
		View.inflate(context, R.layout.view_apply_input, this);
		findView();
		setListener();
	}
	
	
	/**
	 * Both focus flags are set before requestFocus, which fails on a view that cannot take focus.
	 */
	public void setETFocus() {
		et_content.setFocusable(true);
		et_content.setFocusableInTouchMode(true);
		et_content.requestFocus();
	}

	private void findView() {
		iv_need = (ImageView) findViewById(R.id.iv_need);
		tv_title = (TextView) findViewById(R.id.tv_title);
		et_content = (EditText) findViewById(R.id.et_content);
		parent = (LinearLayout) findViewById(R.id.parent);
	}
	
	public void setEtHint(String hintStr) {
		et_content.setHint(hintStr);
	}

	/**
	 * 设置左边的边距
	 * @param left
	 */
	public void setLeftPadding(int left){
		// Replaces every padding side, so top, right and bottom become 0.
		parent.setPadding(left, 0, 0, 0);
	}
	
	/**
	 * 设置输入框为数字
	 * @param isRequire
	 */
	public void setEditTextNum(boolean isRequire){
		// Only true changes the input type; false leaves whatever type is already set.
		if(isRequire)et_content.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	private void setListener() {
		et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (mHandler != null) {
					// Fires only when focus is lost, sending the trimmed text at that moment;
					// fieldName is null unless setFieldName was called.
					if (!hasFocus) {
						Message msg = new Message();
						msg.what = 65538;
						Bundle bundle = new Bundle();
						bundle.putString("alias", fieldName);
						bundle.putString("content", getContent());
						msg.obj = bundle;
						mHandler.sendMessage(msg);
					}

				}
			}
		});

		et_content.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				return false;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {

			}

			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				// Returning false cancels the action mode.
				return false;
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				return false;
			}
		});

		et_content.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

	}

	public interface InputListener {
		public void loseFocus(String alias, String fieldValue);
	}

}
