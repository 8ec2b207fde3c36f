/*
 * Form row that shows a title and, when given text, opens a dialog with that text when its layout
 * is clicked. It submits no value.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.DialogHelper;

public class ApplyDescriptionView extends ApplyNormalContentView {

    private LinearLayout descriptionLayout;

    public ApplyDescriptionView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View.inflate(context, R.layout.view_apply_description, this);
        bindViews();
    }

    private void bindViews() {
        mIvNeed = (ImageView) findViewById(R.id.iv_need);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        descriptionLayout = (LinearLayout) findViewById(R.id.apply_description);
    }

    /**
     * Always null; the row carries no value of its own.
     */
    @Override
    public String getContent() {
        return null;
    }

    /**
     * An empty title attaches no listener. Otherwise the title view stops taking clicks itself, so
     * clicks reach the layout's listener.
     */
    public void setDatas(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setClickable(false);
            descriptionLayout.setOnClickListener(DescriptionClickListenerFactory.create(this, title));
        }
    }

    final void onDescriptionClick(String title, View v) {
        DialogHelper.showDialog(context, title);
    }
}
