/*
 * Shows a swipeable pager of medals, one page per medal with an image, name and text. The "from"
 * extra chooses how the "medal" extra string is read: 0 reads it as a raw JSON array, while 1 and
 * 2 read it as a Gson list of MedalModle. Each path builds viewList and the dot row. A page
 * listener maps the current page onto at most three dots (first, middle, last), and the "id" extra
 * selects the matching medal's page.
 */
package com.lanvarex.activity;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lanvarex.bean.MedalModle;
import com.lanvarex.utils.GsonUtil;
import com.lanvarex.utils.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_medal_show)
public class ActivityMedalShow extends BaseActivity {

	@ViewById
	ViewPager medal_viewpager;
	@ViewById
	LinearLayout medal_dots;
	@ViewById
	FrameLayout top_head_container;
	@ViewById
	TextView title_recent;
	@Extra("medal")
	String medal;
	@Extra("id")
	String id;
	/**
	 * Handled values are 0 for a JSON array source and 1 or 2 for a MedalModle list source.
	 */
	@Extra("from")
	int from;
	JSONArray jsonArray;
	List<View> viewList;
	/**
	 * Total page count set by initDots before the dots are capped at three; the page listener uses
	 * it to find the last page.
	 */
	int length;
	List<MedalModle> modles;
	ImageLoader imageLoader;
	DisplayImageOptions options;

	@AfterInject
	void init() {
		imageLoader = ImageLoader.getInstance();
		options = Options.getMedalOptions();
	}

	@AfterViews
	void initViews() {
		title_recent.setText("我的徽章");
		top_head_container.setVisibility(View.VISIBLE);
		switch (from) {
		case 0:
			try {
				// If parsing fails, jsonArray stays null and initPager builds an empty page list
				// with no dots.
				jsonArray = new JSONArray(medal);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			initPager();
			break;
		case 1:
			modles = GsonUtil.getGson().fromJson(medal, new TypeToken<List<MedalModle>>() {
			}.getType());
			initMedals();
			break;
		case 2:
			modles = GsonUtil.getGson().fromJson(medal, new TypeToken<List<MedalModle>>() {
			}.getType());
			initNoNetMedals();
			break;

		default:
			break;
		}
		medal_viewpager.setAdapter(new ViewPagerAdapter(viewList));
		medal_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Example with 5 medals and 3 dots: page 0 selects dot 0, pages 1 to 3 select dot
				// 1, and page 4 selects dot 2. With 2 medals, page 1 is the last page and selects
				// dot 1.
				if (position > 0 && position < length - 1) {
					setDots(1);
				} else if (position == length - 1) {
					setDots(medal_dots.getChildCount() - 1);
				} else if (position == 0) {
					setDots(0);
				}

			}

			private void setDots(int index) {
				for (int i = 0; i < medal_dots.getChildCount(); i++) {
					if (i == index) {
						medal_dots.getChildAt(i).setSelected(true);
					} else {
						medal_dots.getChildAt(i).setSelected(false);
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// Only the list sources set modles, so source 0 never preselects a page; if several medals
		// share the id, the last match wins.
		if (id != null && modles != null) {
			for (int i = 0; i < modles.size(); i++) {
				if (id.equals(modles.get(i).getId())) {
					medal_viewpager.setCurrentItem(i);
				}
			}
		}
	}

	@Click
	void top_head_container() {
		finish();
	}

	protected void initPager() {
		int count = 0;
		viewList = new ArrayList<View>();
		// Entries that fail to parse are skipped and not counted, so the dot count matches the
		// pages actually built.
		if (jsonArray != null && jsonArray.length() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					JSONObject object = new JSONObject(jsonArray.get(i).toString());
					String img = object.getString("img");
					String name = object.getString("name");
					String text = object.getString("text");
					viewList.add(initView(img, name, text));
					count++;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			initDots(count);
		}
	}

	/**
	 * Builds one page per model in list order; initNoNetMedals below does the same for source 2.
	 */
	protected void initMedals() {
		viewList = new ArrayList<View>();
		for (int i = 0; i < modles.size(); i++) {
			MedalModle m = modles.get(i);
			String img = m.getImg();
			String name = m.getName();
			String text = m.getText();
			viewList.add(initView(img, name, text));
		}
		initDots(modles.size());
	}

	protected void initNoNetMedals() {
		viewList = new ArrayList<View>();
		for (int i = 0; i < modles.size(); i++) {
			MedalModle m = modles.get(i);
			String img = m.getImg();
			String name = m.getName();
			String text = m.getText();
			viewList.add(initView(img, name, text));
		}
		initDots(modles.size());
	}

	/**
	 * Inflated with no parent; the pager adapter attaches and detaches the view as pages come and
	 * go.
	 */
	protected View initView(String img, String name, String text) {
		View root = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.view_medal_show_one, null);
		ImageView img_medal_one = (ImageView) root.findViewById(R.id.img_medal_one);
		TextView tv_medal_one_name = (TextView) root.findViewById(R.id.tv_medal_one_name);
		TextView tv_medal_one_text = (TextView) root.findViewById(R.id.tv_medal_one_text);
		tv_medal_one_name.setText(name);
		tv_medal_one_text.setText(text);
		imageLoader.displayImage(img, img_medal_one, options);
		return root;
	}

	/**
	 * Keeps the real count in length but adds at most three dots and selects the first. Example: 7
	 * medals gives length 7 and 3 dots.
	 */
	protected void initDots(int num) {
		this.length = num;
		if (num > 3) {
			num = 3;
		}
		for (int i = 0; i < num; i++) {
			medal_dots.addView(initDot());
		}
		if (medal_dots.getChildCount() > 0) {
			medal_dots.getChildAt(0).setSelected(true);
		}
	}

	protected View initDot() {
		return LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_dot, null);
	}

	/**
	 * Pages are prebuilt views. Each view is also the key object, so isViewFromObject compares
	 * identity and instantiateItem and destroyItem just add or remove the stored view.
	 */
	class ViewPagerAdapter extends PagerAdapter {

		private List<View> data;

		public ViewPagerAdapter(List<View> data) {
			super();
			this.data = data;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(data.get(position));
			return data.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(data.get(position));
		}
	}

}
