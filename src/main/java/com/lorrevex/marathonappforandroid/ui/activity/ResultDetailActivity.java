/*
 * Shows one running result: it reads an id from the launching intent, asks the account API for
 * that result's detail and fills eight text views with it. onCreate sets the layout inside the
 * detail frame, then ensureViews reads the id and loadDetail issues the request. The callback
 * stores the detail, renders it through showDetail and only then marks the content as shown. Blank
 * fields appear as three dashes.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.ralmebex.http.RequestCallback;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.model.ResultDetail;

public class ResultDetailActivity extends BaseDetailActivity {

    /**
     * Set only by a successful request; until then it stays null and showDetail draws nothing.
     */
    ResultDetail detail;
    //运动信息
    @Bind(R.id.tv_eventname)
    TextView mTvEventname;
    @Bind(R.id.tv_data)
    TextView mTvData;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.tv_time)
    TextView mTvTime;

    //比赛信息
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_matchname)
    TextView mTvMatchname;

    //跑者成绩
    @Bind(R.id.tv_rank_sex)
    TextView mTvRankSex;
    @Bind(R.id.tv_rank_total)
    TextView mTvRankTotal;


    private AccountApi repository;
    /**
     * Read from the "extra_id" extra; null if the launcher did not supply it, and passed to the
     * request as is.
     */
    private String detailId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDetailContentLayout(R.layout.activity_result_detail);
        showBackButton(true);
        setTitle(getString(R.string.result_detail));

        repository = ApiClient.getAccountApi();
        // Must run before loadDetail, since the request uses detailId.
        ensureViews();
        loadDetail();
    }

    private void ensureViews() {
        detailId = getIntent().getStringExtra("extra_id");
    }

    private void loadDetail() {
        repository.getResultDetail(detailId, new RequestCallback<ResultDetail>(this) {
            @Override
            protected void onSuccess(ResultDetail resultDetail) {
                detail = resultDetail;
                showDetail();
                // The content is revealed only after the views have been filled.
                setContentShown(true);
            }
        });
    }

    final void showDetail(){
        if(detail!=null){
            mTvEventname.setText(TextUtils.isEmpty(detail.eventName)?"---":detail.eventName);
            mTvData.setText(TextUtils.isEmpty(detail.date)?"---":detail.date);
            // The result field is what goes into the time view.
            mTvTime.setText(TextUtils.isEmpty(detail.result)?"---":detail.result);
            mTvUsername.setText(TextUtils.isEmpty(detail.username)?"---":detail.username);
            mTvMatchname.setText(TextUtils.isEmpty(detail.eventType)?"---":detail.eventType);
            mTvNum.setText(TextUtils.isEmpty(detail.playerNum)?"---":detail.playerNum);
            // A rank shows as rank over field size only when both parts are non-empty; sexRanking
            // "12" with sexNumber "300" gives "12/300", while either part missing gives "---".
            if(TextUtils.isEmpty(detail.sexRanking) || TextUtils.isEmpty(detail.sexNumber)){
                mTvRankSex.setText("---");
            }else{
                mTvRankSex.setText(detail.sexRanking + "/" + detail.sexNumber);
            }

            // The overall rank follows the same rule, using netRanking over totalNumber.
            if(TextUtils.isEmpty(detail.netRanking) || TextUtils.isEmpty(detail.totalNumber)){
                mTvRankTotal.setText("---");
            }else {
                mTvRankTotal.setText(detail.netRanking + "/" + detail.totalNumber);
            }
        }
    }

}
