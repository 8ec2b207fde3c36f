/*
 * A form row that shows one chosen option with a fee line, and lets the user pick another option
 * from a full-width wheel dialog. The caller supplies the options via setmDatas and an
 * option-to-prices map via setPrices, then calls setContent to pick the shown option and build the
 * wheel adapter. Tapping the row does nothing until that adapter exists. setCountry picks which
 * price of the shown option to display, and onConfirm stores a new choice, refreshes the fee and
 * posts the choice to the handler.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.widget.scroll.ListUtils;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyDropDownTextView extends ApplyNormalContentView {

	private Activity activity;

	@Bind(R.id.rel_content)
	RelativeLayout mRelContent;

	@Bind(R.id.tv_content)
	TextView mTvContent;
	@Bind(R.id.tv_price)
	TextView mTvPrice;
	@Bind(R.id.v_underline_up)
	View mVUnderlineUp;
	@Bind(R.id.v_underline_down)
	View mVUnderlineDown;

	@Bind(R.id.include_text)
	RelativeLayout mIncludeText;

	private Handler handler;

	private List<String> dataList = new ArrayList<>();
	private Map<String, List<String>> prices = new HashMap<>();
	/**
	 * Remembered by setCountry so later fee refreshes in setContent and onConfirm reuse the last
	 * non-empty country.
	 */
	private String country = "中国";
	private ArrayWheelAdapter wheelAdapter;

	/**
	 * The handler may be null; onConfirm then skips posting the selection.
	 */
	public ApplyDropDownTextView(Activity context, Handler handler) {
		super(context);
		this.handler = handler;
		initView(context);
	}

	private void initView(Activity context) {
		this.activity = context;
		View rootView = View.inflate(this.activity, R.layout.view_apply_drop_down_text,
				this);
		ButterKnife.bind(this, rootView);
		setListeners();
	}

	private void onContentClicked(View v) {
		showWheelDialog();
	}

	private void setListeners() {
		mRelContent.setOnClickListener(v -> onContentClicked(v));
	}

	/**
	 * With an empty list, only the fee line is refreshed and the adapter is left as it was.
	 */
	private void resetDefault() {
		if (dataList != null && dataList.size() > 0) {
			mTvContent.setText(dataList.get(0));
			wheelAdapter = new ArrayWheelAdapter(dataList);
		}
		setCountry(country);
	}

	/**
	 * An empty list or empty str resets to the first option. Otherwise str is shown even when it
	 * is not in dataList, and the fee is refreshed only when prices are known.
	 */
	public void setContent(String str) {
		if (ListUtils.isEmpty(dataList) || TextUtils.isEmpty(str))
			resetDefault();
		else {
			if (dataList.size() > 0) {
				mTvContent.setText(str);
				if (prices!=null && prices.size()>0)
				setCountry(country);
			}
			wheelAdapter = new ArrayWheelAdapter(dataList);
		}
	}

	/**
	 * Looks up prices by the currently shown text, so that text must be set first. With two
	 * prices, index 0 is used when str contains "中国" or "中华台北", else index 1; e.g. {"A":
	 * ["200","300"]} with country "USA" and shown text "A" gives 300. A single price is used for
	 * any country, and every other case shows "--" as the amount. An empty str leaves country
	 * unchanged.
	 */
	public void setCountry(String str) {
		if (!TextUtils.isEmpty(str)) {
			country = str;
			if (prices != null && prices.size() > 0) {
				List<String> price = prices.get(mTvContent.getText().toString());
				if (price !=null && price.size()==2){
					if (str.contains("中国") || str.contains("中华台北"))
						mTvPrice.setText("本次比赛报名费用 " + price.get(0) + "元");
					else
						mTvPrice.setText("本次比赛报名费用 " + price.get(1) + "元");
				}else if (price!=null && price.size()==1){
					mTvPrice.setText("本次比赛报名费用 " + price.get(0) + "元");
				}else
					mTvPrice.setText("本次比赛报名费用--元");
			} else
				mTvPrice.setText("本次比赛报名费用--元");
		} else
			mTvPrice.setText("本次比赛报名费用--元");
	}

	/**
	 * Stored by reference; call before setContent so its fee refresh has data.
	 */
	public void setPrices(Map<String, List<String>> map) {
		this.prices = map;
	}

	/**
	 * Stored by reference; the adapter is rebuilt only when setContent or resetDefault runs.
	 */
	public void setmDatas(List<String> mainList) {
		this.dataList = mainList;
	}

	/**
	 * Uses INVISIBLE rather than GONE, so the hidden row keeps its space in the layout.
	 */
	public void setContentVisible(boolean bool) {
		if (bool) {
			mIncludeText.setVisibility(View.VISIBLE);
			mVUnderlineUp.setVisibility(View.VISIBLE);
			mVUnderlineDown.setVisibility(View.VISIBLE);
		} else {
			mIncludeText.setVisibility(View.INVISIBLE);
			mVUnderlineUp.setVisibility(View.INVISIBLE);
			mVUnderlineDown.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Inflates a new dialog on each tap and preselects the row equal to the shown text. If no row
	 * matches, setCurrentItem is not called. The dialog is shown only while the activity is not
	 * finishing, and its window is then widened to the display width.
	 */
	void showWheelDialog() {
		if (ListUtils.isEmpty(dataList) || wheelAdapter == null)
			return;
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_select_normal, null);

		WheelView wheelView = (WheelView) ButterKnife.findById(view,
				R.id.wheel_view);
		TextView tvCertain = (TextView) ButterKnife.findById(view,
				R.id.tv_certain);
		TextView tvCancel = (TextView) ButterKnife
				.findById(view, R.id.tv_cancel);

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
	 * Shows the wheel's current string and refreshes the fee under the remembered country. It then
	 * posts code 65540 with a Bundle holding the inherited fieldName under "alias" and the choice
	 * under "content".
	 */
	final void onConfirm(WheelView wheelView, Dialog dialog, View v) {
		mTvContent.setText("" + wheelView.getCurrentItemString());

		if (prices != null && prices.size() > 0) {
			setCountry(country);
		}

		if (handler != null) {
			Message m = new Message();
			m.what = 65540;
			Bundle bundle = new Bundle();
			bundle.putString("alias", fieldName);
			bundle.putString("content", wheelView.getCurrentItemString());
			m.obj = bundle;
			handler.sendMessage(m);
		}
		dialog.dismiss();
	}

	static void dismissDialog(Dialog dialog, View v) {
		dialog.dismiss();
	}

	/**
	 * May return a value passed to setContent that is not one of the options.
	 */
	@Override
	public String getContent() {
		return mTvContent.getText().toString();
	}
}
