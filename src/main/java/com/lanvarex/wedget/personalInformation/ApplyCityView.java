/*
 * Shows a province and a city as two tappable labels and lets the user pick each one from a wheel
 * in a full-width dialog. Province names are loaded from CityProvider during construction. The
 * city list is reloaded from CityProvider by the chosen province's position, so the province index
 * and dataCitys must always change together. setCity and the province dialog's confirm handler
 * rebuild the wheel adapters from the current lists, while the city dialog reuses adapterCity and
 * indexCity as they stand. getContent joins the two labels into one string.
 */
package com.lanvarex.wedget.personalInformation;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.scroll.ScrollableView;
import com.lanvarex.view.wheel.WheelView;
import com.lanvarex.view.wheel.adapter.ArrayWheelAdapter;
import com.lanvarex.wedget.cityprovider.CityProvider;
import com.lorrevex.marathonappforandroid.R;

import java.util.ArrayList;

public class ApplyCityView extends ApplyNormalContentView{
	private TextView tv_city;
	private TextView tv_province;
	private LinearLayout parent;
	private WheelView wv_province;
	private WheelView wv_city;
	/**
	 * Province names from CityProvider; a position in this list is also the province ID passed to
	 * getCityListByProvinceID.
	 */
	ArrayList<String> dataProvinces;
	ArrayList<String> dataCitys;
	private ArrayWheelAdapter adapterProvince;
	private ArrayWheelAdapter adapterCity;
	String defaultProvince = "北京市";
	String defaultCity = "北京市";
	/**
	 * Positions of the confirmed province and city in dataProvinces and dataCitys; each dialog
	 * opens its wheel at these.
	 */
	int indexProvince = 0;
	int indexCity = 0;
	int currentIndex = 0;
	private Activity context;

	public ApplyCityView(Activity context) {
		super(context);
		init(context);
	}
	public String getContent(){
		// Returns only the province when the city label is empty, an empty string when only the
		// province is empty, and otherwise "province-city", e.g. labels A and B give "A-B".
		return StringUtils.isEmpty(tv_city.getText().toString().trim()) ? tv_province.getText().toString().trim() : StringUtils.isEmpty(tv_province.getText().toString().trim()) ? "" : tv_province.getText().toString().trim()+"-"+tv_city.getText().toString().trim();
	}

	private void init(Activity context) {
		this.context = context;
		// The layout must be inflated before findView can look up its children.
		inflate(context, R.layout.view_apply_city, this);
		findView();
		// The province list must be loaded before setCity, which searches it.
		dataProvinces = CityProvider.getInstance(context).getProvinceList();
		// Sets the default labels and builds both adapters, which the dialogs need before the
		// first tap.
		setCity(defaultProvince,defaultCity);
		setListener();
	}

	/**设置默认省市*/
	public void setCity(String strProvince,String strCity){
		if(!StringUtils.isEmpty(strProvince)){
			boolean hasProvince = false;
			int i = 0;
			for(i = 0 ;i < dataProvinces.size();i++){
				if(dataProvinces.get(i).equals(strProvince)){
					dataCitys= CityProvider.getInstance(context).getCityListByProvinceID(i);
					hasProvince = true;
					defaultProvince = strProvince;
					indexProvince = i;
					break;
				}
			}
			if(!hasProvince){
				defaultProvince = "北京市";
				// Falls back to province ID 0 under the built-in default name.
				dataCitys= CityProvider.getInstance(context).getCityListByProvinceID(0);
				indexProvince = 0;
			}
			tv_province.setText(defaultProvince);

			boolean hasCity = false;
			for(i=0;i<dataCitys.size();i++){
				if(dataCitys.get(i).equals(strCity)){
					hasCity = true;
					defaultCity = strCity;
					indexCity = i;
					break;
				}
			}
			if(!hasCity){
				// Assumes the province has at least one city.
				defaultCity = dataCitys.get(0);
				indexCity = 0;
			}
			tv_city.setText(defaultCity);
		}else{
			setDefaultCity();
		}
		adapterProvince = new ArrayWheelAdapter(dataProvinces);
		adapterCity = new ArrayWheelAdapter(dataCitys);
	}
	/**设置默认省市*/
	private void setDefaultCity(){
		dataCitys= CityProvider.getInstance(context).getCityListByProvinceID(0);
		defaultProvince = "北京市";
		defaultCity = "北京市";
		tv_province.setText(defaultProvince);
		tv_city.setText(defaultCity);
		indexProvince = 0;
		indexCity = 0;
	}
	private void findView(){
		iv_need = (ImageView) findViewById(R.id.iv_need);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_province = (TextView) findViewById(R.id.tv_province);
		tv_city = (TextView) findViewById(R.id.tv_city);
		parent = (LinearLayout) findViewById(R.id.parent);
	}
	private void setListener(){
		tv_province.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialogProvince();
			}
		});
		tv_city.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialogCity();
			}
		});
	}
	public void setLeftPadding(int padding){
		// Indents only the left side; the top, right and bottom padding are set to zero.
		parent.setPadding(padding, 0, 0, 0);
	}
	private void showDialogProvince(){
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_select_province, null);
		wv_province = (WheelView) view.findViewById(R.id.wheel_province);
		final TextView tv_certain = (TextView) view.findViewById(R.id.tv_certain);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		wv_province.setAdapter(adapterProvince);
		// Opens the wheel at the last confirmed province.
		wv_province.setCurrentValue(indexProvince);
		wv_province.setScrollListener(new ScrollableView.ScrollListener() {
			@Override
			public void onScrollEnd(View view) {}});

		final Dialog dialogProvince = new Dialog(context, R.style.run_gpd_dialog);
		dialogProvince.setContentView(view);
		// When the activity is finishing, the dialog is not shown and the event is logged instead.
		if(!context.isFinishing()){
			dialogProvince.show();
		}else{
			Log.e("ApplyView", "context is finishing");
		}
		WindowManager windowManager = context.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialogProvince.getWindow().getAttributes();
		// Stretches the dialog window to the full display width.
		lp.width = display.getWidth();
		dialogProvince.getWindow().setAttributes(lp);
		tv_certain.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					// Confirming a province reloads its cities and resets the city to the first
					// entry (index 0), so the city label never keeps a city from another province.
					defaultProvince = wv_province.getCurrentItemString();
					indexProvince = wv_province.getCurrentItemIndex();
					dataCitys= CityProvider.getInstance(context).getCityListByProvinceID(indexProvince);
					tv_province.setText(defaultProvince);
					tv_city.setText(dataCitys.get(0));
					defaultCity = dataCitys.get(0);
					indexCity = 0;
				}catch(Exception e){
					e.printStackTrace();
					setDefaultCity();
				}
				// Rebuilt on both paths so that the next city dialog lists the newly chosen
				// province's cities.
				adapterCity = new ArrayWheelAdapter(dataCitys);
				dialogProvince.dismiss();
			}
		});
		tv_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogProvince.dismiss();
			}
		});
	}
	private void showDialogCity(){
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_select_city, null);
		wv_city = (WheelView) view.findViewById(R.id.wheel_city);
		TextView tv_certain = (TextView) view.findViewById(R.id.tv_certain);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		// Uses the adapter built for the currently chosen province and opens at indexCity.
		wv_city.setAdapter(adapterCity);
		wv_city.setCurrentValue(indexCity);
		wv_city.setScrollListener(new ScrollableView.ScrollListener() {
			@Override
			public void onScrollEnd(View view) {
			}
		});

		final Dialog dialogCity = new Dialog(context, R.style.run_gpd_dialog);
		dialogCity.setContentView(view);
		if(!context.isFinishing()){
			dialogCity.show();
		}else{
			Log.e("ApplyView", "context is finishing");
		}
		WindowManager windowManager = context.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialogCity.getWindow().getAttributes();
		lp.width = display.getWidth();
		dialogCity.getWindow().setAttributes(lp);
		tv_certain.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the city changes here; the province and its city list stay as they are.
				defaultCity = wv_city.getCurrentItemString();
				indexCity = wv_city.getCurrentItemIndex();
				tv_city.setText(defaultCity);

				dialogCity.dismiss();
			}
		});
		tv_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogCity.dismiss();
			}
		});
	}
}
