/*
 * Shows the user agreement screen with an up button and a title, then requests the agreement from
 * the account API behind a progress dialog. The result is handled by MyAgreementCallback, which is
 * given this activity, and views are bound before the request starts.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;

public class MyAgreementActivity extends MarathonBaseActivity {
    @Bind(R.id.textview1)
    TextView mTextview1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_agreement);
        ButterKnife.bind(this);
        setupActionBar();
        setupViews();
        loadAgreement();
    }

    private void setupActionBar() {
        setHomeUpEnabled(true);
        setTitle(getString(R.string.user_agreement));
    }

    private void setupViews() {
    }

    private void loadAgreement() {
        fetchAgreement();
    }

    private void fetchAgreement() {
        showProgressDialog("");
        ApiClient.getAccountApi().getAgreement("", new MyAgreementCallback(this, this));
    }
}
