package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;

/**
 * The results (query type 1) or pick-up slips (type 2) query: the runner gives his name and ID
 * card or passport number, and ResultsActivity lists what the server finds for them.
 */
public class QueryActivity extends MarathonBaseActivity {
    @Bind(R.id.et_username)
    EditText mEtUsername;
    @Bind(R.id.et_card_id)
    EditText mEtCardId;

    private int queryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query);
        queryType = getIntent().getIntExtra("extra_query_type", 1);
        showBackButton(true);
        setTitle(queryType == 1 ? R.string.account_my_score : R.string.collar_single_title);
        String username = getIntent().getStringExtra("extra_username");
        if (username != null) mEtUsername.setText(username);
    }

    @OnClick(R.id.btn_query)
    public void onQuery() {
        Navigator.openQueryResults(this, queryType, mEtUsername.getText().toString().trim(),
                mEtCardId.getText().toString().trim());
    }
}
