/*
 * Shows the result of an event registration from a payment record passed in the launching intent.
 * onCreate reads the record first and then fills the views, using "--" for empty fields and
 * choosing between two success messages based on the signup flag. For events that
 * EmptyCheckUtils.isBjMarathon accepts, an extra block appears with a header image, a text and an
 * image grid. The confirm button leaves through Navigator.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.model.pay.Pay;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.adapter.ImageGridAdapter;
import com.lorrevex.marathonappforandroid.ui.widget.GridView4ScrollView;
import com.lorrevex.marathonappforandroid.util.EmptyCheckUtils;

public class SuccessfulRegistrationAcitivity extends MarathonBaseActivity {
    @Bind(R.id.tv_success)
    TextView mTvSuccess;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_credentials)
    TextView mTvCredentials;
    @Bind(R.id.ll_sucessful_registration_4bjmara)
    LinearLayout bjMaraLL;
    @Bind(R.id.tv_event_type)
    TextView mTvEventType;
    @Bind(R.id.tv_price_value)
    TextView priceTV;
    @Bind(R.id.ll_sucessful_registration_4bjmara_head_image)
    SimpleDraweeView headImage;
    @Bind(R.id.ll_sucessful_registration_4bjmara_content)
    TextView contentTV;
    @Bind(R.id.ll_sucessful_registration_4bjmara_gv)
    GridView4ScrollView gridView;

    /**
     * Null when the intent has no "extra_pay"; bindPayInfo then sets nothing, and the layout's own
     * text stays.
     */
    Pay pay;
    private ImageGridAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful_registration);
        setHomeUpEnabled(true);
        // loadPay must come first, because bindPayInfo reads the field it fills.
        loadPay();
        bindPayInfo();
    }

    private void bindPayInfo() {
        if (pay != null) {
            // An empty or null event name falls back to the success string as the title.
            setTitle(TextUtils.isEmpty(pay.eventName)
                    ? getString(R.string.signin_successful)
                    : pay.eventName);
            mTvName.setText(TextUtils.isEmpty(pay.name) ? "--" : pay.name);
            mTvCredentials.setText(TextUtils.isEmpty(pay.userIdNumber) ? "--" : pay.userIdNumber);
            mTvEventType.setText(TextUtils.isEmpty(pay.matchType) ? "--" : pay.matchType);
            // The price is followed by the currency string; for example, "200" is shown with that
            // unit text after it, and an empty price shows "--" with it.
            priceTV.setText(new StringBuilder()
                    .append(TextUtils.isEmpty(pay.price) ? "--" : pay.price)
                    .append(getString(R.string.yuan))
                    .toString());
            try {
                // Only a flag that parses to 1 shows the confirmed message. Any other number goes
                // to the other message, and a null or non-numeric flag reaches it through the
                // catch.
                if (Integer.parseInt(pay.signupSuccess) == 1) {
                    mTvSuccess.setText(getString(R.string.signin_successful));
                } else {
                    mTvSuccess.setText(getString(R.string.Prediction_signin_successful));
                }
            } catch (Exception e) {
                mTvSuccess.setText(getString(R.string.Prediction_signin_successful));
            }
            if (EmptyCheckUtils.isBjMarathon(pay.eventName)){
                bjMaraLL.setVisibility(View.VISIBLE);
                try {
                    // remark is read as the image's width-to-height ratio, such as "1.5". A null
                    // or non-numeric remark leaves the ratio unchanged.
                    float ratio = Float.parseFloat(pay.remark);
                    headImage.setAspectRatio(ratio);

                } catch (NumberFormatException | NullPointerException e){

                }
                try {
                // A null headIMG makes Uri.parse throw, and the catch leaves the image unset.
                headImage.setImageURI(Uri.parse(pay.headIMG));
                }catch (Exception e){

                }
                contentTV.setText(pay.content);
                imageAdapter = new ImageGridAdapter(SuccessfulRegistrationAcitivity.this,pay.imgList);
                gridView.setAdapter(imageAdapter);
                // The grid's item listener is built with the activity only.
                gridView.setOnItemClickListener(new ImageGridItemClickListener(this));

            }
        }
    }


    /**
     * 加载支付信息
     */
    private void loadPay() {
        pay = (Pay) getIntent().getSerializableExtra("extra_pay");
    }

    @OnClick(R.id.btn_certain)
    void onClick() {
        Navigator.navigateAfterRegistration(this);
    }
}
