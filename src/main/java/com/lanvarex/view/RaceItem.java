/*
 * Renders one race entry from a MyRaceModle in the item_race layout and turns its two click
 * targets into screen launches. setItemUI stores the model and fills the text fields. It then
 * derives the status label and the action button from the model's status and down_status strings,
 * and loads the image. Both click handlers read the stored model and do nothing while it is null,
 * so setItemUI must run first. Every launch goes through openActivity, which wraps a Bundle in an
 * Intent for this view's Context.
 */
package com.lanvarex.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.activity.ActivityCollarSingleDetail_;
import com.lanvarex.activity.ActivityMyRaceDetail_;
import com.lanvarex.activity.ActivityPay_;
import com.lanvarex.activity.ActivityResultsDetail_;
import com.lanvarex.bean.MyRaceModle;
import com.lanvarex.utils.Options;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.wedget.slideingactivity.IntentUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_race)
public class RaceItem extends LinearLayout {


    /**
     * Context given at construction; used for colors, the SharedPreferences lookup and as the
     * launch source in openActivity.
     */
    Context context;


    /**
     * These stay null until the item_race layout is inflated and bound, so setItemUI only works
     * after that.
     */
    @ViewById
    TextView tv_event_date, tv_status, tv_event_name, tv_event_type_name, tv_event_price;
    @ViewById
    ImageView iv_event;
    @ViewById
    Button btn_event;

    /**
     * Model from the last setItemUI call; both click handlers read it rather than the views.
     */
    private MyRaceModle raceModle;

    ImageLoader imageLoader;
    /**
     * Starts as the list options, but setItemUI replaces it with the medal options on every call,
     * so the image always loads with the medal options.
     */
    DisplayImageOptions options;

    public RaceItem(Context context) {
        super(context);
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        options = Options.getListOptions();
    }


    /**
     * Any exception while binding, including a null model or unbound views, is caught and printed,
     * and the remaining fields stay unset. Example: price "120" shows as "120元", while an empty
     * price shows nothing, without the suffix.
     */
    public void setItemUI(MyRaceModle raceModle) {

        this.raceModle = raceModle;
        try {
            tv_event_name.setText(StringUtils.isEmpty(raceModle.getEvent_name()) ? "" : raceModle.getEvent_name());
            tv_event_type_name.setText(StringUtils.isEmpty(raceModle.getEvent_type_name()) ? "" : raceModle.getEvent_type_name());
            tv_event_date.setText(StringUtils.isEmpty(raceModle.getDate()) ? "" : raceModle.getDate());
            tv_event_price.setText(StringUtils.isEmpty(raceModle.getPrice()) ? "" : raceModle.getPrice() + "元");
            setButtonType();
            setStatus();
            options = Options.getMedalOptions();
            imageLoader.displayImage(raceModle.getImg(), iv_event, options);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Null or non-numeric status fails to parse and stays 0, which falls to the default and hides
     * the label. Values 2, 4 and 6 use light red, 3 uses yellow, and 5, 8 and 9 use grey; 1, 7 and
     * any other number hide the label.
     */
    private void setStatus() {
        int status = 0;
        try {
            status = Integer.parseInt(raceModle.getStatus());
        } catch (Exception e) {
        }
        Log.i("dawn", "race item status = " + status);
        // Made visible first so that a reused view hidden by an earlier model shows again; only
        // the default case hides it.
        tv_status.setVisibility(View.VISIBLE);
        switch (status) {
            case 2:
                tv_status.setText("已报名");
                tv_status.setTextColor(context.getResources().getColor(R.color.btn_red_light));
                break;
            case 3:
                tv_status.setText("待中签");
                tv_status.setTextColor(context.getResources().getColor(R.color.btn_yellow));
                break;
            case 4:
                tv_status.setText("已中签");
                tv_status.setTextColor(context.getResources().getColor(R.color.btn_red_light));
                break;
            case 5:
                tv_status.setText("未中签");
                tv_status.setTextColor(context.getResources().getColor(R.color.btn_grey));
                break;
            case 6:
                tv_status.setText("报名成功");
                tv_status.setTextColor(context.getResources().getColor(R.color.btn_red_light));
                break;
            case 8:
                tv_status.setText("赛事已结束");
                tv_status.setTextColor(context.getResources().getColor(R.color.btn_grey));
                break;
            case 9:
                tv_status.setText("报名已结束");
                tv_status.setTextColor(context.getResources().getColor(R.color.btn_grey));
                break;
            default:
                tv_status.setVisibility(View.GONE);
                break;
        }
    }


    // Only down_status 3, 7 and 8 show an action button
    private void setButtonType() {


        // An empty down_status skips parsing and stays -1, and a non-numeric one also stays -1
        // after the exception is printed, so both hide the button.
        String down_status = raceModle.getDown_status();
        int status = -1;
        if (!StringUtils.isEmpty(down_status)) {
            try {
                status = Integer.parseInt(down_status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each visible case sets background, text, color and visibility together, so a reused view
        // never keeps another case's styling.
        switch (status) {
            case 3:
                btn_event.setBackgroundResource(R.drawable.btn_edge_rounded_yellow_bg);
                btn_event.setText("立即支付");
                btn_event.setTextColor(context.getResources().getColor(R.color.btn_yellow));
                btn_event.setVisibility(VISIBLE);
                break;
            case 7:
                btn_event.setBackgroundResource(R.drawable.btn_edge_rounded_red_bg);
                btn_event.setText("领取领物单");
                btn_event.setTextColor(context.getResources().getColor(R.color.btn_red));
                btn_event.setVisibility(VISIBLE);
                break;
            case 8:
                btn_event.setBackgroundResource(R.drawable.btn_edge_rounded_red_bg);
                btn_event.setText("查看成绩");
                btn_event.setTextColor(context.getResources().getColor(R.color.btn_red));
                btn_event.setVisibility(VISIBLE);
                break;
            default:
                btn_event.setVisibility(View.GONE);
                break;
        }
    }

    void RefreshActivty(Context context) {
        synchronized (context) {
            context.notifyAll();
        }
    }


    /**
     * 打开赛事详情页
     */
    @Click
    void line_my_race(View view) {
        if (raceModle != null) {
            // A status that fails to parse is sent as 0, while a missing or bad down_status is
            // sent as -1, the same defaults that setStatus and setButtonType fall back to.
            int status = 0;

            try {
                status = Integer.parseInt(raceModle.getStatus());
            } catch (Exception e) {
            }

            Bundle bundle = new Bundle();
            bundle.putInt("event_m_type", raceModle.getEvent_type_id());
            bundle.putInt("status", status);
            int down_status = -1;
            if (!StringUtils.isEmpty(raceModle.getDown_status())) {

                try {
                    down_status = Integer.parseInt(raceModle.getDown_status());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            bundle.putInt("down_status", down_status);
            openActivity(ActivityMyRaceDetail_.class, bundle, 0);

        }

    }

    @Click
    void btn_event(View view) {

        if (raceModle != null) {
            // Nothing happens when down_status is empty. The cases mirror setButtonType, so each
            // visible button label leads to its own screen.
            if (!StringUtils.isEmpty(raceModle.getDown_status())) {
                int event_status = 0;
                try {
                    event_status = Integer.parseInt(raceModle.getDown_status());
                } catch (Exception e) {
                    e.printStackTrace();
                    // An unparseable down_status becomes -1, so the switch falls to the empty
                    // default.
                    event_status = -1;
                }
                // The user id comes from the App_mala preferences under data_userId and is an
                // empty string when not stored; only cases 7 and 8 send it.
                SharedPreferences sp = context.getSharedPreferences("App_mala", Context.MODE_PRIVATE);
                String userId = sp.getString("data_userId", "");
                Bundle bundle = new Bundle();
                switch (event_status) {
                    case 3:
                        // Payment gets the event type id as an int under event_m_type, while cases
                        // 7 and 8 send the same id as a string under event_m_id.
                        bundle.putInt("event_m_type", raceModle.getEvent_type_id());
                        openActivity(ActivityPay_.class, bundle, 0);
                        break;
                    case 7:
                        bundle.putString("event_m_id", "" + raceModle.getEvent_type_id());
                        bundle.putString("user_id", userId);
                        openActivity(ActivityCollarSingleDetail_.class, bundle, 0);
                        break;
                    case 8:
                        bundle.putString("event_m_id", "" + raceModle.getEvent_type_id());
                        bundle.putString("user_id", userId);
                        openActivity(ActivityResultsDetail_.class, bundle, 0);
                        break;
                    default:
                        break;
                }

            }
        }
    }

    /**
     * Copies pBundle's extras when it is non-null, then starts pClass through
     * IntentUtils.startPreviewActivity with requestCode; every caller in this class passes 0.
     */
    public void openActivity(Class<?> pClass, Bundle pBundle, int requestCode) {
        Intent intent = new Intent(context, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        if (requestCode == 0) {
            IntentUtils.startPreviewActivity(context, intent, 0);
        } else {
            IntentUtils.startPreviewActivity(context, intent, requestCode);
        }
    }

}
