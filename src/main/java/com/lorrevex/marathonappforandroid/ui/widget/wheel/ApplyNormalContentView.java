/*
 * Abstract base for one form row: a LinearLayout with a required marker (mIvNeed) and a title text
 * (mTvTitle), plus the field name, title and required flag that callers read back. Subclasses
 * inflate their own layout, must assign mIvNeed and mTvTitle before setTitle or setIsRequire runs,
 * and supply getContent as the row's value.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorrevex.marathonappforandroid.R;

public abstract class ApplyNormalContentView extends LinearLayout {

    @Bind(R.id.iv_need)
    ImageView mIvNeed;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    Context context;
    // 是否必填
    public  boolean required;
    //字段名
    public String fieldName;

    public String title;



    public ApplyNormalContentView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * set 标题
     */
    public void setTitle(String title){
        // An empty or null title is ignored, so the shown text and the stored title both keep
        // their earlier values.
        if(!TextUtils.isEmpty(title)){
            mTvTitle.setText(title);
            this.title = title;
        }
    }

    /**
     * 字段名
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * 字段名
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * 标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 是否为必填项
     */
    public void setIsRequire(boolean require) {
        required = require;
        if (require) {
            mIvNeed.setVisibility(View.VISIBLE);
        } else {
            mIvNeed.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取content
     */
    public abstract String getContent();

    /**
     * 重置
     */
    public void reset() {

    }
}
