/*
 * RecyclerView row for one sign-in record. bindData copies the record's texts and image into the
 * bound views, then picks a status label and an action button from the record's numeric codes. The
 * record is kept in signIn so that the two click handlers can later open the matching screen
 * through Navigator. The row click opens the sign-in detail, and the button action is chosen from
 * the same downStatus code that chose the button's label. Binding catches exceptions, so a bad
 * record can leave the row partly filled instead of crashing the list.
 */
package com.lorrevex.marathonappforandroid.ui.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.model.Signin;
import com.lorrevex.marathonappforandroid.util.StringUtils;
import com.lorrevex.marathonappforandroid.util.UserManager;

/**
 * 我的报名查询
 */
public class SignInVH extends RecyclerView.ViewHolder {


    @Bind(R.id.tv_event_name)
    TextView tv_event_name;
    @Bind(R.id.tv_status)
    TextView tv_status;
    @Bind(R.id.tv_event_type_name)
    TextView tv_event_type_name;
    @Bind(R.id.tv_event_date)
    TextView tv_event_date;
    @Bind(R.id.tv_event_price)
    TextView tv_event_price;
    @Bind(R.id.iv_event)
    SimpleDraweeView iv_event;
    @Bind(R.id.btn_event)
    Button btn_event;

    Context context;

    /**
     * The last record passed to bindData. It is stored before any view is touched, so the click
     * handlers see the current record even when binding fails part way.
     */
    private Signin signIn;

    public SignInVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Fills the @Bind fields from itemView and installs the two click handlers. The fields
        // stay null until this runs.
        ButterKnife.bind(this, itemView);

    }

    public void bindData(Signin data) {

        try {
            signIn = data;
            // The event-name view shows eventType and the type-name view shows name. A value
            // StringUtils reports as empty is shown as blank.
            tv_event_name.setText(StringUtils.isEmpty(data.eventType) ? "" : data.eventType);
            tv_event_type_name.setText(StringUtils.isEmpty(data.name) ? "" : data.name);
            tv_event_date.setText(StringUtils.isEmpty(data.startTime) ? "" : data.startTime);
            // The yuan unit is appended only to a non-empty price, so "120" shows as "120元".
            tv_event_price.setText(StringUtils.isEmpty(data.price) ? "" : data.price + "元");
            iv_event.setImageURI(UriUtil.parseUriOrNull(data.imgUrl));

            // Both helpers read the stored signIn, not the parameter.
            bindButton();
            bindStatus();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private void bindStatus() {
        // If reading the status throws, the value stays 0. That code falls to the default branch
        // and hides the label.
        int signinStatus = 0;
        try {
            signinStatus = signIn.status;
        } catch (Exception e) {

        }
        Log.i("dawn", "race item status = " + signinStatus);
        // The label is made visible first because a recycled row may have been hidden by the
        // default branch for an earlier record.
        tv_status.setVisibility(View.VISIBLE);
        // Codes 2 to 6, 8 and 9 each set a label string and a color. Code 7 and any other code
        // hide the label.
        switch (signinStatus) {
            case 2://未支付
                tv_status.setText(context.getResources().getString(R.string.pay_not));
                tv_status.setTextColor(context.getResources().getColor(R.color.text_orange_new));

                break;
            case 3://待抽签
                tv_status.setText(context.getResources().getString(R.string.to_be_drawn));
                tv_status.setTextColor(context.getResources().getColor(R.color.text_orange_new));
                break;
            case 4://已派码
                tv_status.setText(context.getResources().getString(R.string.event_already_codes));
                tv_status.setTextColor(context.getResources().getColor(R.color.text_red_new));
                break;
            case 5://尚未派码
                tv_status.setText(context.getResources().getString(R.string.not_codes));
                tv_status.setTextColor(context.getResources().getColor(R.color.text_grey_new));
                break;
            case 6:
                tv_status.setText(context.getResources().getString(R.string.signin_successful));
                tv_status.setTextColor(context.getResources().getColor(R.color.text_red_new));
                break;
            case 8:
                tv_status.setText(context.getResources().getString(R.string.event_already_end));
                tv_status.setTextColor(context.getResources().getColor(R.color.text_grey_new));
                break;
            case 9:
                tv_status.setText(context.getResources().getString(R.string.signin_already_end));
                tv_status.setTextColor(context.getResources().getColor(R.color.text_grey_new));
                break;
            default:
                tv_status.setVisibility(View.GONE);
                break;

        }
    }

    private void bindButton() {
        // -1 means no action and hides the button. It is also kept when downStatus is empty or not
        // a number; for example, "abc" fails to parse and leaves -1.
        int downStatus = -1;
        String dt = signIn.downStatus;
        if (StringUtils.isEmpty(dt)) {
            downStatus = -1;
        }else{
            try {
                downStatus = Integer.parseInt(dt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only codes 3, 7 and 8 show the button, each with its own background, text and color.
        // Visibility is set in each case because a recycled row may have had the button hidden.
        // btn_event dispatches on the same three codes.
        switch (downStatus) {
            case 3://立即缴费

                btn_event.setBackgroundResource(R.drawable.btn_edge_rounded_yellow_bg);
                btn_event.setText(context.getString(R.string.event_immediately_pay));
                btn_event.setTextColor(context.getResources().getColor(R.color.text_orange_new));
                btn_event.setVisibility(View.VISIBLE);
                break;
            case 7://领取单据
                btn_event.setBackgroundResource(R.drawable.btn_edge_rounded_red_bg);
                btn_event.setText(context.getResources().getString(R.string.event_view_collar_single));
                btn_event.setTextColor(context.getResources().getColor(R.color.text_red_new));
                btn_event.setVisibility(View.VISIBLE);
                break;
            case 8://查看成绩
                btn_event.setBackgroundResource(R.drawable.btn_edge_rounded_red_bg);
                btn_event.setText(context.getResources().getString(R.string.pay_event_view_results));
                btn_event.setTextColor(context.getResources().getColor(R.color.text_red_new));
                btn_event.setVisibility(View.VISIBLE);
                break;
            default:
                btn_event.setVisibility(View.GONE);
                break;
        }

    }

    @OnClick(R.id.line_my_race)
    void line_my_race() {
        Navigator.openSignin(context,signIn);
    }

    @OnClick(R.id.btn_event)
    void btn_event(View v){
        // downStatus is parsed again with the same rules as bindButton, so the action matches the
        // label drawn for this record. Codes other than 3, 7 and 8 do nothing.
        if(signIn!=null){
            if(!StringUtils.isEmpty(signIn.downStatus)){
                int downStatus = -1;
                try {
                    downStatus = Integer.parseInt(signIn.downStatus);
                }catch (Exception e){
                    e.printStackTrace();
                }
                switch (downStatus){
                    case 3://立即缴费

                            // The payment screen takes eventMId as an int parsed here, while
                            // openCollarSingle below takes it as a string.
                            Navigator.openPayment(context,Integer.parseInt(signIn.eventMId));

                        break;
                    case 7://查看领取单

                        // Also passes the current user's id and the record type converted to a
                        // string.
                        Navigator.openCollarSingle(context,signIn.eventMId, UserManager.getUserId(), String.valueOf(signIn.type));

                        break;
                    case 8://查看成绩

                        // Results are keyed by userEventId and the numeric type rather than by
                        // eventMId.
                        Navigator.openResults(context,signIn.userEventId,signIn.type);

                        break;
                }
            }

        }
    }
}
