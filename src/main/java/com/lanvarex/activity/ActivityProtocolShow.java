/*
 * Shows a page whose header title and body text come from the title and content extras, with a
 * header that goes back when clicked.
 */
package com.lanvarex.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvarex.utils.StringUtils;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_protocol_show)
public class ActivityProtocolShow extends BaseActivity {
    @ViewById
    TextView title_recent;

    @ViewById
    FrameLayout top_head_container;

    @ViewById
    TextView tv_content;

    @Extra
    String title;

    @Extra
    String content;
    @AfterInject
    void init() {

    }

    @AfterViews
    void initViews() {
        // Falls back to a fixed default title when the title extra is null or empty.
        title_recent.setText(StringUtils.isEmpty(title)?"用户协议":title);
        top_head_container.setVisibility(View.VISIBLE);


        // When content is missing or empty, tv_content keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(content))
            tv_content.setText(content);


    }

    @Click
    void top_head_container(View v) {
        // Delegates to the base class's doBack with the clicked view.
        doBack(v);
    }

}
