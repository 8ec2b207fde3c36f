/*
 * Form row holding a grid of check boxes, plus an optional remarks line; the items, initial value
 * and column count come from a field setting. The item listener is created by a field initializer,
 * which runs before the constructor body inflates the layout, so it is ready when bindSetting
 * builds the adapter.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.SubmittedPersonalInformation;
import com.lorrevex.marathonappforandroid.ui.adapter.CheckBoxAdapter;

public class ApplyCheckBoxView extends ApplyNormalContentView {

    String content;
    private GridView gridView;
    private CheckBoxAdapter adapter;
    private TextView remarksView;

    public ApplyCheckBoxView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View.inflate(context, R.layout.view_apply_checkbox, this);
        bindViews();
    }

    private void bindViews() {
        mIvNeed = (ImageView) findViewById(R.id.iv_need);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        gridView = (GridView) findViewById(R.id.apply_checkbox_gv);
        remarksView = (TextView) findViewById(R.id.apply_checkbox_remarks_TV);
    }

    @Override
    public String getContent() {
        return content;
    }

    /**
     * Nothing is bound unless the column count, title, setting and its items are all present.
     * itemsPerRow must be a decimal integer, since a value such as "two" throws
     * NumberFormatException. Empty remarks leave the remarks view untouched.
     */
    public void bindSetting(final String itemsPerRow, String title, SubmittedPersonalInformation.Setting setting, String originValue, String remarks) {
        if (!TextUtils.isEmpty(itemsPerRow) && !TextUtils.isEmpty(title) && setting != null && setting.items != null) {
            gridView.setNumColumns(Integer.parseInt(itemsPerRow));
            adapter = new CheckBoxAdapter(context, setting.items, originValue, itemListener);
            gridView.setAdapter(adapter);

            if(!TextUtils.isEmpty(remarks)) {
                remarksView.setText(remarks);
            }
        }

    }

    private CheckBoxAdapter.CheckBoxAdapterListener itemListener = new CheckBoxItemListener(this);
}
