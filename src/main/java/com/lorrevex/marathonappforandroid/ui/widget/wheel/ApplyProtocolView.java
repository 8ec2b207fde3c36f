/*
 * Agreement row that shows a fixed consent sentence ending in the agreement title, underlined and
 * tinted red, and opens the agreement screen when that text is tapped. setDatas stores the field.
 * At tap time, the field's title and the defaultValue of its first setting become the screen's
 * title and address. The row always reports itself as not required and returns an empty content
 * string.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.SubmittedPersonalInformation;

import java.util.List;

public class ApplyProtocolView extends ApplyNormalContentView {

    private Activity activity;
    private SubmittedPersonalInformation.Field protocolField;
    @Bind(R.id.tv_content)
    TextView mTvContent;

    public ApplyProtocolView(Activity activity) {
        super(activity);
        init(activity);
    }

    private void init(Activity activity) {
        View view = inflate(activity, R.layout.view_apply_protocol, this);
        // Sets mTvContent and the base fields from the inflated layout, and has to run before
        // bindListeners uses mTvContent.
        ButterKnife.bind(this, view);
        this.activity = activity;
        bindListeners();
    }

    private void bindListeners() {
        mTvContent.setOnClickListener(view -> showAgreement(view));
    }

    private void showAgreement(View view) {
        //打开协议界面
        String agreementTitle = "";
        String agreementUrl = "";

        // If there is no field or no setting, the screen still opens, with empty title and address
        // strings.
        if (protocolField != null) {
            agreementTitle = protocolField.fieldTitle;
            List<SubmittedPersonalInformation.Setting> settingList = protocolField.settingList;
            if (settingList != null && settingList.size() > 0) {
                agreementUrl = settingList.get(0).defaultValue;
            }
        }
        Navigator.openProtocol(activity, agreementTitle, agreementUrl);
    }

    @Override
    public void setIsRequire(boolean require) {
        // The argument is ignored, so the required marker is always hidden and required stays
        // false.
        super.setIsRequire(false);
    }

    public void setDatas(SubmittedPersonalInformation.Field field) {
        this.protocolField = field;
        // A null field clears the stored field but leaves the previous text on screen.
        if (field != null) {

            final String value = "<p>本人同意向组办方提供有效的身份证件和资料用于核对本人的身份，并同意承担因身份证件和资料不实所产生的全部责任。提交时代表您已同意<u><font color=\"#E42222\">《" + field.fieldTitle + "》</u></p>";
            mTvContent.setText(Html.fromHtml(value));
        }
    }

    @Override
    public String getContent() {
        return "";
    }
}
