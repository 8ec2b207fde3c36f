/*
 * Lets the user pick height and weight on two horizontal scroll pickers and submits them to the
 * account profile API. onCreate sets the layout, binds views, reads the sex extra and keeps the
 * activity as context, in that order, because setupViews reads both sex and context. setupViews
 * fills sex-specific default texts, schedules the pickers' starting scroll positions and attaches
 * touch and scroll-stop listeners to both pickers. Tapping btn_wx reads the two value texts, shows
 * loading and sends sex, height divided by 100 and weight through updateProfile, with
 * SubmitCallback receiving the result.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.widget.ObservableHorizontalScrollView;
import com.lorrevex.marathonappforandroid.util.DimensionUtil;
import com.lorrevex.marathonappforandroid.util.login.LoginHelper;
import com.lorrevex.marathonappforandroid.util.login.LoginHelperFactory;

import java.util.HashMap;
import java.util.Map;

public class ChoiceHWActivity extends MarathonBaseActivity {
    @Bind(R.id.height_value)
    TextView height_value;
    @Bind(R.id.weight_value)
    TextView weight_value;
    @Bind(R.id.btn_wx)
    Button btn_wx;
    @Bind(R.id.title_recent)
    TextView mTvTitle;
    @Bind(R.id.height_scrollview)
    ObservableHorizontalScrollView height_scrollview;
    @Bind(R.id.weight_scrollview)
    ObservableHorizontalScrollView weight_scrollview;
    @Bind(R.id.weight_scrollview_ll)
    LinearLayout mWeightScrollviewLl;
    @Bind(R.id.iv_cancel)
    ImageView mImgCancel;
    @Bind(R.id.top_head_container)
    FrameLayout mFrameLayout;
    @Bind(R.id.img_upow)
    ImageView mImgUpow;
    @Bind(R.id.weight)
    TextView mWeight;
    @Bind(R.id.rela_weight)
    RelativeLayout mRelaWeight;
    @Bind(R.id.img_topw)
    ImageView mImgTopw;
    @Bind(R.id.weight_scrollview_l)
    LinearLayout mWeightScrollviewL;
    /**
     * Raw value of the extra_sex extra; it is null when the launching intent lacks it.
     */
    String sex;
    String weightText;
    String heightText;
    LoginHelper dataStore;
    SharedPreferences prefs;
    String pendingValue;
    Context context;
    /**
     * Receives message 0 when building or sending the profile request throws.
     */
    Handler handler = new HeightWeightHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_hw);
        // Must follow setContentView, since binding looks up views in the layout just set.
        ButterKnife.bind(this);
        readSexExtra();
        storeContext();
        setupViews();
    }

    private void readSexExtra() {
        Intent intent = getIntent();
        sex = intent.getStringExtra("extra_sex");
    }

    void storeContext() {
        context = this;
    }

    void setupViews() {
        mFrameLayout.setVisibility(View.VISIBLE);
        mImgCancel.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.height_weight));
        Log.i("sex", sex + "");
        // Only the exact string "1" picks the first set of defaults; null or any other value,
        // including a missing extra, gets the second set. The scroll offsets are in dp and are
        // converted to pixels for this screen's density.
        if ("1".equals(sex)) {
            height_value.setText(getString(R.string.default_height_man));
            weight_value.setText(getString(R.string.default_weight_man));
            scrollHeightTo(DimensionUtil.dpToPx(context, 1015));
            scrollWeightTo(DimensionUtil.dpToPx(context, 280));
        } else {
            height_value.setText(getString(R.string.default_height_woman));
            weight_value.setText(getString(R.string.default_weight_woman));
            scrollHeightTo(DimensionUtil.dpToPx(context, 980));
            scrollWeightTo(DimensionUtil.dpToPx(context, 210));
        }
        dataStore = LoginHelperFactory.getInstance(this);
        height_scrollview.setOnTouchListener(new HeightTouchListener(this));
        height_scrollview.setOnScrollStopListner(new HeightScrollStopListener(this));
        weight_scrollview.setOnTouchListener(new WeightTouchListener(this));
        weight_scrollview.setOnScrollStopListner(new WeightScrollStopListener(this));
    }

    private void scrollWeightTo(int scrollX) {
        // Posted with a 5 ms delay on a handler for the calling thread, so the scroll runs after
        // this method and onCreate have returned rather than inside them.
        new Handler().postDelayed(new WeightScrollRunnable(this, scrollX), 5);
    }

    private void scrollHeightTo(int scrollX) {
        new Handler().postDelayed(new HeightScrollRunnable(this, scrollX), 5);

    }


    @OnClick(R.id.top_head_container)
    void top_head_container() {
        finish();
    }

    @OnClick(R.id.btn_wx)
    void btn_wx() {
        weightText =
                weight_value.getText().toString();
        heightText =
                height_value.getText().toString();
        showLoading("");
        try {
            AccountApi api = ApiClient.getAccountApi();
            Map<String, String> params = new HashMap<String, String>();
            // Height goes through toMeters, while weight is sent as the displayed text unchanged.
            params.put("sex", sex);
            params.put("height", toMeters(heightText));
            params.put("weight", weightText);
            api.updateProfile(params, new SubmitCallback(this, this));
        } catch (Exception ex) {
            ex.printStackTrace();
            // Failures while building or sending the request end up here instead of propagating
            // out of the click.
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Parses the text as a double and divides by 100, so "175" gives 1.75 and then "1.75". Text
     * that does not parse, including null, leaves the result as the empty string.
     */
    public String toMeters(String n) {
        String s = "";
        try {
            double t = Double.parseDouble(n);
            s = t / 100 + "";
        } catch (Exception ex) {
        }
        return s;
    }
}
