/*
 * An on/off switch row that keeps its state as the string "1" or "0" and shows a matching switch
 * image. Each tap flips the state through setStatus. It then posts a message with what 65539 to
 * the Handler given at construction, carrying a Bundle with the row's alias under "alias" and the
 * new state under "content".
 */
package com.lanvarex.wedget.personalInformation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

public class ApplySwitchView extends ApplyNormalContentView{

	private LinearLayout parent;
	
	private ImageView iv_switch;
	
	private String alias;
	private String status;
	
	private Handler mHandler;
	
	public ApplySwitchView(Context context, Handler mHandler) {
		super(context);
		init(context);
		// Assigned after init, but only the click listener reads it, so it is in place before any
		// tap can happen.
		this.mHandler = mHandler;
	}
	
	private void init(Context context) {
		inflate(context, R.layout.view_apply_switch, this);
		
		findView();
		setListener();
	}
	
	private void findView() {
		iv_need = (ImageView) findViewById(R.id.iv_need);
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_switch = (ImageView) findViewById(R.id.iv_switch);
		parent = (LinearLayout) findViewById(R.id.parent);
	}
	
	public void setLeftPadding(int padding){
		parent.setPadding(padding, 0, 0, 0);
	}
	
	private void setListener() {
		iv_switch.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// status starts as null until setStatus is called, so the first tap treats the
				// switch as off and turns it on.
				if("1".equals(status)){
					setStatus("0");
				}else{
					setStatus("1");
				}
				Message msg = new Message();
				//开关点击消息
				msg.what = 65539;
				Bundle bundle = new Bundle();
				bundle.putString("alias", alias);
				// getContent returns the state after the flip, so a switch that was "1" sends "0".
				bundle.putString("content", getContent());
				msg.obj = bundle;
				mHandler.sendMessage(msg);
			}
		});
	}
	
	public void setStatus(String status){
		// Any value other than "1", including null or "true", is stored as "0".
		if("1".equals(status)){
			iv_switch.setImageResource(R.drawable.img_switch_open);
			this.status = "1";
		}else{
			iv_switch.setImageResource(R.drawable.img_switch_close);
			this.status = "0";
		}
	}

	
	
	@Override
	public void setIsRequire(boolean isRequire) {
		if(isRequire){
			iv_need.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the mark's space, so titles stay aligned whether or
			// not the row is required.
			iv_need.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void setTitle(String title) {
		tv_title.setText(title);
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	@Override
	public String getContent() {
		return status;
	}

}
