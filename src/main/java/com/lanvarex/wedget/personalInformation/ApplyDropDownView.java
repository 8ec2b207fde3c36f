/*
 * A cascading form row whose list of options depends on another value. allDatas maps each
 * associated value to its list, and the active list lives in mDatas. setallDatas resets the row to
 * a default list. setAssociateAliasValue and setContent switch lists, and only a list change
 * rebuilds the wheel adapter that showSelector needs. A tap opens a wheel dialog, but only while
 * enable is true. Confirming writes the pick into tv_content and posts a Bundle with "alias" and
 * "content" to mHandler under code 65537.
 */
package com.lanvarex.wedget.personalInformation;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.scroll.ScrollableView;
import com.lanvarex.view.wheel.WheelView;
import com.lanvarex.view.wheel.adapter.ArrayWheelAdapter;
import com.lorrevex.marathonappforandroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ApplyDropDownView extends ApplyNormalContentView {
	private Handler mHandler;
	private RelativeLayout rel_drop_down;
	private TextView tv_content;
	ArrayWheelAdapter adapter;
	/**
	 * Keys are associated values; each value is the list of options offered for that key.
	 */
	private Map<String, List<String>> allDatas = new HashMap<String, List<String>>();
	private List<String> mDatas = new ArrayList<>();
	private String associateAliasValue = "default";
	private Activity context;
	private ImageView iv_arrow;
	/**
	 * When false, taps on the row are ignored; setters and getContent still work.
	 */
	private boolean enable = true;

	public ApplyDropDownView(Activity context, Handler mHandler) {
		super(context);
		this.mHandler = mHandler;
		init(context);
	}

	private void init(Activity context) {
		this.context = context;
		View.inflate(context, R.layout.view_apply_drop_down, this);
		findView();
		addListener();
	}

	private void findView() {
		rel_drop_down = (RelativeLayout) findViewById(R.id.rel_drop_down);
		iv_need = (ImageView) findViewById(R.id.iv_need);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_content = (TextView) findViewById(R.id.tv_content);
		iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
	}
	
	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	private void addListener() {
		rel_drop_down.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(enable)showSelector();
			}
		});
	}

	/**
	 * 设置关联值
	 * @param associateAliasValue
	 * @param content
	 */
	public void setAssociateAliasValue(String associateAliasValue, String content) {
		// Stores the value, then shows content from that value's list through setContent; an
		// unknown key or empty content resets the row to the default list instead.
		this.associateAliasValue = associateAliasValue;
		setContent(associateAliasValue, content);
	}

	/**
	 * 设置所有关联数据
	 * @param allDatas
	 */
	public void setallDatas(Map<String, List<String>> allDatas) {
		// Stores the map by reference and immediately shows its default list and first option.
		this.allDatas = allDatas;
		// select default
		showDefaultData();
	}

	/**
	 * 显示默认数据
	 */
	private void showDefaultData() {
		// Uses whichever entry the map's iterator returns first; for a HashMap that order is
		// unspecified, so the default is not the first one inserted. A null or empty map changes
		// nothing.
		if (allDatas != null && allDatas.size() > 0) {
			Iterator<Map.Entry<String, List<String>>> iterator = allDatas.entrySet().iterator();
			Map.Entry<String, List<String>> entry = null;
			if (iterator.hasNext()) {
				entry = iterator.next();
				this.associateAliasValue = entry.getKey();
				mDatas = entry.getValue();
			}
			showDefaultValue();

		}
	}

	/**
	 * 显示默认值
	 */
	private void showDefaultValue() {
		// Shows the first option and rebuilds the adapter; an empty list leaves both untouched.
		if (mDatas != null && mDatas.size() > 0) {
			tv_content.setText(mDatas.get(0));
			adapter = new ArrayWheelAdapter(mDatas);
		}
	}

	/**
	 * 根据选取的项目和关联值获取内容
	 * @param associateAliasValue
	 * @param content
	 */
	public void setContent(String associateAliasValue, String content) {
		// A found list with non-empty content becomes the active list. The content is shown only
		// if it is in that list; otherwise the previous text, possibly from another list, stays. A
		// missing key or empty content goes to showDefaultData. A null or empty map does nothing.
		if (allDatas != null && allDatas.size() > 0) {
			List<String> mDatas = allDatas.get(associateAliasValue);
			if (mDatas != null && mDatas.size() > 0 && !StringUtils.isEmpty(content)) {
				this.mDatas = mDatas;
				for (int i = 0; i < mDatas.size(); i++) {
					if (content.equals(mDatas.get(i))) {
						tv_content.setText(content);
						break;
					}
				}
				adapter = new ArrayWheelAdapter(mDatas);
			} else {
				// select default
				this.showDefaultData();
			}
		}
	}

	/**
	 *  初始化关联项值
	 * @param associateAliasValue
	 */
	public void setAssociateAliasValue(String associateAliasValue) {
		// The value is stored even when no list exists for it. Example: with {"A": ["x", "y"],
		// "B": ["z"]}, passing "B" shows "z", while passing "C" keeps the current list and text.
		this.associateAliasValue = associateAliasValue;
		if (allDatas != null && allDatas.size() > 0) {
			List<String> mDatas = allDatas.get(associateAliasValue);
			if (mDatas != null && mDatas.size() > 0) {
				this.mDatas = mDatas;
				adapter = new ArrayWheelAdapter(mDatas);
				tv_content.setText(mDatas.get(0));// select first
			}
		}
	}

	/**
	 * 展示下拉列表
	 */
	void showSelector() {
		// The picker opens only after a non-empty list and an adapter exist.
		if (mDatas == null || mDatas.size() == 0 || adapter == null) {
			return;
		}
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_normal, null);
		final WheelView wv = (WheelView) view.findViewById(R.id.wheel_view);
		final TextView tv_certain = (TextView) view.findViewById(R.id.tv_certain);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		wv.setAdapter(adapter);
		// Preselects the wheel row equal to the displayed text; if none matches, the wheel keeps
		// its starting selection.
		for (int i = 0; i < mDatas.size(); i++) {
			if (tv_content.getText().toString().equals(mDatas.get(i))) {
				wv.select(i);
				break;
			}
		}
		wv.setScrollListener(new ScrollableView.ScrollListener() {
			@Override
			public void onScrollEnd(View view) {
			}
		});

		final Dialog select = new Dialog(context, R.style.run_gpd_dialog);
		select.setContentView(view);
		
		// The dialog is shown only while the activity is not finishing, and its width is then set
		// to the display width.
		if (!context.isFinishing()) {
			select.show();
		} else {
			Log.e("dawn", "context is finishing");
		}
		WindowManager windowManager = context.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = select.getWindow().getAttributes();
		lp.width = (display.getWidth()); // 设置宽度
		select.getWindow().setAttributes(lp);
		
		tv_certain.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the fee row, confirming here only updates the text and posts code 65537;
				// no price is recomputed.
				tv_content.setText("" + (wv.getCurrentItemString()));
				if (mHandler != null) {
					Message msg = new Message();
					msg.what = 65537;
					Bundle bundle = new Bundle();
					bundle.putString("alias", fieldName);
					bundle.putString("content", wv.getCurrentItemString());
					msg.obj = bundle;
					mHandler.sendMessage(msg);
				}
				select.dismiss();
			}
		});

		tv_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				select.dismiss();
			}
		});

	}

	/**
	 * Returns the displayed option text.
	 */
	@Override
	public String getContent() {
		return tv_content.getText().toString();
	}

}
