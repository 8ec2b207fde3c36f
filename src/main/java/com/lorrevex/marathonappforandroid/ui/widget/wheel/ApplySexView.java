/*
 * Two-option sex picker row. Tapping the female or male line updates both radio icons and both
 * label colors, and sets the sex string that getContent returns. The row starts with female
 * selected, because init calls selectFemale after finding the views, which replaces the field's
 * initial male value. The listeners are attached last, after the first selection is drawn.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

public class ApplySexView extends ApplyNormalContentView {

    private Context context3;
    private LinearLayout container;
    private LinearLayout femaleLine;
    private LinearLayout maleLine;
    private ImageView maleIcon;
    private ImageView femaleIcon;
    private TextView maleText;
    private TextView femaleText;
    String sex = "男";

    public ApplySexView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context3 = context;
        View.inflate(context, R.layout.view_apply_sex, this);
        findViews();
        // Has to follow findViews, which assigns the icons and texts that this call updates.
        selectFemale();
        bindListeners();
    }


    /**
     * 绑定控件
     */
    private void findViews() {
        container = (LinearLayout) findViewById(R.id.parent);
        mIvNeed = (ImageView) findViewById(R.id.iv_need);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        maleLine = (LinearLayout) findViewById(R.id.line_male);
        femaleLine = (LinearLayout) findViewById(R.id.line_female);
        maleIcon = (ImageView) findViewById(R.id.iv_male);
        femaleIcon = (ImageView) findViewById(R.id.iv_female);
        maleText = (TextView) findViewById(R.id.tv_male);
        femaleText = (TextView) findViewById(R.id.tv_female);
    }

    /**
     * 设置中间列左侧内边距
     */
    public void setLeftPadding(int leftPadding){
        // Sets the parent container's left padding only; its top, right and bottom padding become
        // zero.
        container.setPadding(leftPadding,0,0,0);
    }


    private void bindListeners() {
        // Each listener is given this row itself rather than one of its views.
        femaleLine.setOnClickListener(new FemaleClickListener(this));
        maleLine.setOnClickListener(new MaleClickListener(this));
    }

    public void selectFemale() {
        // Each select method sets all four views, so exactly one option looks selected whatever
        // the earlier state was.
        femaleIcon.setImageResource(R.drawable.img_radio_select_red);
        maleIcon.setImageResource(R.drawable.img_radio_normal);
        femaleText.setTextColor(context3.getResources().getColor(R.color.personal_context_red));
        maleText.setTextColor(context3.getResources().getColor(R.color.content_text));
        sex = "女";
    }

    public void selectMale() {
        femaleIcon.setImageResource(R.drawable.img_radio_normal);
        maleIcon.setImageResource(R.drawable.img_radio_select_blue);
        femaleText.setTextColor(context3.getResources().getColor(R.color.content_text));
        maleText.setTextColor(context3.getResources().getColor(R.color.personal_context_blue));
        sex = "男";
    }

    @Override
    public String getContent() {
        // Returns the label text written by the most recent select call.
        return sex;
    }
}
