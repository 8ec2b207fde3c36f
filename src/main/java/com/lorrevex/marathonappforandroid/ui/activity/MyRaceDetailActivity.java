/*
 * Shows one of the user's race sign-ups and offers the next action for it. onCreate reads the
 * Signin passed as the extra "extra_race" and derives eventId, downStatus and status from it. It
 * then sets up the action button and asks the event repository for the sign-up detail;
 * populateViews fills the text fields from pay once pay is set. A positive downStatus takes
 * precedence over status, both for the button's label and for what a tap does. onNewIntent repeats
 * these steps for a new sign-up, onRestart reloads the detail, and an event-bus subscription can
 * replace eventId between loads.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.EventRepository;
import com.lorrevex.marathonappforandroid.model.Signin;
import com.lorrevex.marathonappforandroid.model.pay.Pay;
import com.lorrevex.marathonappforandroid.util.EventBus;
import com.lorrevex.marathonappforandroid.util.StringUtils;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MyRaceDetailActivity extends BaseDetailActivity {
    private EventRepository detailService;
    private Signin signin;
    /**
     * Parsed from the sign-up and replaced by any Integer posted on the event bus; used for the
     * detail request and the payment and collar-single screens.
     */
    private int eventId;
    /**
     * Zero when the sign-up has no downStatus. Any value above zero makes the button follow
     * updateButtonByDownStatus instead of status.
     */
    private int downStatus;
    private int status;
    /**
     * Guards loadUserInfo, so onNewIntent does not add a second bus subscription.
     */
    private boolean eventIdSubscribed;
    /**
     * Read by populateViews, sharing and the event page; populateViews does nothing while it is
     * null.
     */
    Pay pay;

    @Bind(R.id.tv_event)
    TextView mTvEvent;
    @Bind(R.id.tv_event_date)
    TextView mTvEventDate;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_credentials)
    TextView mTvCredentials;
    @Bind(R.id.tv_event_time)
    TextView mTvEventTime;
    @Bind(R.id.tv_event_type)
    TextView mTvEventType;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_event_details)
    TextView mTvEventDetails;
    @Bind(R.id.btn_certain)
    Button mBtnCertain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDetailContentLayout(R.layout.activity_my_race_detail);

        setEmptyShown(true);
        setTitle(getString(R.string.signin_details));

        detailService = ApiClient.getEventRepository();

        // Order matters: parseIntent must run first, because updateButton reads downStatus and
        // status and ensureViews reads eventId.
        parseIntent(getIntent());
        loadUserInfo();
        updateButton();
        ensureViews();
    }

    private void parseIntent(Intent intent) {
        signin = (Signin) intent.getSerializableExtra("extra_race");
        // eventMId must be a decimal integer string, or this throws NumberFormatException. A
        // missing extra makes signin null, and this line then fails.
        eventId = Integer.parseInt(signin.eventMId);
        downStatus = StringUtils.isEmpty(signin.downStatus) ? 0 : Integer.parseInt(signin.downStatus);
        // A null status becomes 0, which falls to the default branch and hides the button when
        // downStatus is also 0.
        status = (signin.status != null) ? signin.status :  0;
    }

    private void ensureViews() {
        // Each call sends a new request with the current eventId, so an id received from the bus
        // since the last load is used by the next one.
        detailService.loadSigninDetail(String.valueOf(eventId), new SigninLoadCallback(this, this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new sign-up overwrites eventId, downStatus and status, which discards any id
        // received from the bus.
        parseIntent(intent);
        loadUserInfo();
        updateButton();
        ensureViews();
    }

    private void loadUserInfo() {
        // One subscription serves every later intent; it ends with the screen.
        if (eventIdSubscribed)
            return;
        eventIdSubscribed = true;
        addSubscription(EventBus.getInstance().toObservable().subscribe(this::setEventId));
    }

    private void setEventId(Object eventId) {
        if (eventId != null && eventId instanceof Integer) {
            // Bus events that are not Integers are ignored. A new id is not loaded at once; the
            // next ensureViews or button action uses it.
            this.eventId = (int) eventId;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ensureViews();
    }

    final void populateViews() {
        if (pay != null) {

            // parse reads only the leading yyyy-MM-dd, so any text after the date is ignored.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();

            // An empty or null value is shown as an empty string rather than leaving the view's
            // previous text.
            mTvName.setText(TextUtils.isEmpty(pay.name)?"":pay.name);
            mTvEventType.setText(TextUtils.isEmpty(pay.matchType)?"":pay.matchType);
            mTvCredentials.setText(TextUtils.isEmpty(pay.userIdNumber)?"":pay.userIdNumber);

            if (!TextUtils.isEmpty(pay.date)) {
                try {
                    calendar.setTime(format.parse(pay.date));

                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH counts from 0, hence the +1 below. A date with month 04 gives
                    // 3 here and is shown as 4, followed by the month suffix.
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    mTvEventDate.setText(year+getString(R.string.year)
                            +(month+1)+getString(R.string.month)+day+getString(R.string.old_day_of_month));

                } catch (ParseException e) {
                    e.printStackTrace();
                    mTvEventDate.setText("");
                }
            } else {
                mTvEventDate.setText("");
            }
            mTvEventTime.setText(TextUtils.isEmpty(pay.time)?"":pay.time);
            // An empty price still shows the cost prefix and the yuan suffix, with nothing between
            // them.
            mTvPrice.setText(getString(R.string.signin_cost)+(TextUtils.isEmpty(pay.price)?"":pay.price)+getString(R.string.yuan));
            mTvEventDetails.setText(TextUtils.isEmpty(pay.synopsis)?"":pay.synopsis);
            // The event name is wrapped in <u> and rendered by Html.fromHtml, so it shows
            // underlined; taps on it open the event page.
            mTvEvent.setText(Html.fromHtml("<u>"+ (TextUtils.isEmpty(pay.eventName)?"":pay.eventName) +"</u>"));
        }
    }

    private void updateButton() {
        // Enabled and visible are reset first, because a previous sign-up may have hidden or
        // disabled the button.
        showButton();

        // Example: downStatus 7 shows the collar-single label whatever status is, while downStatus
        // 0 with status 3 shows the to-be-drawn label.
        if (downStatus > 0) {
            updateButtonByDownStatus();
        } else {
            updateButtonByStatus();
        }
    }

    private void updateButtonByStatus() {
        switch (status) {
            case 2:
                mBtnCertain.setText(getResources().getString(R.string.pay_not));
                mBtnCertain.setBackgroundResource(R.drawable.btn_event_sign_up_success_bg);
                break;
            case 3:
                mBtnCertain.setText(getResources().getString(R.string.to_be_drawn));
                mBtnCertain.setBackgroundResource(R.drawable.btn_event_pay_bg);
                break;
            case 4:
                mBtnCertain.setText(getResources().getString(R.string.event_already_codes));
                mBtnCertain.setBackgroundResource(R.drawable.btn_event_sign_up_success_bg);
                break;
            case 5:
                mBtnCertain.setText(getResources().getString(R.string.not_codes));
                mBtnCertain.setBackgroundResource(R.drawable.btn_event_over_bg);
                break;
            case 6:
                mBtnCertain.setText(getResources().getString(R.string.signin_successful));
                mBtnCertain.setBackgroundResource(R.drawable.btn_event_sign_up_success_bg);
                break;
            case 8:
                // Statuses 8 and 9 disable the button, so it delivers no clicks.
                mBtnCertain.setClickable(false);
                mBtnCertain.setEnabled(false);
                mBtnCertain.setText(getResources().getString(R.string.event_already_end));
                mBtnCertain.setBackgroundResource(R.drawable.btn_event_over_bg);
                break;
            case 9:
                mBtnCertain.setClickable(false);
                mBtnCertain.setEnabled(false);
                mBtnCertain.setText(getResources().getString(R.string.signin_already_end));
                mBtnCertain.setBackgroundResource(R.drawable.btn_event_over_bg);
                break;
            default:
                mBtnCertain.setVisibility(View.GONE);
                break;
        }
    }

    private void updateButtonByDownStatus() {
        switch (downStatus) {
            case 3:
                mBtnCertain.setText(getResources().getString(R.string.event_immediately_pay));
                mBtnCertain.setBackgroundResource(R.drawable.btn_event_pay_bg);
                break;
            case 7:
                mBtnCertain.setText(getResources().getString(R.string.event_view_collar_single));
                mBtnCertain.setBackgroundResource(R.drawable.btn_event_collar_single_bg);
                break;
            case 8:
                mBtnCertain.setText(getResources().getString(R.string.pay_event_view_results));
                mBtnCertain.setBackgroundResource(R.drawable.btn_event_sign_up_success_bg);
                break;
            default:
                // Values other than 3, 7 and 8, for example 1, hide the button.
                mBtnCertain.setVisibility(View.GONE);
        }
    }

    private void showButton() {
        mBtnCertain.setEnabled(true);
        mBtnCertain.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);

        // Share is offered only for statuses 3 to 6, and downStatus plays no part. The item shown
        // or hidden is the first one in menu_share.
        if (status == 3
        || status == 4
        || status == 5
        || status == 6) {
            menu.getItem(0).setVisible(true);
        } else {
            menu.getItem(0).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // Shares the sign-up together with whatever detail pay holds at the moment of the tap.
            Navigator.shareSignin(this, signin, pay);
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_event, R.id.btn_certain})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_event:
                openEventPage();
                break;
            case R.id.btn_certain:
                onCertainClick();
                break;
        }
    }

    private void openEventPage() {
        // Uses the event id and name from the loaded detail, not the eventId taken from the
        // sign-up.
        Navigator.openEventDetail(this, String.valueOf(pay.eventId), pay.eventName, null);
    }

    private void onCertainClick() {
        // Same precedence as updateButton: a positive downStatus makes the tap navigate, otherwise
        // the tap only shows a toast that matches the label.
        if (downStatus > 0) {
            performDownAction();
        } else {
            showStatusToast();
        }
    }

    private void showStatusToast() {
        switch (status) {
            case 2:
                MarathonApp.showToast(getResources().getString(R.string.pay_not));
                break;
            case 3:
                MarathonApp.showToast(getResources().getString(R.string.to_be_drawn));
                break;
            case 4:
                MarathonApp.showToast(getResources().getString(R.string.event_already_codes));
                break;
            case 5:
                MarathonApp.showToast(getResources().getString(R.string.not_codes));
                break;
            case 6:
                MarathonApp.showToast(getResources().getString(R.string.signin_successful));
                break;
            case 8:
                // Status 8 toasts already_end, a different string from the event_already_end label
                // on the button.
                MarathonApp.showToast(getResources().getString(R.string.already_end));
                break;
            default:
                break;
        }
    }

    private void performDownAction() {
        switch (downStatus) {
            case 3:
                Navigator.openPay(this, eventId);
                break;
            case 7:
                Navigator.openCollarSingle(this, String.valueOf(eventId), UserManager.getUserId(), String.valueOf(signin.type));
                break;
            case 8:
                // The race-result screen receives userEventId and the sign-up type.
                Navigator.openRaceResult(this, (signin.type == 1) ? signin.userEventId : signin.userEventId, signin.type);
                break;
            default:
                break;
        }
    }
}
