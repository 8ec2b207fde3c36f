/*
 * Drives the account tab: it shows the user's name, avatar, distance totals, personal best and
 * grade progress, and routes taps on those items to other screens through Navigator. The view is
 * inflated and bound once, then reused across view recreations, while onViewCreated and onResume
 * refresh its contents from UserManager, DeviceUtil, the local EquipDao store and API requests
 * whose subscribers are handed this fragment. Grade display compares the latest GradeModel with
 * scores saved in a per-user SharedPreferences file, and when they differ it animates the gain
 * through two class-wide Handlers and tick runnables. prefs must be assigned by loadGradeRecords
 * before applyGrade runs.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.RequestBuilder;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.api.service.AccountService;
import com.lorrevex.marathonappforandroid.api.service.GradeService;
import com.lorrevex.marathonappforandroid.marathon.dao.EquipDao;
import com.lorrevex.marathonappforandroid.model.Account;
import com.lorrevex.marathonappforandroid.model.GradeModel;
import com.lorrevex.marathonappforandroid.model.RunDetail;
import com.lorrevex.marathonappforandroid.model.TotalMileage;
import com.lorrevex.marathonappforandroid.push.BaiduPushReceiver;
import com.lorrevex.marathonappforandroid.ui.fragment.base.MarathonBaseFragment;
import com.lorrevex.marathonappforandroid.ui.widget.TwoTextItem;
import com.lorrevex.marathonappforandroid.util.DatePickerUtil;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.EventBus;
import com.lorrevex.marathonappforandroid.util.NetworkUtils;
import com.lorrevex.marathonappforandroid.util.StringUtils;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.util.List;

public class AccountFragment extends MarathonBaseFragment {
    /**
     * Static, so both handlers are shared by every AccountFragment instance. The no-argument
     * Handler uses the looper of the thread that loads the class, and pending ticks are removed in
     * onDestroyView.
     */
    static Handler trainingHandler = new Handler();
    static Handler eventHandler = new Handler();
    /**
     * Kept across onDestroyView so onCreateView can return the same tree instead of inflating and
     * binding again.
     */
    View rootView;
    @Bind(R.id.level)
    TextView level;
    @Bind(R.id.total_mileage)
    TextView total_mileage;
    @Bind(R.id.my_name)
    TextView my_name;
    @Bind(R.id.my_training_index_proress)
    ProgressBar trainingPB;
    @Bind(R.id.my_event_index_proress)
    ProgressBar eventPB;
    @Bind(R.id.current_training_percent)
    TextView currentTrainingPercent;
    @Bind(R.id.current_event_percent)
    TextView currentEventPercent;
    @Bind(R.id.event_index_score)
    TextView eventScore;
    @Bind(R.id.training_index_score)
    TextView trainingScore;
    @Bind(R.id.level_index)
    LinearLayout level_index;
    @Bind(R.id.training_plus)
    TextView trainingPlusTV;
    @Bind(R.id.event_plus)
    TextView eventPlusTV;
    @Bind(R.id.img_avatar)
    SimpleDraweeView mImgAvatar;
    @Bind(R.id.img_avatar_bg)
    ImageView mImgAvatarBg;
    @Bind(R.id.two_view_total_distance)
    TwoTextItem mTwoViewTotalDistance;
    @Bind(R.id.two_view_distance)
    TwoTextItem mTwoViewDistance;
    @Bind(R.id.two_view_pb)
    TwoTextItem mTwoViewPb;
    @Bind(R.id.list_record)
    TextView mListRecord;
    @Bind(R.id.list_score)
    RelativeLayout mListScore;
    @Bind(R.id.list_tools)
    RelativeLayout mListTools;
    @Bind(R.id.list_sign_in)
    RelativeLayout mListSignIn;
    @Bind(R.id.list_achieve)
    RelativeLayout mListAchieve;
    @Bind(R.id.list_settings)
    TextView mListSettings;
    @Bind(R.id.list_call)
    TextView mListCall;
    @Bind(R.id.list_about)
    TextView mListAbout;
    @Bind(R.id.iv_my_email_logo)
    ImageView mEmailLogo;
    @Bind(R.id.iv_my_email_logo_dot)
    ImageView mEmailLogoDot;
    @Bind(R.id.line_email)
    RelativeLayout lineEmail;

    @Bind(R.id.bg_account_fragment_top)
    RelativeLayout accountFragmentTopRL;
    private boolean initialized = false;
    @Bind(R.id.iv_my_email_logo_dot_one)
    ImageView iv_my_email_logo_dot_one;
    private AccountService accountService;
    private AccountApi messageService;
    private GradeService gradeService;
    private TotalMileage totalMileage;
    /**
     * Holds the score saved at the previous applyGrade, read back from prefs by restoreGradeState;
     * each gain shown is measured from it and from lastEventScore.
     */
    float lastScore;
    float lastEventScore;
    /**
     * Per-tick amounts that applyGrade computes for the training and event count-up animations.
     */
    float trainingIncrement;
    float eventIncrement;
    RunDetail runDetail;
    GradeModel gradeModel;
    private SharedPreferences prefs;
    /**
     * animScale and animSteps turn a score gain into a per-tick increment of gain / 2 / 1000 * 20,
     * which is one hundredth of the gain per tick.
     */
    private final float animScale = 2f;
    private final int animSteps = 20;
    /**
     * Set by onEmailStatus on any EventBus event. Until then, applyGrade shows the training score
     * directly instead of animating its gain.
     */
    private boolean gradeLoaded;
    /**
     * Read from prefs and true until the first saveGradeState for this user. While it is true,
     * applyGrade writes all values without animation.
     */
    private boolean firstDisplayGrade;
    /**
     * Used as a modulus to turn a cumulative score into progress within the current level. Score
     * 250 gives 250 % 100.00000001 = 49.99999998, shown as ceil 50, while score 100 stays 100
     * instead of wrapping to 0. eventLimit does the same for event scores on a span of 5900.
     */
    double trainingLimit = 100.00000001;
    double eventLimit = 5900.00000001;
    int lastTimeGrade;
    /**
     * Level taken from the first gradeList entry whose status is 1; it keeps its previous value
     * when no entry matches.
     */
    int grade;
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so each registration is
     * paired with one view lifetime.
     */
    private PushReceiver pushReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Services are created before onCreateView, whose first inflation calls fetchUserGrade on
        // messageService.
        initServices();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first call inflates and binds; later calls reuse rootView. fetchUserGrade
        // therefore runs once per fragment instance from here, and later refreshes come from
        // onEmailStatus.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.new_fragment_account, null);
            ButterKnife.bind(this, rootView);
            fetchUserGrade();
        }
        // The header is sized on every call from the current screen width, including when rootView
        // is reused.
        ViewGroup.LayoutParams params = accountFragmentTopRL.getLayoutParams();
        int width = DatePickerUtil.getScreenWidth(getActivity());
        params.width = width;
        // Height is 55% of width, truncated to int: a 1080 px wide screen gives a 594 px header.
        params.height = (int) (width * 0.55);
        accountFragmentTopRL.setLayoutParams(params);
        // A reused rootView can still be attached to the previous container. Detaching it avoids
        // the exception Android throws when a child that already has a parent is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        registerPushReceiver();
        refreshAvatar();
        refreshUserInfo();
    }

    private void loadEmailState() {
        addSubscription(EventBus.getInstance()
                .toObservable()
                .subscribe(this::onEmailStatus));
    }

    /**
     * Receives every object posted to the EventBus, not only email events.
     */
    private void onEmailStatus(Object obj) {
        // Set before the type check, so any event, even a null or non-Boolean one, enables the
        // training gain animation in applyGrade.
        gradeLoaded = true;
        if (obj == null || !(obj instanceof Boolean))
            return;
        boolean emailState = (Boolean) obj;
        // Only true triggers a new user info request; false is ignored.
        if (emailState) {
            fetchUserGrade();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches messages, subscribes to the EventBus again, re-reads totals and
        // personal best, and reassigns prefs for the current user id in loadGradeRecords.
        fetchMessages();
        loadEmailState();
        updateTotals();
        updatePb();
        loadGradeRecords();
    }

    /**
     * Runs from onViewCreated, before onResume. For logged-out users the null set here is replaced
     * by DeviceUtil's totals in updateTotals.
     */
    private void refreshUserInfo() {
        if (UserManager.isLoggedIn()) {
            loadRunDetails();
        } else {
            totalMileage = null;
        }
    }

    private void updateTotals() {
        // DeviceUtil must return a non-null TotalMileage here, since its fields are read on the
        // next lines.
        totalMileage = DeviceUtil.getTotalMileage(getContext());
        float totalDistance = totalMileage.totalDistance;
        float longestPace = totalMileage.longestDistance;
        // Offline, both distances come from the local EquipDao store instead of the cached totals.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            totalDistance = EquipDao.getInstance(getContext()).getTotalDistance();
            longestPace = EquipDao.getInstance(getContext()).getLongestDistance();
        }
        mTwoViewTotalDistance.setValue(StringUtils.formatNumber(String.valueOf(totalDistance), "") + "km");
        mTwoViewDistance.setValue(StringUtils.formatNumber(String.valueOf(longestPace), "") + "km");
        total_mileage.setText(StringUtils.formatNumber(String.valueOf(totalDistance), ""));
        // When logged out, both distance items are reset to 0.0km after being filled above, while
        // total_mileage keeps the computed value, and all grade fields are zeroed.
        if (!UserManager.isLoggedIn()) {
            my_name.setText("昵称");
            showDefaultDistances();
            showEmptyGrades();
        } else {
            Account account = UserManager.getAccount();
            // An empty nickname falls back to the same placeholder used when logged out.
            if (StringUtils.isEmpty(account.nickname)) {
                my_name.setText("昵称");
            } else {
                my_name.setText(account.nickname);
            }
        }
    }

    private void loadRunDetails() {
        // The request runs on the IO scheduler, keeps only the first RunDetail, and delivers it to
        // PlaceSubscriber on the main thread.
        addSubscription(RequestBuilder.from(accountService.getRunDetails("place"))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(AccountFragment::firstRunDetail)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PlaceSubscriber(this)));
    }

    /**
     * An empty list makes get(0) throw IndexOutOfBoundsException. Inside map, that error reaches
     * PlaceSubscriber's onError instead of onNext.
     */
    private static RunDetail firstRunDetail(List<RunDetail> runDetails) {
        return runDetails.get(0);
    }

    private void updatePb() {
        if (!UserManager.isLoggedIn()) {
            mTwoViewPb.setValue(getContext().getString(R.string.account_pb_no_record));
        } else if (totalMileage == null || totalMileage.pb == null || totalMileage.pb == 0) {
            mTwoViewPb.setValue(getContext().getString(R.string.account_pb_no_record));
        } else {
            mTwoViewPb.setValue(String.valueOf(totalMileage.pb));
        }
    }

    private void initServices() {
        accountService = ApiClient.getAccountService();
        messageService = ApiClient.getAccountApi();
    }

    private void fetchMessages() {
        // Skipped when logged out. UserInfoSubscriber is given this fragment and the activity
        // along with the query.
        if (!UserManager.isLoggedIn()) {
            return;
        }
        messageService
                .queryMessages("", new UserInfoSubscriber(this, getActivity(), false));
    }

    private void fetchUserGrade() {
        if (!UserManager.isLoggedIn()) {
            return;
        }
        // Issues queryUserInfo for the current user id, and AvatarSubscriber receives the result
        // with this fragment and the activity.
        messageService
                .queryUserInfo(UserManager.getUserId(), new AvatarSubscriber(this, getActivity(), false));
    }

    private void loadGradeRecords() {
        // The preferences file is named after the user id, so saved grade history is kept per
        // account. prefs must be set here before restoreGradeState or saveGradeState run.
        prefs = getContext().getSharedPreferences(UserManager.getUserId(), Context.MODE_PRIVATE);
        gradeService = ApiClient.getGradeService();
        // The grade response is switched to the main thread before GradeSubscriber receives it.
        addSubscription(RequestBuilder.from(gradeService.getGrade(""))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GradeSubscriber(this)));
    }

    private void showDefaultDistances() {
        mTwoViewTotalDistance.setValue("0.0km");
        mTwoViewDistance.setValue("0.0km");
    }

    /**
     * Zeros the level, both scores, both percentages and both progress bars; updateTotals calls it
     * for logged-out users.
     */
    final void showEmptyGrades() {
        trainingScore.setText("0");
        currentTrainingPercent.setText("0");
        eventScore.setText("0");
        currentEventPercent.setText("0");
        level.setText("0");
        trainingPB.setProgress(0);
        eventPB.setProgress(0);
    }


    /**
     * Shows the bundled default avatar when logged out or offline; otherwise it tries the stored
     * avatar URI.
     */
    private void refreshAvatar() {
        if (!UserManager.isLoggedIn()) {
            showDefaultAvatar();
        } else if (UserManager.isLoggedIn() && !NetworkUtils.isNetworkAvailable(getContext())) {
            showDefaultAvatar();
        } else {
            loadRemoteAvatar();
        }
    }

    private void showDefaultAvatar() {
        mImgAvatar.setImageResource(R.drawable.my_photo_default);
        mImgAvatarBg.setBackgroundResource(R.drawable.my_photo_default_border);
    }

    /**
     * The dot follows DeviceUtil's stored new-message flag; onClick clears that flag before
     * calling this.
     */
    final void updateEmailDot() {
        if (DeviceUtil.hasNewMessage(getActivity())) {
            mEmailLogoDot.setVisibility(View.VISIBLE);
        } else {
            mEmailLogoDot.setVisibility(View.GONE);
        }
    }

    final void loadRemoteAvatar() {
        String uri = DeviceUtil.getAvatarUri(getContext());
        // The stored value pref_icon_default marks that no custom avatar is set.
        if (uri.equals("pref_icon_default")) {
            showDefaultAvatar();
        } else {
            mImgAvatar.setImageURI(UriUtil.parseUriOrNull(DeviceUtil.getAvatarUri(getActivity())));
            mImgAvatarBg.setBackgroundResource(R.drawable.my_photo_default_border);
        }
    }

    /**
     * Needs gradeModel assigned and prefs set by loadGradeRecords. The previous state is restored
     * first and the new state is saved before the display step, which still uses the restored
     * values. Each gain is therefore animated once, and the next call sees no difference.
     */
    final void applyGrade() {
        restoreGradeState();
        // A missing or empty grade list leaves the screen and the saved state unchanged.
        if (gradeModel.gradeList == null || gradeModel.gradeList.isEmpty()) {
            return;
        }
        for (int i = 0; i < gradeModel.gradeList.size(); i++) {
            if (gradeModel.gradeList.get(i).status == 1) {
                grade = gradeModel.gradeList.get(i).grade;
                break;
            }
        }
        level.setText(grade + "");
        // Percent text is the progress within the current level span, rounded up by Math.ceil; see
        // trainingLimit for a worked value.
        currentTrainingPercent.setText((int) Math.ceil(gradeModel.score % trainingLimit) + "");
        currentEventPercent.setText((int) Math.ceil(gradeModel.eventScore % eventLimit) + "");
        saveGradeState();
        // On first display for this user, values are set directly with no animation, whatever the
        // saved baseline was.
        if (firstDisplayGrade) {
            trainingScore.setText(gradeModel.score + "");
            eventScore.setText(gradeModel.eventScore + "");
            trainingPB.setProgress((int) Math.ceil(gradeModel.score % trainingLimit));
            eventPB.setProgress((int) Math.ceil(gradeModel.eventScore % eventLimit));
            return;
        }
        // The training gain animates only once gradeLoaded is set and the score has changed. For
        // example, last 30 and now 80 shows +50 and sets trainingIncrement to 50 / 2 / 1000 * 20 =
        // 0.5.
        if (gradeLoaded && lastScore != gradeModel.score) {
            trainingPlusTV.setText("+" + (long) (gradeModel.score - lastScore));
            showPlusAnimation(trainingPlusTV);
            // amount added on each animation tick
            trainingIncrement = (gradeModel.score - lastScore) / animScale / 1000 * animSteps;
            trainingHandler.post(trainingRunnable);
        } else {
            trainingScore.setText(gradeModel.score + "");
            trainingPB.setProgress((int) Math.ceil(gradeModel.score % trainingLimit));
        }
        // The event branch checks only for a changed score, not gradeLoaded, and its gain text has
        // no plus sign. For example, 5000 to 5200 shows 200 with an increment of 2.
        if (lastEventScore != gradeModel.eventScore) {
            eventPlusTV.setText((long) (gradeModel.eventScore - lastEventScore) + "");
            showPlusAnimation(eventPlusTV);
            eventIncrement = (gradeModel.eventScore - lastEventScore) / animScale / 1000 * animSteps;
            eventHandler.post(eventRunnable);
        } else {
            eventScore.setText(gradeModel.eventScore + "");
            eventPB.setProgress((int) Math.ceil(gradeModel.eventScore % eventLimit));
        }
    }

    /**
     * Stores the baseline that the next applyGrade compares against and marks the first display as
     * done; apply writes to disk asynchronously.
     */
    private void saveGradeState() {
        prefs.edit()
                .putBoolean("first_display_my_grade", false)
                .putInt("last_time_grade", grade)
                .putLong("last_time_score", gradeModel.score)
                .putLong("last_time_event_score", gradeModel.eventScore)
                .apply();
    }

    /**
     * The defaults give a user with no saved state firstDisplayGrade true and zero baselines.
     */
    public void restoreGradeState() {
        firstDisplayGrade = prefs.getBoolean("first_display_my_grade", true);
        lastTimeGrade = prefs.getInt("last_time_grade", 0);
        lastScore = prefs.getLong("last_time_score", 0);
        lastEventScore = prefs.getLong("last_time_event_score", 0);
    }

    /**
     * A type extra of 8 shows the second email dot and hides the first, and any other type does
     * the reverse, so after each push only one of the two dots is visible.
     */
    class PushReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("type");
            if (type.equals("8")) {
                iv_my_email_logo_dot_one.setVisibility(View.VISIBLE);
                mEmailLogoDot.setVisibility(View.GONE);
            } else {
                mEmailLogoDot.setVisibility(View.VISIBLE);
                iv_my_email_logo_dot_one.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Listens for BaiduPushReceiver.SYSTEM_ACTION on the fragment's context. A new receiver object
     * is created per view and is the one unregisterPushReceiver removes.
     */
    private void registerPushReceiver() {
        pushReceiver = new PushReceiver();
        IntentFilter intentFilter = new IntentFilter(BaiduPushReceiver.SYSTEM_ACTION);
        getContext().registerReceiver(pushReceiver, intentFilter);
    }


    private void unregisterPushReceiver() {
        getContext().unregisterReceiver(pushReceiver);
    }

    /**
     * The view is made visible before the animation starts, and ShowAnimationListener is given the
     * fragment and that view.
     */
    private void showPlusAnimation(TextView target) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_account_fragment_grade_show);
        animation.setAnimationListener(new ShowAnimationListener(this, target));
        target.setVisibility(View.VISIBLE);
        target.startAnimation(animation);
    }

    private void hidePlusAnimation(TextView target) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_account_fragment_grade_dismiss);
        animation.setAnimationListener(new HideAnimationListener(this, target));
        target.startAnimation(animation);
    }

    /**
     * Created with this fragment instance; onDestroyView removes these exact objects from the
     * static handlers.
     */
    private Runnable trainingRunnable = new TrainingTickRunnable(this);
    private Runnable eventRunnable = new EventTickRunnable(this);

    @Override
    public void onDestroyView() {
        // Pending ticks are removed first, so the static handlers cannot run them against a
        // destroyed layout.
        trainingHandler.removeCallbacks(trainingRunnable);
        eventHandler.removeCallbacks(eventRunnable);
        super.onDestroyView();
        // The receiver must have been registered by onViewCreated, since unregisterReceiver throws
        // IllegalArgumentException for an unknown receiver.
        unregisterPushReceiver();
    }

    /**
     * These ids mirror the listeners set in the view binder; a view missing from either side gets
     * no click handling.
     */
    @OnClick({R.id.img_avatar, R.id.two_view_total_distance, R.id.two_view_distance, R.id.two_view_pb, R.id.level_index, R.id.list_achieve,
            R.id.list_tools, R.id.list_sign_in, R.id.list_score, R.id.list_record, R.id.list_settings, R.id.list_call, R.id.list_about, R.id.line_email})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_email:
                // The stored flag is cleared before updateEmailDot, so the dot is hidden before
                // the messages screen opens.
                DeviceUtil.setHasNewMessage(getActivity(), false);
                updateEmailDot();
                Navigator.openMessages(getContext());
                break;
            case R.id.img_avatar:
                if (UserManager.checkLogin(getContext(), R.string.run_user_icon)) {
                    Navigator.openUserProfile(getContext(), UserManager.getUserId());
                }
                break;
            case R.id.two_view_total_distance:
                Navigator.openRunRecords(getContext(), getString(R.string.run_total_mileage));
                break;
            case R.id.two_view_distance:
                Navigator.openRecordDetail(getContext(), 1, null, null);
                break;
            case R.id.two_view_pb:
                // Opens record detail mode 3 when there is no positive personal best or when a run
                // detail has been loaded. A positive pb with no runDetail does nothing.
                if (totalMileage == null || totalMileage.pb == null || totalMileage.pb <= 0 || runDetail != null) {
                    Navigator.openRecordDetail(getContext(), 3, null, null);
                }
                break;
            case R.id.level_index:
                if (UserManager.checkLoginWithMessage(getActivity(), getString(R.string.account_not_login))) {
                    // Nothing opens until a grade response has set gradeModel.
                    if (gradeModel != null) {
                        Navigator.openGrade(getContext(), gradeModel);
                    }
                }
                break;
            case R.id.list_achieve:
                Navigator.openAchievements(getContext());
                break;
            case R.id.list_tools:
                Navigator.openTools(getContext());
                break;
            case R.id.list_sign_in:
                if (UserManager.checkLogin(getContext(), R.string.run_user_signin)) {
                    Navigator.openSignIn(getContext());
                }
                break;
            case R.id.list_score:
                if (UserManager.checkLogin(getContext(), R.string.run_user_signin_score)) {
                    Navigator.openScore(getContext());
                }
                break;
            case R.id.list_record:
                Navigator.openRunRecords(getContext(), getString(R.string.account_run_record));
                break;
            case R.id.list_settings:
                Navigator.openSettings(getContext());
                break;
            case R.id.list_call:
                if (UserManager.checkLoginWithMessage(getActivity(), getString(R.string.account_not_login))) {
                    Navigator.openContact(getContext());
                }
                break;
            case R.id.list_about:
                Navigator.openAbout(getContext());
                break;
        }
    }

}
