/*
 * Lists system messages in a recycler run by the base activity's recycler helper, which this class
 * feeds through the IRecyclerPattern hooks: an adapter, an item key and a data request. Messages
 * load through the account API into the helper's load callbacks. A tap on a message opens either a
 * ballot dialog or the message's detail screen, depending on its type.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.valvanor.interfaces.IRecyclerPattern;
import com.ralmebex.ui.adapter.RecyclerBaseAdapter;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.model.SystemMessage;
import com.lorrevex.marathonappforandroid.ui.decoration.MedalDividerDecoration;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.adapter.SystemMsgAdapter;
import com.lorrevex.marathonappforandroid.ui.dialog.WinBallotDialog;

public class SystemMsgActivity extends MarathonBaseActivity implements IRecyclerPattern<SystemMessage>, SystemMsgAdapter.MessageClickListener {

    AccountApi accountApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
        setHomeUpEnabled(true);
        setTitle(getString(R.string.account_system_message));
        accountApi = ApiClient.accountApi();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has set the layout. It adds a vertical divider between rows and sets
        // the text shown when the list is empty.
        getRecyclerHelper().getRecyclerView().addItemDecoration(new MedalDividerDecoration(this, LinearLayoutManager.VERTICAL));
        getRecyclerHelper().setEmptyText(getString(R.string.account_no_system_message));
    }

    @Override
    public RecyclerBaseAdapter<SystemMessage> createAdapter() {
        SystemMsgAdapter systemMsgAdapter = new SystemMsgAdapter(this);
        // The activity registers itself, so taps on any row reach onMessageClick.
        systemMsgAdapter.setListener(this);
        return systemMsgAdapter;
    }

    @Override
    public Object getKey(SystemMessage systemMessage) {
        return systemMessage.id;
    }

    @Override
    public void requestData(String maxId, String sinceId) {
        // maxId and sinceId are not forwarded; every request sends an empty string with the
        // helper's callbacks, whatever range was asked for.
        accountApi.findSystemMessages("",getRecyclerHelper().getLoadCallbacks());
    }

    @Override
    public void onMessageClick(View view, SystemMessage systemMessage) {
        // Type "6" opens the ballot dialog, whose confirm listener is given the message. Any other
        // type, including null, opens the detail screen by id.
        if ("6".equals(systemMessage.type)) {
            new WinBallotDialog(this).setConfirmListener(new WinBallotConfirmListener(this, systemMessage)).show();
        } else {
            Navigator.openSystemMessage(this, systemMessage.id);
        }
    }
}
