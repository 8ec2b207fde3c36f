/*
 * Shows a swipeable pager of certificates passed in as a JSON string extra, opened at the one
 * whose id matches the id extra. The JSON is parsed in init before the views exist. initViews then
 * builds one CertificateItem view per model, a row of at most three dots and the adapter, and
 * moves the dot selection as pages change.
 */
package com.lanvarex.activity;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lanvarex.bean.CertificateModel;
import com.lanvarex.utils.GsonUtil;
import com.lanvarex.utils.Options;
import com.lanvarex.view.CertificateItem;
import com.lanvarex.view.CertificateItem_;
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

@EActivity(R.layout.activity_medal_show)
public class ActivityCertificateShow extends BaseActivity {

	@ViewById
	FrameLayout top_head_container;
	@ViewById
	TextView title_recent;

	@ViewById
	ViewPager medal_viewpager;
	@ViewById
	LinearLayout medal_dots;

	@Extra("certificates")
	String certificates;

	@Extra("id")
	String id;

	ImageLoader imageLoader;
	DisplayImageOptions options;

	JSONArray jsonArray;

	List<CertificateItem> viewList;
	List<CertificateModel> certificateModels = new ArrayList<>();

	@AfterInject
	void init() {

		// Runs after the extras are injected, so certificates is available; the parsed list
		// replaces the empty starting one and sets the page count.
		certificateModels = GsonUtil.getGson().fromJson(certificates,
				new TypeToken<List<CertificateModel>>() {
				}.getType());

		imageLoader = ImageLoader.getInstance();
		options = Options.getCertificateOptions();
	}

	@AfterViews
	void initViews() {
		initPager();
		title_recent.setText("我的证书");
		top_head_container.setVisibility(View.VISIBLE);
		medal_viewpager.setAdapter(new ViewPagerAdapter(viewList));

		medal_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// With more pages than dots, the three dots mark first, middle and last. For five
				// pages, page 0 selects dot 0, pages 1 to 3 select dot 1 and page 4 selects the
				// last dot. With one page, page 0 matches the second branch and selects dot 0.
				if (arg0 > 0 && arg0 < certificateModels.size() - 1) {
					setDots(1);
				} else if (arg0 == certificateModels.size() - 1) {
					setDots(medal_dots.getChildCount() - 1);
				} else if (arg0 == 0) {
					setDots(0);
				}
				
				// Refreshes the item's UI each time it becomes the selected page.
				viewList.get(arg0).updateItemUI();

			}

			private void setDots(int position) {
				for (int i = 0; i < medal_dots.getChildCount(); i++) {
					if (i == position) {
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
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		
		// Jumps to the certificate matching the id extra and refreshes it; if none matches, the
		// pager stays on the first page.
		for(int i=0;i<certificateModels.size();i++){
			if(certificateModels.get(i).getId().equals(id)){
				medal_viewpager.setCurrentItem(i);
				viewList.get(i).updateItemUI();
			}
		}
	}

	@Click
	void top_head_container() {
		finish();
	}

	protected void initPager() {

		viewList = new ArrayList<CertificateItem>();

		for (int i = 0; i < certificateModels.size(); i++) {
			viewList.add(initView(certificateModels.get(i)));
		}
		initDots(certificateModels.size());
	}

	protected CertificateItem initView(CertificateModel model) {
		return CertificateItem_.build(this, model);
	}

	protected void initDots(int length) {
		// The dot count is the smaller of 3 and the number of certificates: 2 certificates give 2
		// dots, and 7 give 3.
		int currentCount = 3;
		if (length > currentCount) {

		} else {
			currentCount = length;
		}
		for (int j = 0; j < currentCount; j++) {
			medal_dots.addView(initDot());
		}
		// The first dot starts selected to match page 0.
		medal_dots.getChildAt(0).setSelected(true);
	}

	protected View initDot() {
		return LayoutInflater.from(getApplicationContext())
				.inflate(R.layout.layout_dot, null);
	}

	/**
	 * Pages are the prebuilt views from viewList, and each view is its own key object, which is
	 * why isViewFromObject compares by identity.
	 */
	class ViewPagerAdapter extends PagerAdapter {

		private List<CertificateItem> data;

		public ViewPagerAdapter(List<CertificateItem> viewList) {
			this.data = viewList;
		}

		@Override
		public int getCount() {

			return data.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object arg1) {

			return view == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(data.get(position));
			return data.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view from the container only; it stays in the list and is added again
			// when the page comes back.
			container.removeView(data.get(position));
		}
	}

}
