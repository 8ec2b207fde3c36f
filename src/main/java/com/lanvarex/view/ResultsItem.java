/*
 * Shows one race result from a ResultsModle in item_results and handles two clicks. The whole row
 * opens the result detail screen, and the save button asks the user to enter personal details.
 * setItemUI stores the model and fills the text fields, the sex label, and the save button's
 * visibility and text. rel_item_result reads the stored model, so setItemUI must run before the
 * row is clicked.
 */
package com.lanvarex.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.activity.ActivityPersonalInformation_;
import com.lanvarex.activity.ActivityResultsDetail_;
import com.lanvarex.bean.ResultsModle;
import com.lanvarex.utils.DialogUtil;
import com.lanvarex.utils.DoubleDialog;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.wedget.slideingactivity.IntentUtils;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_results)
public class ResultsItem extends LinearLayout {


    private ResultsModle resultsModle;

    @ViewById
    TextView tv_matchname, tv_username, tv_time, tv_num, tv_sex, tv_eventname;
    @ViewById
    Button btn_save;

    Context context;

    public ResultsItem(Context context) {
        super(context);
        this.context = context;
    }

    public void setItemUI(ResultsModle resultsModle) {
        this.resultsModle = resultsModle;
        tv_eventname.setText(StringUtils.isEmpty(resultsModle.getEvent_name()) ? "" : resultsModle.getEvent_name());
        tv_username.setText(StringUtils.isEmpty(resultsModle.getUser_name()) ? "" : resultsModle.getUser_name());
        tv_matchname.setText(StringUtils.isEmpty(resultsModle.getMatch_name()) ? "" : resultsModle.getMatch_name());
        // Sex code 1 and 2 map to the two labels; any other number, non-numeric text or an empty
        // value clears the label.
        if (!StringUtils.isEmpty(resultsModle.getSex())) {
            try {
                int sexId = Integer.parseInt(resultsModle.getSex());
                if (sexId == 1)
                    tv_sex.setText("男");
                else if (sexId == 2)
                    tv_sex.setText("女");
                else
                    tv_sex.setText("");
            } catch (Exception e) {
                e.printStackTrace();
                tv_sex.setText("");

            }

        } else
            tv_sex.setText("");

        tv_num.setText(StringUtils.isEmpty(resultsModle.getNum()) ? "" : resultsModle.getNum());
        tv_time.setText(StringUtils.isEmpty(resultsModle.getTime()) ? "" : resultsModle.getTime());


        // has_card decides visibility: an empty value shows the button, "2" shows it, any other
        // number hides it, and text that fails to parse hides it.
        try {
            if (!StringUtils.isEmpty(resultsModle.getHas_card())) {
                if (Integer.parseInt(resultsModle.getHas_card()) == 2) {
                    btn_save.setVisibility(View.VISIBLE);
                } else {
                    btn_save.setVisibility(View.GONE);
                }
            } else
                btn_save.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            btn_save.setVisibility(View.GONE);
        }

        // Runs after the visibility step, so a hidden button still gets its label.
        buttonType(resultsModle.getStatus());
    }

    /**
     * Status 1 and 2 set the two labels; any other value leaves the button's current text
     * unchanged, including text from an earlier model.
     */
    private void buttonType(int status) {
        if (status == 1) {
            btn_save.setText("保存到我的成绩");
        } else if (status == 2) {
            btn_save.setText("已保存");
        }


    }

    void RefreshActivty(Context context) {
        synchronized (context) {
            context.notifyAll();
        }
    }

    @Click
    void btn_save(View view) {

        // The dialog appears only when DialogUtil.checkUserInfo passes with argument 3; otherwise
        // the click does nothing here.
        if (DialogUtil.checkUserInfo(this.context, 3)) {

            // Final so the anonymous listener can dismiss it. Only the right button opens the
            // personal information screen, with an empty Bundle; the left and cancel buttons just
            // dismiss.
            final DoubleDialog   dialog = new DoubleDialog(context);
            dialog.setDialog("保存个人成绩需在个人报名表内输入你的姓名及证件号码，以后你在其他渠道的赛事信息也会同步显示在马拉马拉",
                    "稍后输入", "去输入", 2, true);
            dialog.setOnDialogClickListener(new DoubleDialog.OnDialogClickListener() {
                @Override
                public void onRightClick(View v) {
                    openActivity(ActivityPersonalInformation_.class, new Bundle(), 0);
                    dialog.dismiss();
                }

                @Override
                public void onLeftClick(View v) {
                    dialog.dismiss();
                }

                @Override
                public void onCencelClick(View v) {
                    dialog.dismiss();
                }
            });
//        可以直接跳转到个人报名表
            dialog.show();
        }
    }

    @Click
    void rel_item_result(View view) {
        Bundle bundle = new Bundle();
        // The event and user ids become strings by concatenation, while id is passed as returned,
        // so the detail screen receives all three as strings.
        bundle.putString("event_m_id", "" + resultsModle.getEvent_m_id());
        bundle.putString("user_id", "" + resultsModle.getUser_id());
        bundle.putString("id", resultsModle.getId());
        openActivity(ActivityResultsDetail_.class, bundle, 0);
    }


    /**
     * Wraps pBundle in an Intent when it is non-null and starts pClass through
     * IntentUtils.startPreviewActivity with requestCode, which every caller here sets to 0.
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
