/*
 * Lists query results for a runner, either scores or collar singles, chosen by the query type in
 * the launching intent. onCreate reads the username, card id and type before the action bar title
 * is set. onPostCreate adds spacing and an empty-state message to the list held by the base
 * activity's recycler delegate. Through IRecyclerPattern the delegate gets its adapter from
 * createAdapter, item identity from getKey and data from requestData, which sends one of two
 * queries with the delegate's callback.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.valvanor.interfaces.IRecyclerPattern;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.EventRepository;
import com.lorrevex.marathonappforandroid.model.Result;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.adapter.ResultAdapter;
import com.lorrevex.marathonappforandroid.ui.decoration.SpacingItemDecoration;

public class ResultsActivity extends MarathonBaseActivity implements IRecyclerPattern<Result> {

    private ActionBar actionBar;
    private EventRepository listService;
    // 1 queries scores, any other value queries collar singles
    private int queryType;
    private String username;
    private String cardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        listService = ApiClient.getEventRepository();
        actionBar = getSupportActionBar();
        // Runs before setupActionBar, whose title depends on queryType.
        readIntentArgs();
        setupActionBar();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(
                this,
                1,
                0,
                12);
        itemDecoration.setDividerColor(getResources().getColor(R.color.window_background_gray));
        getRecyclerDelegate().getRecyclerView().addItemDecoration(itemDecoration);
        // The empty message matches the query kind; this works because onCreate has already filled
        // queryType.
        getRecyclerDelegate().setEmptyMessage(queryType == 1 ? getString(R.string.not_query_results) : getString(R.string.not_query_collar_single));
    }

    private void setupActionBar() {
        showBackButton(true);
        actionBar.setTitle(queryType == 1 ? getString(R.string.account_my_score) : getString(R.string.collar_single_title));
    }

    private void readIntentArgs() {
        // Defaults to -1 when the extra is absent, which falls into the collar-single branch
        // wherever the type is tested against 1.
        queryType = getIntent().getIntExtra("extra_query_type", -1);
        username = getIntent().getStringExtra("extra_username");
        cardId = getIntent().getStringExtra("extra_card_id");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_query_result, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Requery reopens the query screen with the same type and finishes this one; the item
        // still falls through to the superclass handler.
        if (itemId == R.id.action_requery) {
            Navigator.startQueryActivity(this, queryType);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public com.ralmebex.ui.adapter.BaseRecyclerAdapter<Result> createAdapter() {
        return new ResultAdapter(this, queryType);
    }

    @Override
    public Object getKey(Result item) {
        // This key test uses 2, not 1: type 2 keys items by eventMId, and every other type,
        // including 1 and the default -1, keys them by id.
        return queryType == 2 ? item.eventMId : item.id;
    }

    @Override
    public void requestData(String maxID, String sinceID) {
        // maxID and sinceID are not used: each call fetches the full list for username and cardId
        // and delivers it to the delegate's callback.
        if(queryType == 1){
            listService.queryResults(username, cardId, getRecyclerDelegate().getRequestCallback());
        }else {
            listService.queryCollarSingles(username, cardId, getRecyclerDelegate().getRequestCallback());
        }
    }
}
