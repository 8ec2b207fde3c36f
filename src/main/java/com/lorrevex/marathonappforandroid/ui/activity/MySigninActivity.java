/*
 * Shows the user's sign-in records through a recycler delegate that the base activity drives via
 * the IRecyclerPattern methods. Those methods supply the adapter, an item key, the data request
 * and a page size. A presenter and an EventBus subscription are both registered through
 * addSubscription. Any PaySuccessEvent posted on the bus makes the list refresh. A static instance
 * points to the live activity and is set in initData.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.EventRepository;
import com.lorrevex.marathonappforandroid.event.PaySuccessEvent;
import com.lorrevex.marathonappforandroid.model.Signin;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.adapter.SigninAdapter;
import com.lorrevex.marathonappforandroid.ui.presenter.SigninPresenter;
import com.lorrevex.marathonappforandroid.util.EventBus;

public class MySigninActivity extends MarathonBaseActivity implements com.valvanor.interfaces.IRecyclerPattern<Signin> {

    /**
     * Set in initData and cleared in onDestroy only if it still points to this activity.
     */
    public static MySigninActivity instance;
    private SigninAdapter adapter;
    private EventRepository signinService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_signin);
        ButterKnife.bind(this);
        addSubscription(new SigninPresenter(this, this));
        initToolbar();
        initData();
        initListeners();
        // refresh the list whenever a matching event is posted
        addSubscription(EventBus.getInstance().toObservable().filter(MySigninActivity::isSigninEvent).subscribe(this::refreshList));
    }

    /**
     * Only PaySuccessEvent passes the filter, so other bus traffic does not reload the list.
     */
    static Boolean isSigninEvent(Object o) {
        return o instanceof PaySuccessEvent;
    }

    private void refreshList(Object o) {
        // The event content is ignored; the delegate simply refreshes from the start.
        getRecyclerDelegate().onRefresh();
    }

    private void initToolbar() {
        showBackButton(true);
        setTitle(getString(R.string.account_my_sign_in));
    }

    void initData() {
        instance = this;
        signinService = ApiClient.getEventRepository();
    }

    void initListeners() {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The empty-list text is set in onPostCreate, after onCreate has finished.
        getRecyclerDelegate().setEmptyText(getString(R.string.not_event_record));
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced this one, and the check keeps a late
        // onDestroy from clearing that newer reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_signin, menu);
        return true;
    }

    @Override
    public com.ralmebex.ui.adapter.BaseRecyclerAdapter<Signin> createAdapter() {
        adapter = new SigninAdapter(this);
        return adapter;
    }

    @Override
    public Object getKey(Signin signin) {
        // String plus int concatenates, so eventMId "7" gives "7" + 161 = "7161". A non-numeric
        // eventMId makes Integer.parseInt throw NumberFormatException.
        return signin.eventMId + Integer.parseInt(signin.eventMId) * 23;
    }

    @Override
    public void requestData(String queryKey, String nextKey) {
        // Ignores both keys and always asks for the sign-in list with an empty argument,
        // delivering results to the delegate's callback.
        signinService.getSigninList("", getRecyclerDelegate().getRequestCallback());
    }

    @Override
    public int getPageSize() {
        return 0;
    }

}
