/*
 * A multi-line text input row that fills the inherited title and required-mark views and adds an
 * EditText. getContent returns the typed text with the ends trimmed.
 */
package com.lanvarex.wedget.personalInformation;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

public class ApplyTextAreaView extends ApplyNormalContentView {

	private Context context;

	private EditText et;
	
	private LinearLayout parent;

	public ApplyTextAreaView(Context context) {
		super(context);
		init(context);
	}

	public String getContent(){
		// Trimming drops leading and trailing whitespace, so "  abc " gives "abc" and a blank box
		// gives an empty string.
		return et.getText().toString().trim();
	}

	private void init(Context context) {
		this.context = context;

		inflate(context, R.layout.view_apply_textarea, this);

		findView();
		setListener();
	}

	private void findView() {
		iv_need = (ImageView) findViewById(R.id.iv_need);
		tv_title = (TextView) findViewById(R.id.tv_title);
		et = (EditText) findViewById(R.id.et);
		parent = (LinearLayout) findViewById(R.id.parent);
		
		// Lets the text scroll inside the box when it has more lines than fit.
		et.setMovementMethod(ScrollingMovementMethod.getInstance());
		
	}
	public void setLeftPadding(int padding){
		parent.setPadding(padding, 0, 0, 0);
	}
	
	private void setListener() {

	}


}
