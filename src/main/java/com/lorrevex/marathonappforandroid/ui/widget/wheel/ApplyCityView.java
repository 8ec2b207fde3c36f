/*
 * Form row for picking a province and city with two wheels in a full-width dialog. The chosen
 * names and indexes live in fields that seed each new dialog. setSelection and onConfirm rewrite
 * those fields, while moving the wheels inside the dialog only swaps the city wheel's list.
 * Provinces are read once at init, and city lists are fetched by province index from a data
 * provider, which reset releases. getContent builds the submitted value from the two text views.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.adapter.ArrayWheelAdapter;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.data.CityDataProvider;

import java.util.ArrayList;

public class ApplyCityView extends ApplyNormalContentView {

    @SuppressWarnings("FieldCanBeLocal")
    private TextView cityView;
    private TextView provinceView;

    ArrayList<String> provinces;
    ArrayList<String> cities;
    CityDataProvider cityData;

    private LinearLayout parentLayout;
    private ArrayWheelAdapter provinceAdapter;
    private ArrayWheelAdapter cityAdapter;
    /**
     * These defaults are what init passes to setSelection, so a fresh view shows 北京市 for both.
     */
    String selectedProvince = "北京市";
    String selectedCity = "北京市";
    int provinceIndex = 0;
    int cityIndex = 0;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private Activity activity;

    public ApplyCityView(Activity activity) {
        super(activity);
        init(activity);
    }

    /**
     * A blank city returns the province alone, even if that is blank too. A blank province with a
     * city returns an empty string. Otherwise both names are joined by a hyphen, such as
     * "北京市-北京市".
     */
    @Override
    public String getContent() {
        String province = provinceView.getText().toString().trim();
        String city = cityView.getText().toString().trim();
        if (TextUtils.isEmpty(city)) {
            return province;
        } else if (TextUtils.isEmpty(province)) {
            return "";
        } else {
            return provinceView.getText().toString().trim() + "-" + cityView.getText().toString().trim();
        }
    }

    /**
     * Releases the city data, then drops the activity so the view holds neither afterwards.
     */
    @Override
    public void reset() {
        if (cityData != null) {
            cityData.release();
        }
        activity = null;
    }

    private void init(Activity activity) {
        this.activity = activity;
        View.inflate(activity, R.layout.view_apply_city, this);
        findViews();
        // The provider and province list must be in place before setSelection, which looks both
        // up.
        cityData = CityDataProvider.getInstance(activity);
        provinces = cityData.getProvinces();

        setSelection(selectedProvince, selectedCity);

        setupClickListener();
    }

    /**
     * An unknown province falls back to index 0 named "北京市". An unknown or null city falls back to
     * index 0 of the chosen province's city list. An empty province resets to the defaults.
     */
    public void setSelection(String province, String city) {
        if (!TextUtils.isEmpty(province)) {
            boolean found = false;
            for (int i = 0; i < provinces.size(); i++) {
                if (provinces.get(i).equals(province)) {
                    found = true;
                    cities = cityData.getCities(i);
                    selectedProvince = province;
                    provinceIndex = i;
                    break;
                }
            }

            if (!found) {
                selectedProvince = "北京市";
                cities = cityData.getCities(0);
                provinceIndex = 0;
            }

            provinceView.setText(selectedProvince);

            found = false;
            for (int i = 0; i < cities.size(); i++) {
                if (cities.get(i).equals(city)) {
                    found = true;
                    selectedCity = city;
                    cityIndex = i;
                    break;
                }
            }

            if (!found) {
                // Requires a non-empty city list for the chosen province, as get(0) throws
                // otherwise.
                selectedCity = cities.get(0);
                cityIndex = 0;
            }

            cityView.setText(selectedCity);
        } else {
            resetToDefault();
        }

        // Adapters are rebuilt from the resulting lists so the next dialog opens on them; in the
        // empty-province branch, cities comes from resetToDefault.
        provinceAdapter = new ArrayWheelAdapter(provinces);
        cityAdapter = new ArrayWheelAdapter(cities);
    }

    private void resetToDefault() {
        cities = cityData.getCities(0);
        selectedProvince = "北京市";
        selectedCity = "北京市";
        provinceView.setText(selectedProvince);
        cityView.setText(selectedCity);
        provinceIndex = 0;
        cityIndex = 0;
    }

    private void findViews() {
        mIvNeed = (ImageView) findViewById(R.id.iv_need);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        provinceView = (TextView) findViewById(R.id.tv_province);
        cityView = (TextView) findViewById(R.id.tv_city);
        parentLayout = (LinearLayout) findViewById(R.id.parent);
    }

    private void onParentClick(View view) {
        showPickerDialog();
    }

    private void setupClickListener() {
        parentLayout.setOnClickListener(CityClickListenerFactory.create(this));
    }

    /**
     * Builds a fresh dialog and fresh wheel references on every call, starting both wheels at the
     * stored indexes.
     */
    private void showPickerDialog() {
        final View v = LayoutInflater.from(activity).inflate(R.layout.item_apply_city_select, null);
        final Dialog dialog = new Dialog(activity, R.style.run_gpd_dialog);

        provinceWheel = (WheelView) v.findViewById(R.id.wheel_province);
        cityWheel = (WheelView) v.findViewById(R.id.wheel_city);

        final TextView csConfirmBtn = (TextView) v.findViewById(R.id.tv_certain);
        TextView cancelBtn = (TextView) v.findViewById(R.id.tv_cancel);

        provinceWheel.setAdapter(provinceAdapter);
        provinceWheel.setCurrentValue(provinceIndex);
        provinceWheel.setCurrentItem(provinceIndex);
        // Both province listeners get the confirm button: onConfirm acts only while it is enabled,
        // and onProvinceChanged enables it again.
        provinceWheel.setOnScrollingListener(ScrollingDisableListener.create(csConfirmBtn));
        provinceWheel.setScrollListener(ProvinceSelectListener.create(this, csConfirmBtn));

        cityWheel.setAdapter(cityAdapter);
        cityWheel.setCurrentValue(cityIndex);
        cityWheel.setCurrentItem(cityIndex);

        dialog.setContentView(v);
        // The dialog is shown only if the activity is not finishing, yet its window width is still
        // set afterwards to the full display width.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取默认显示器
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth();
        dialogWindow.setAttributes(lp);

        csConfirmBtn.setOnClickListener(CityConfirmClickListener.create(this, csConfirmBtn, dialog));
        cancelBtn.setOnClickListener(CityCancelClickListener.create(dialog));
    }

    /**
     * Reads names and indexes from the wheels, then refetches the city list for the chosen
     * province and rebuilds its adapter so the next dialog's city wheel matches. A click while the
     * button is disabled leaves everything, including the open dialog, as it is.
     */
    final void onConfirm(TextView csConfirmBtn, Dialog dialog, View v2) {
        if (csConfirmBtn.isEnabled()) {
            selectedProvince = provinceWheel.getCurrentItemString();
            selectedCity = cityWheel.getCurrentItemString();
            provinceIndex = provinceWheel.getCurrentItemIndex();
            cityIndex = cityWheel.getCurrentItemIndex();
            cities = cityData.getCities(provinceIndex);
            cityAdapter = new ArrayWheelAdapter(cities);

            provinceView.setText(selectedProvince);
            cityView.setText(selectedCity);

            dialog.dismiss();
        }
    }

    /**
     * Updates only the city wheel. The fields change on confirm, so a cancel afterwards keeps the
     * previous selection.
     */
    private void onProvinceChanged(TextView csConfirmBtn, View v) {
        csConfirmBtn.setEnabled(true);
        int index = provinceWheel.getCurrentItemIndex();
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(cityData.getCities(index));
        cityWheel.setAdapter(adapter);
        adapter.notifyDataChanged();
        cityWheel.setCurrentItem(0);
    }

    /**
     * Disables the confirm button, after which onConfirm ignores clicks until onProvinceChanged
     * enables it.
     */
    static void setViewDisabled(TextView csConfirmBtn) {
        csConfirmBtn.setEnabled(false);
    }

    static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    static void access$5900(ApplyCityView view, View v) {
        view.onParentClick(v);
    }

    static void access$6800(ApplyCityView view, TextView csConfirmBtn, View v) {
        view.onProvinceChanged(csConfirmBtn, v);
    }

}
