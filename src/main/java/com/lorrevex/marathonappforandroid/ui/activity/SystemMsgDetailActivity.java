/*
 * Shows one system message whose id comes from the intent's "extra_id". onCreate reads the id,
 * shows a progress indicator and asks the account API for the message, passing a callback that
 * holds the activity. showMessage draws the title, time and HTML content from the message field.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.model.SystemMessage;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;

public class SystemMsgDetailActivity extends MarathonBaseActivity {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.time)
    TextView mTime;
    @Bind(R.id.content)
    TextView mContent;
    private AccountApi messageRepository;
    private String messageId;
    SystemMessage message;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg_detail);
        setHomeUpEnabled(true);
        setTitle(getString(R.string.account_system_message));
        messageRepository = ApiClient.accountApi();
        // The id must be read before loadDetail, which sends it in the request.
        loadExtraId();
        loadDetail();
    }

    private void loadDetail() {
        showProgress("");
        messageRepository.findSystemMessage(messageId, new MessageLoadCallback(this, this));
    }

    final void showMessage() {
        // Drawing is skipped while the screen is finishing or while no message is set, so calling
        // it at those times does nothing.
        if (isFinishing()) {
            return;
        }
        if (message == null)
            return;
        mTvTitle.setText(message.title);
        mTime.setText(message.createTime);
        // Html.fromHtml turns the content's markup into styled text for the view.
        mContent.setText(Html.fromHtml(message.content));
    }

    private void loadExtraId() {
        messageId = getIntent().getStringExtra("extra_id");
    }
}
