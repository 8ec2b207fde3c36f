/*
 * Shows the details of one result. onCreate sets the layout through BaseDetailActivity, binds the
 * views, reads the run id from the intent extra "extra_id" and requests the detail from the event
 * repository. showResultDetail writes the fields of resultDetail into six text views. The
 * run-detail button opens the run for that result only once resultDetail is set.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.EventRepository;
import com.lorrevex.marathonappforandroid.model.ResultDetail;

public class OfflineResultDetailActivity extends BaseDetailActivity {

    @Bind(R.id.tv_eventname)
    TextView mTvEventname;
    @Bind(R.id.tv_data)
    TextView mTvData;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_matchname)
    TextView mTvMatchname;
    ResultDetail resultDetail;

    private EventRepository resultService;
    private String runId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDetailContentLayout(R.layout.activity_result_offline_detail);
        ButterKnife.bind(this);
        setHomeUpEnabled(true);
        setTitle(getString(R.string.result_detail));

        resultService = ApiClient.getEventRepository();

        ensureViews();
        // ensureViews must run first because it sets runId, which requestResultDetail sends. If
        // the extra is missing, runId is null.
        requestResultDetail();
    }

    private void ensureViews() {
        runId = getIntent().getStringExtra("extra_id");
    }

    private void requestResultDetail() {
        resultService.getResultDetail(runId,
                new ResultDetailCallback(this, this));
    }

    /**
     * Does nothing while resultDetail is null. Each empty or null field shows as "---", so a
     * missing playerNum displays "---" in mTvNum.
     */
    final void showResultDetail() {
        if (resultDetail != null) {
            mTvEventname.setText(TextUtils.isEmpty(resultDetail.eventName) ? "---" :resultDetail.eventName );
            mTvData.setText(TextUtils.isEmpty(resultDetail.date) ? "---" : resultDetail.date);
            mTvTime.setText(TextUtils.isEmpty(resultDetail.result) ?"---" : resultDetail.result);
            mTvUsername.setText(TextUtils.isEmpty(resultDetail.username) ? "---" : resultDetail.username);
            mTvMatchname.setText(TextUtils.isEmpty(resultDetail.eventType) ? "---" : resultDetail.eventType);
            mTvNum.setText(TextUtils.isEmpty(resultDetail.playerNum) ? "---" : resultDetail.playerNum);
        }

    }

    /**
     * Bound to btn_run_detail. The debounced listener calls this method without the view.
     */
    @OnClick(R.id.btn_run_detail)
    void onClick() {
        // the detail may not have loaded yet
        if (resultDetail == null) {
            return;
        }
        Navigator.openRunDetail(this, 2, resultDetail.runingRId, null);
    }
}
