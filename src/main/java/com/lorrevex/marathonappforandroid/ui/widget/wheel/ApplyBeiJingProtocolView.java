/*
 * Form row showing an underlined protocol title with an agreement checkbox; tapping the title
 * opens the protocol URL in a web page headed by that title. initialize inflates the layout into
 * this view, binds the fields and only then attaches the checkbox and title listeners. That order
 * is needed because both setData and the listeners use the bound views.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.SubmittedPersonalInformation;

public class ApplyBeiJingProtocolView extends ApplyNormalContentView {

    @Bind(R.id.apply_protocol_bj_cb)
    CheckBox checkBox;
    @Bind(R.id.apply_view_bj_content)
    TextView mTvContent;
    String content;
    private Activity activity;
    private String url;
    private String title2;

    public ApplyBeiJingProtocolView(Activity activity) {
        super(activity);
        initialize(activity);
    }

    private void initialize(Activity activity) {
        View v = View.inflate(activity, R.layout.view_beijing_apply_protocol, this);
        ButterKnife.bind(this, v);
        this.activity = activity;
        setListeners();
    }

    /**
     * The title is underlined only when non-empty, and the box can only be turned on here. "true"
     * in any letter case checks it, while any other value leaves its current state unchanged.
     */
    public void setData(final SubmittedPersonalInformation.Field field, String url, String isClicked) {
        this.title2 = field.fieldTitle;
        if (!TextUtils.isEmpty(field.fieldTitle)) {
            mTvContent.setText(Html.fromHtml("<u>" + title2 + "</u>"));
        }
        this.url = url;
        if (!TextUtils.isEmpty(isClicked) && Boolean.parseBoolean(isClicked)) {
            checkBox.setChecked(true);
        }
    }

    @Override
    public String getContent() {
        return content;
    }

    private void setListeners() {
        checkBox.setOnCheckedChangeListener(new ProtocolCheckListener(this));
        mTvContent.setOnClickListener(ProtocolClickListenerFactory.create(this));
    }

    /**
     * Uses the title and url stored by setData; both are null until it has run.
     */
    private void openProtocol(View v) {
        Navigator.openWebPage(activity, title2, url);
    }

    static void access$5000(ApplyBeiJingProtocolView view, View v) {
        view.openProtocol(v);
    }
}
