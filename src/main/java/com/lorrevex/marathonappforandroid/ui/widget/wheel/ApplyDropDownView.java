/*
 * A form row whose choices depend on an alias: a map from alias to option list decides which list
 * the wheel dialog offers. setallDatas loads the map and activates its first entry.
 * setAliasAndContent, setContentForAlias and setAssociateAliasValue switch the active list and the
 * shown text. Picking the "其他" entry reveals an edit field instead of notifying the handler, and
 * getContent then returns the typed text. setEnable, setFixedValue and setDefaultValue decide
 * whether tapping opens the dialog.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.widget.scroll.ListUtils;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ApplyDropDownView extends ApplyNormalContentView {
	private Activity activity;

	@Bind(R.id.rel_drop_down)
	RelativeLayout mRelDropDown;

	@Bind(R.id.tv_content)
	TextView mTvContent;

	@Bind(R.id.rl_drop_down_others)
	RelativeLayout mRLDropDownOthers;

	@Bind(R.id.drop_others_et_content)
	EditText dropOthersET;

	/**
	 * Maps each alias to its options; the wheel shows the list stored in dataList for the active
	 * alias.
	 */
	private Map<String, List<String>> prices = new HashMap<>();
	private List<String> dataList = new ArrayList<>();
	private String alias = "default";

	ArrayWheelAdapter wheelAdapter;
	private Handler handler;
	/**
	 * Checked only on tap, so a disabled row still accepts programmatic changes.
	 */
	private boolean enabled = true;
	private final String othersLabel = "其他";

	public ApplyDropDownView(Activity context, Handler handler) {
		super(context);
		this.handler = handler;
		initView(context);
	}

	private void initView(Activity context) {
		this.activity = context;
		View rootView = View.inflate(this.activity,
				R.layout.view_apply_drop_down, this);
		ButterKnife.bind(this, rootView);
		setListeners();
	}

	public void setEnable(boolean enabled) {
		this.enabled = enabled;
	}

	private void setListeners() {
		mRelDropDown.setOnClickListener(v -> onContentClicked(v));
	}

	private void onContentClicked(View v) {
		if (enabled)
			showWheelDialog();
	}

	/**
	 * The alias is stored even when prices is empty, though setContentForAlias then returns
	 * without changes.
	 */
	public void setAliasAndContent(String alias, String content) {
		this.alias = alias;
		setContentForAlias(alias, content);
	}

	/**
	 * Replaces the map by reference and activates its first entry in the map's iteration order.
	 */
	public void setallDatas(Map<String, List<String>> map) {
		prices = map;
		selectFirstEntry();
	}

	/** 默认选中第一个取值 */
	private void selectFirstEntry() {
		if (ListUtils.isEmpty(prices))
			return;
		// Takes only the first entry's key and list; for a HashMap that order is not insertion
		// order. The shown text is not changed here.
		Iterator<Map.Entry<String, List<String>>> iterator = prices.entrySet()
				.iterator();
		if (iterator.hasNext()) {
			Map.Entry<String, List<String>> entry = iterator.next();
			alias = entry.getKey();
			dataList = entry.getValue();
		}
		initAdapter();
	}

	/**
	 * An empty list keeps the previous adapter, but showWheelDialog still refuses to open because
	 * it checks the list first.
	 */
	private void initAdapter() {
		if (!ListUtils.isEmpty(dataList))
			wheelAdapter = new ArrayWheelAdapter(dataList);
	}

	/** 只保留一个取值 */
	public void setSingleData(String alias, String content){
		// Does nothing before a map is loaded. dataList is cleared in place rather than replaced,
		// so any map entry sharing that list object sees the change too. Afterwards the map holds
		// only alias mapped to [content], which selectFirstEntry then activates.
		if (ListUtils.isEmpty(prices))
			return;
		prices.clear();
		dataList.clear();
		dataList.add(content);
		prices.put(alias,dataList);
		mTvContent.setText(content);
		wheelAdapter = new ArrayWheelAdapter(dataList);
		selectFirstEntry();
	}

	/**
	 * An unknown alias or empty content falls back to the first map entry without changing the
	 * shown text. Otherwise the list under alias becomes active and content is shown even if it is
	 * not one of its options.
	 */
	public void setContentForAlias(String alias, String content) {
		if (ListUtils.isEmpty(prices))
			return;
		List<String> list = prices.get(alias);
		if (ListUtils.isEmpty(list) || TextUtils.isEmpty(content)) {
			selectFirstEntry();
		} else {
			dataList = list;
			mTvContent.setText(content);
			wheelAdapter = new ArrayWheelAdapter(dataList);
		}
	}

	/**
	 * Shows the first option under str and hides the other-value field. An unknown alias or empty
	 * list leaves the list, text and field as they were, although alias is still updated.
	 */
	public void setAssociateAliasValue(String str){
		alias = str;
		if (ListUtils.isEmpty(prices)){
			return;
		}
		List<String> dataStringList = prices.get(str);
		if (dataStringList != null && dataStringList.size() > 0) {
			dataList = dataStringList;
			wheelAdapter = new ArrayWheelAdapter(dataStringList);
			mTvContent.setText(dataList.get(0));
			mRLDropDownOthers.setVisibility(View.GONE);
		}
	}

	/**
	 * Same flow as the text variant: a new dialog per tap, the matching row preselected, shown
	 * only while the activity is not finishing, then widened to the display width.
	 */
	void showWheelDialog() {
		if (ListUtils.isEmpty(dataList) || wheelAdapter == null)
			return;
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_select_normal, null);

		WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
		TextView tvCertain = (TextView) view.findViewById(R.id.tv_certain);
		TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

		wheelView.setAdapter(wheelAdapter);

		for (int i = 0; i < dataList.size(); i++) {
			if (mTvContent.getText().toString().equals(dataList.get(i))) {
				wheelView.setCurrentItem(i);
				break;
			}
		}

		final Dialog dialog = new Dialog(activity, R.style.run_gpd_dialog);
		dialog.setContentView(view);
		if (!activity.isFinishing())
			dialog.show();

		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
		WMLP.width = display.getWidth();
		dialog.getWindow().setAttributes(WMLP);

		tvCertain.setOnClickListener(v -> onConfirm(wheelView, dialog, v));
		tvCancel.setOnClickListener(v -> dismissDialog(dialog, v));
	}

	/**
	 * A normal choice hides the edit field and posts code 65537 with the inherited fieldName under
	 * "alias" and the choice under "content". For "其他" no message is posted, so the typed value
	 * reaches callers only through getContent. Both branches close the dialog.
	 */
	final void onConfirm(WheelView wheelView, Dialog dialog, View v) {
		mTvContent.setText("" + wheelView.getCurrentItemString());
		if (!wheelView.getCurrentItemString().equals(othersLabel)) {
			mRLDropDownOthers.setVisibility(View.GONE);

			if (handler != null) {
				Message m = new Message();
				m.what = 65537;
				Bundle bundle = new Bundle();
				bundle.putString("alias", fieldName);
				bundle.putString("content", wheelView.getCurrentItemString());
				m.obj = bundle;
				handler.sendMessage(m);
			}

			dialog.dismiss();
		} else {
			// 选中“其他”时显示输入框并弹出软键盘
			mRLDropDownOthers.setVisibility(View.VISIBLE);
			dropOthersET.setFocusable(true);
			dropOthersET.setFocusableInTouchMode(true);
			dropOthersET.requestFocus();
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(dropOthersET, InputMethodManager.SHOW_FORCED);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

			dialog.dismiss();
		}
	}

	static private void dismissDialog(Dialog dialog, View v) {
		dialog.dismiss();
	}

	/**
	 * isShown is true only when the field and all its ancestors are visible. A row hidden as a
	 * whole therefore returns the wheel text even after "其他" was chosen.
	 */
	@Override
	public String getContent() {
		if (mRLDropDownOthers.isShown()) {
			return dropOthersET.getText().toString();
		} else {
			return mTvContent.getText().toString();
		}
	}

	/** Offers only content under alias, and the row cannot be changed. */
	public void setFixedValue(String alias, String content) {
		List<String> only = new ArrayList<>();
		only.add(content);
		// Adds to the existing map rather than replacing it, so other aliases stay. Because the
		// map is then non-empty, setAliasAndContent finds this one-item list.
		prices.put(alias, only);
		setAliasAndContent(alias, content);
		setEnable(false);
	}

	/** Shows content under alias as a first choice the user can change. */
	public void setDefaultValue(String alias, String content) {
		// Unlike setFixedValue, nothing is added to the map, so an alias absent from prices falls
		// back to the first entry.
		setAliasAndContent(alias, content);
		setEnable(true);
	}
}
