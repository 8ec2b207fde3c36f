/*
 * Read-only row that shows a fee line under a title; its content is always an empty string.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

public class ApplyTextView extends ApplyNormalContentView {


    private TextView priceView;

    public ApplyTextView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context,R.layout.view_apply_text,this);
        findViews();
    }


    private void findViews() {
        mIvNeed = (ImageView) findViewById(R.id.iv_need);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        priceView = (TextView) findViewById(R.id.tv_price);
    }


    public void setContent(String content) {
        // Null or empty content shows a placeholder fee sentence with dashes instead of leaving
        // the old text.
        if (!TextUtils.isEmpty(content)) {
            priceView.setText(content);
        } else {
            priceView.setText("本次比赛报名费用---元");
        }
    }


    @Override
    public String getContent() {
        // The shown fee is display only and is not returned as the row's value.
        return "";
    }

}
