/*
 * A form row with a single text field whose trimmed text is the row's content. The constructor
 * inflates the layout, looks up the title, required mark, field and padding container, and
 * attaches focus and selection callbacks built from this view. setTextCheckable adds a watcher
 * that posts the content to the handler once the field reaches a set length.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

public class ApplyInputView extends ApplyNormalContentView {

	private EditText editText;
	private LinearLayout parent;
	private InputLengthWatcher watcher;
	/**
	 * Used by InputLengthWatcher without a null check, so a handler must be given before
	 * setTextCheckable(true).
	 */
	Handler handler;
	public EditText getEt_content() {
		return editText;
	}

	/**
	 * Null is shown as an empty field.
	 */
	public void setEt_content(String str) {
		editText.setText(TextUtils.isEmpty(str) ? "" : str);
	}

	/**
	 * Each true call replaces any earlier watcher, so at most one stays attached; false removes it.
	 */
	public void setTextCheckable(boolean checkable) {
		if (checkable) {
			if (watcher != null){
				editText.removeTextChangedListener(watcher);
			}
			watcher = new InputLengthWatcher();
			editText.addTextChangedListener(watcher);
		} else {
			if (watcher != null){
				editText.removeTextChangedListener(watcher);
			}
		}
	}

	public ApplyInputView(Context context, Handler handler) {
		super(context);
		this.handler = handler;
		init(context);
	}

	/**
	 * Leading and trailing whitespace is trimmed, so a field holding only spaces yields an empty
	 * string.
	 */
	@Override
	public String getContent() {
		return editText.getText().toString().trim();
	}

	private void init(Context context) {
		View.inflate(context, R.layout.view_apply_input, this);
		bindViews();
		setListeners();
	}

	public void requestInputFocus() {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
	}

	/**
	 * Also fills the inherited mIvNeed and mTvTitle fields from this row's layout.
	 */
	private void bindViews() {
		mIvNeed = (ImageView) findViewById(R.id.iv_need);
		mTvTitle = (TextView) findViewById(R.id.tv_title);
		editText = (EditText) findViewById(R.id.et_content);
		parent = (LinearLayout) findViewById(R.id.parent);
	}

	public void setEtHint(String hint) {
		editText.setHint(hint);
	}

	/**
	 * Replaces all four paddings, zeroing top, right and bottom.
	 */
	public void setLeftPadding(int padding) {
		parent.setPadding(padding, 0, 0, 0);
	}

	/**
	 * TYPE_CLASS_NUMBER without variation flags offers plain digits, with no sign or decimal
	 * point.
	 */
	public void setEditTextNum(boolean numeric) {
		if (numeric) {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else {
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
		}
	}

	private void setListeners() {
		editText.setOnFocusChangeListener(new FocusChangeListenerFactory(this));
		editText.setCustomSelectionActionModeCallback(new SelectionCallbackFactory(this));
		// IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening a full-screen edit box in
		// landscape.
		editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
	}

	class InputLengthWatcher implements TextWatcher{

		//输入长度达到该值时通知 handler
		private final int maxLength = 18;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		/**
		 * Runs on every edit at or past the limit, so each further change posts another 65538
		 * message; e.g. typing the 18th and then the 19th character sends two. The content sent is
		 * trimmed, so it can be shorter than s.
		 */
		@Override
		public void afterTextChanged(Editable s) {
			if (s.length() >= maxLength){
				Message m = new Message();
				m.what = 65538;
				Bundle bundle = new Bundle();
				bundle.putString("alias", fieldName);
				bundle.putString("content", getContent());
				m.obj = bundle;
				handler.sendMessage(m);
			}
		}
	}
}
