/*
 * A form row that shows one choice from a list of options and an entry fee for that choice. The
 * caller fills the options with setmDatas and the fees with setPrices. It must then call
 * setContent, which builds the wheel adapter; without the adapter, a tap on rel_content does
 * nothing. The picker dialog writes the chosen text into tv_content, recomputes the fee through
 * setCountry and posts a Bundle with "alias" and "content" to mHandler under message code 65540.
 * The fee is looked up by the displayed text, so the text and the prices map must use the same
 * keys.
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
import java.util.List;
import java.util.Map;

public class ApplyDropDownTextView extends ApplyNormalContentView {
	private Handler mHandler;
	private RelativeLayout rel_drop_down;
	private TextView tv_content;
	/**
	 * Stays null until setContent or showDefaultValue runs with a non-empty list, and showSelector
	 * returns early while it is null.
	 */
	ArrayWheelAdapter adapter;
	/**
	 * setmDatas stores the caller's list reference as is, and the adapter is built from that same
	 * list.
	 */
	private List<String> mDatas = new ArrayList<>();
	private Activity context;
	private ImageView iv_arrow;
	private View include_text, v_underline_up, v_underline_down;
	private TextView tv_price;
	private RelativeLayout rel_content;

	public ApplyDropDownTextView(Activity context, Handler mHandler) {
		super(context);
		this.mHandler = mHandler;
		init(context);
	}

	private void init(Activity context) {
		this.context = context;
		View.inflate(context, R.layout.view_apply_drop_down_text, this);
		findView();
		addListener();
	}

	private void findView() {
		rel_drop_down = (RelativeLayout) findViewById(R.id.rel_drop_down);
		iv_need = (ImageView) findViewById(R.id.iv_need);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_content = (TextView) findViewById(R.id.tv_content);
		iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
		include_text = findViewById(R.id.include_text);
		tv_price = (TextView) findViewById(R.id.tv_price);
		v_underline_up = findViewById(R.id.v_underline_up);
		v_underline_down = findViewById(R.id.v_underline_down);
		rel_content = (RelativeLayout) findViewById(R.id.rel_content);
	}

	private void addListener() {
		rel_content.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showSelector();
			}
		});

	}

	/**
	 * 显示默认值
	 */
	private void showDefaultValue() {
		// With an empty or null list, the displayed text is left as it was, but the fee label is
		// still refreshed using the current country.
		if (mDatas != null && mDatas.size() > 0) {
			tv_content.setText(mDatas.get(0));
			adapter = new ArrayWheelAdapter(mDatas);
		}
		setCountry(country);
	}

	/**
	 * 设置参加项目
	 * @param content
	 */
	public void setContent(String content) {
		// Content is shown only when it equals an option exactly; for options [A, B] and content
		// "C" the old text stays, yet the adapter is still rebuilt. Null or empty content, or an
		// empty list, falls back to the first option.
		if (mDatas != null && mDatas.size() > 0 && !StringUtils.isEmpty(content)) {
			for (int i = 0; i < mDatas.size(); i++) {
				if (content.equals(mDatas.get(i))) {
					tv_content.setText(content);
					// The fee is refreshed only when a match is found and prices exist, so an
					// unmatched content leaves the fee label unchanged.
					if (prices != null && prices.size() > 0) {
						setCountry(country);
					}
					break;
				}
			}
			adapter = new ArrayWheelAdapter(mDatas);
		} else {
			showDefaultValue();// select default
		}
	}

	/**
	 * Decides which of two prices is shown: a country containing this text picks index 0, any
	 * other picks index 1.
	 */
	private String country = "中国";

	public void setCountry(String country) {
		// An empty or null country keeps the stored country and shows the "--" placeholder. A
		// non-empty one is stored before prices are checked, so it applies to later refreshes too.
		if (!StringUtils.isEmpty(country)) {
			this.country = country;
			if (prices != null && prices.size() > 0) {
				// The key is the currently displayed option, so set the content before calling
				// this or the lookup misses.
				List<String> match_type_prices = prices
						.get(tv_content.getText().toString());
				// Example: prices {"Full": ["200", "300"]} with "Full" displayed gives 200 for a
				// country of "中国" and 300 for any other. A one-element list gives the same fee for
				// every country. A missing key or any other size shows "--".
				if (match_type_prices != null && match_type_prices.size() == 2) {
					if (country.contains("中国")) {
						tv_price.setText("本次比赛报名费用 "
								+ match_type_prices.get(0) + "元");
					} else {
						tv_price.setText("本次比赛报名费用 "
								+ match_type_prices.get(1) + "元");
					}
				} else if (match_type_prices != null
						&& match_type_prices.size() == 1) {
					tv_price.setText("本次比赛报名费用 " + match_type_prices.get(0)
							+ "元");
				} else {
					tv_price.setText("本次比赛报名费用--元");
				}
			} else {
				tv_price.setText("本次比赛报名费用--元");
			}
		} else {
			tv_price.setText("本次比赛报名费用--元");
		}
	}

	/**
	 * Maps option text to its fee strings; setPrices replaces the map by reference, and a null map
	 * is treated as having no prices.
	 */
	private Map<String, List<String>> prices = new HashMap<>();

	public void setPrices(Map<String, List<String>> prices) {
		this.prices = prices;
	}

	public void setmDatas(List<String> mDatas) {
		this.mDatas = mDatas;
	}

	/**
	 * 是否展示田径类型费用
	 */
	public void showPrices(boolean isShow) {
		// The fee row and both underlines are switched together; GONE also removes the space they
		// take up.
		if (isShow) {
			include_text.setVisibility(View.VISIBLE);
			v_underline_up.setVisibility(View.VISIBLE);
			v_underline_down.setVisibility(View.VISIBLE);
		} else {
			include_text.setVisibility(View.GONE);
			v_underline_up.setVisibility(View.GONE);
			v_underline_down.setVisibility(View.GONE);
		}
	}

	/**
	 * 展示下拉列表
	 */
	void showSelector() {
		// The picker opens only after a non-empty list and an adapter exist.
		if (mDatas == null || mDatas.size() == 0 || adapter == null)
			return;

		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_select_normal, null);
		final WheelView wv = (WheelView) view.findViewById(R.id.wheel_view);
		final TextView tv_certain = (TextView) view
				.findViewById(R.id.tv_certain);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		wv.setAdapter(adapter);
		// Preselects the wheel row equal to the displayed text; if none matches, the wheel keeps
		// its own starting selection.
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

		// The dialog is shown only while the activity is not finishing. Its window width is then
		// set to the full display width.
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
				// On confirm, the displayed text and the message both take the wheel's current
				// string. The fee is recomputed only when prices exist.
				tv_content.setText("" + (wv.getCurrentItemString()));
				if (prices != null && prices.size() > 0) {
					setCountry(country);
				}
				if (mHandler != null) {
					Message msg = new Message();
					// Code 65540 tells this row's messages apart from the codes 65537 and 65538
					// that the other form rows post.
					msg.what = 65540;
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
	 * Returns the last option displayed, either set by a setter or picked in the dialog.
	 */
	@Override
	public String getContent() {
		return tv_content.getText().toString();
	}
}
