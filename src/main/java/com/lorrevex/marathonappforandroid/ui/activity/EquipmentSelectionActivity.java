/*
 * Lets a signed-in user pick a running shoe from a gallery, see training-plan mileage and any
 * online event they are attending, and then open pace setup or start a trail or outdoor run.
 * onCreate stops early without an account. Otherwise it builds the gallery, loads shoes into it,
 * and subscribes to online-event and voice-preference streams. Gallery selection sets
 * selectedEquipmentId. Run start persists that id as the preferred shoe and passes it to Navigator
 * together with the event, the voice preference and a GPS-quality flag. That flag comes from
 * location updates, which are subscribed only between onResume and onPause.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.location.LocationManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import rx.Subscription;

import com.f2prateek.rx.preferences.Preference;
import com.amap.api.location.AMapLocation;
import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.RequestBuilder;
import com.lorrevex.marathonappforandroid.api.service.AccountService;
import com.lorrevex.marathonappforandroid.api.service.EquipApi;
import com.lorrevex.marathonappforandroid.marathon.MarathonService;
import com.lorrevex.marathonappforandroid.marathon.MarathonSession;
import com.lorrevex.marathonappforandroid.marathon.RunType;
import com.lorrevex.marathonappforandroid.marathon.data.EquipDao;
import com.lorrevex.marathonappforandroid.model.Account;
import com.lorrevex.marathonappforandroid.model.OnlineEvent;
import com.lorrevex.marathonappforandroid.model.RunEquipment;
import com.lorrevex.marathonappforandroid.model.TrainingPlan;
import com.lorrevex.marathonappforandroid.model.VoicePref;
import com.lorrevex.marathonappforandroid.model.enums.EquipmentType;
import com.lorrevex.marathonappforandroid.model.enums.VoiceType;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.adapter.EquipmentGalleryAdapter;
import com.lorrevex.marathonappforandroid.ui.dialog.ActionDialog;
import com.lorrevex.marathonappforandroid.ui.widget.FancyGallery;
import com.lorrevex.marathonappforandroid.util.DialogHelper;
import com.lorrevex.marathonappforandroid.util.GpsUtils;
import com.lorrevex.marathonappforandroid.util.LocationTracker;
import com.lorrevex.marathonappforandroid.util.NetworkUtils;
import com.lorrevex.marathonappforandroid.util.PreferenceHelper;
import com.lorrevex.marathonappforandroid.util.StringUtils;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements both gallery listener interfaces. Selection changes drive the shoe labels, and clicks
 * handle only the add-shoe slot.
 */
public class EquipmentSelectionActivity extends MarathonBaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    // gallery slots 0 and 1: no shoe, add shoe
    private static final String[] defaultShoeItems = new String[]{
            "res:/2130837777",
            "res:/2130837776"
    };
    @Bind(R.id.layout_equipment_selection_online_event_container)
    LinearLayout mLayoutEquipmentSelectionOnlineEventContainer;
    @Bind(R.id.text_equipment_selection_online_event_label)
    TextView mTextEquipmentSelectionOnlineEventLabel;
    @Bind(R.id.text_equipment_selection_week_mileage)
    TextView mTextEquipmentSelectionWeekMileage;
    @Bind(R.id.text_equipment_selection_today_mileage)
    TextView mTextEquipmentSelectionTodayMileage;
    @Bind(R.id.text_equipment_selection_add_shoe)
    TextView mTextEquipmentSelectionAddShoe;
    @Bind(R.id.widget_equipment_selection_select_shoe)
    FancyGallery mWidgetEquipmentSelectionSelectShoe;
    @Bind(R.id.text_equipment_selection_shoe)
    TextView mTextEquipmentSelectionShoe;
    @Bind(R.id.text_equipment_selection_shoe_detail)
    TextView mTextEquipmentSelectionShoeDetail;
    private LocationTracker locationTracker;
    private EquipApi equipApi;
    private EquipDao equipDao;
    /**
     * Stays null until the first location update after onResume. It feeds every
     * GpsUtils.isPoorSignal check.
     */
    private AMapLocation lastLocation;
    private LocationManager locationManager;
    private OnlineEvent onlineEvent;
    private VoicePref voicePref;
    private MarathonSession session;
    /**
     * Persisted shoe id. It is read to preselect a shoe and to decide whether to report a change,
     * and written when a run starts.
     */
    private Preference<String> preferredEquipmentId;
    /**
     * Kept so that a new loadShoes call can drop the previous load before subscribing again.
     */
    private Subscription shoeSubscription;
    private EquipmentGalleryAdapter adapter;
    /**
     * Non-retired shoes in gallery order. Gallery position p maps to index p minus the two default
     * slots.
     */
    private List<RunEquipment> equipments;
    /**
     * Null while slot 0 or 1 is selected. Otherwise it holds the id of the shoe shown.
     */
    private String selectedEquipmentId;
    private AccountService accountService;
    private Subscription locationSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_selection);

        // Returning right after finish keeps the remaining setup from running with the dependency
        // fields still null.
        if (!initDependencies()) {
            finish();
            return;
        }

        setupShoeGallery();
        loadShoes(getIntent().getBooleanExtra("extra_is_from_equip_select", false));
        loadOnlineEvent();
        loadVoicePref();
    }

    /**
     * Returns false before assigning any dependency when no account is stored. The caller then
     * closes the screen.
     */
    private boolean initDependencies() {
        final Account account = UserManager.getAccount();
        if (account == null) {
            MarathonApp.showToast(getString(R.string.please_login));
            return false;
        }
        equipApi = ApiClient.getEquipApi();
        equipDao = EquipDao.getInstance(this);

        locationTracker = LocationTracker.getInstance(this);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        preferredEquipmentId = PreferenceHelper.getInstance(this).stringPreference("pref_preferred_equipment_id");
        // The session is tied to the signed-in account and supplies plan content and plan
        // start/decline actions.
        session = new MarathonSession(this, account);

        accountService = ApiClient.getAccountService();

        return true;
    }

    private void setupShoeGallery() {
        final String weekNotification = getIntent().getStringExtra("extra_training_week_notification");
        // Without notification text, cached plan content is shown immediately and later replaced
        // by handleTrainingPlan once the server plan arrives.
        if (weekNotification == null) {
            showPlanContent(session.getPlanContent());

            addSubscription(RequestBuilder.build(accountService.getTrainingPlan(null)).subscribe(this::handleTrainingPlan));
        } else {
            // from weekly notification
            showPlanContent(weekNotification);
        }

        // Copied into an ArrayList so the adapter gets a resizable list rather than the fixed-size
        // Arrays.asList view.
        adapter = new EquipmentGalleryAdapter(this, new ArrayList<>(Arrays.asList(defaultShoeItems)));
        // With change notification off, the clear/add batch in onShoesLoaded is announced once, by
        // its notifyDataSetChanged call.
        adapter.setNotifyOnChange(false);

        mWidgetEquipmentSelectionSelectShoe.setAdapter(adapter);
        mWidgetEquipmentSelectionSelectShoe.setOnItemSelectedListener(this);
        mWidgetEquipmentSelectionSelectShoe.setOnItemClickListener(this);
    }

    /**
     * Chooses among three cases. Non-empty plan content is shown as is. A level with no content
     * prompts the user to start that plan. Neither value falls back to the session's no-plan
     * mileage.
     */
    private void handleTrainingPlan(@NonNull TrainingPlan plan) {
        final String planContent = plan.planCont;
        final String level = plan.level;
        if (!TextUtils.isEmpty(planContent)) {
            // week plan started
            showPlanContent(planContent);
        } else if (!TextUtils.isEmpty(level)) {
            // should start week plan
            new ActionDialog.Builder(this)
                    .layout(R.layout.dialog_red_left)
                    .message(getString(R.string.training_program_dialog_prompt_starting))
                    .negativeButton(getString(R.string.cancel), view -> onPlanStartCancelled(level, view))
                    .positiveButton(getString(R.string.training_program_dialog_start), view -> onPlanStartConfirmed(level, view))
                    .show();
        } else {
            mTextEquipmentSelectionTodayMileage.setText(session.getNoPlanMileage());
        }
    }

    private void onPlanStartConfirmed(@NonNull String level, View view) {
        session.startPlan(level);
    }

    private void onPlanStartCancelled(@NonNull String level, View view) {
        // After declining, the user sees the recommendation text in place of plan content.
        session.declinePlan(level);
        showPlanContent(getString(R.string.training_program_mileage_recommendation_before));
    }

    private void showPlanContent(@NonNull String planContent) {
        // Plan content takes over the mileage area, so the weekly mileage line is hidden.
        mTextEquipmentSelectionWeekMileage.setVisibility(View.GONE);
        mTextEquipmentSelectionTodayMileage.setText(planContent);
    }

    private void loadShoes(final boolean isFromEquipSelect) {
        // Loading is hidden on error or on completion, not on each result, so it stays up until
        // the stream ends.
        showLoading("");
        // Removing the earlier subscription lets only the latest load's results reach the gallery.
        if (shoeSubscription != null) {
            removeSubscription(shoeSubscription);
        }
        shoeSubscription = equipDao.load(RequestBuilder.build(equipApi.getEquipments(EquipmentType.SHOES)))
                .subscribe(equipments -> onShoesLoaded(isFromEquipSelect, equipments), throwable -> hideLoading(), this::hideLoading);
        addSubscription(shoeSubscription);
    }

    private void onShoesLoaded(boolean isFromEquipSelect, List<RunEquipment> equipments) {
        // only shoes that are not retired get a gallery slot
        this.equipments = new ArrayList<>();
        // Resetting to the two default slots on every load keeps the mapping fixed: shoe i always
        // sits at position i + 2.
        adapter.clear();
        adapter.addAll(defaultShoeItems);
        final String preferredShoeId = preferredEquipmentId.get();
        int alreadySelectedIdx = -1;
        int usingIdx = -1;
        for (int i = 0; i < equipments.size(); ++i) {
            final RunEquipment equipment = equipments.get(i);
            if (equipment.hasNotRetired()) {
                final int shownIdx = this.equipments.size();
                this.equipments.add(equipment);
                if (equipment.isSystemDefined()) {
                    adapter.add(equipment.equipImg);
                } else {
                    // customized shoe
                    adapter.add("res:/2130838107");
                }
                // A missing preference returns null, and equals(null) is false, so no shoe matches
                // in that case.
                if (equipment.id.equals(preferredShoeId)) {
                    alreadySelectedIdx = shownIdx;
                }
                // If several shoes are marked in use, the last one in list order wins.
                if (equipment.isUsing()) {
                    usingIdx = shownIdx;
                }
            }
        }
        adapter.notifyDataSetChanged();

        // Coming from shoe selection picks the first listed shoe, if there is one. Otherwise the preferred
        // shoe beats the one marked in use. Example: two default slots and a preferred shoe at
        // index 2 gives position 4.
        if ((isFromEquipSelect && !this.equipments.isEmpty()) || alreadySelectedIdx >= 0 || usingIdx >= 0) {
            // Coming from shoe selection always lands on position 2, the first listed shoe.
            // Otherwise, with no preferred match and an in-use shoe at index 1, the result is 2 +
            // 1 = 3.
            int selectedPos = defaultShoeItems.length;
            if (!isFromEquipSelect) {
                selectedPos += alreadySelectedIdx < 0 ? usingIdx : alreadySelectedIdx;
            }
            mWidgetEquipmentSelectionSelectShoe.setSelection(selectedPos);
            // Labels and selectedEquipmentId are updated here directly, so they match the new
            // position without waiting for a selection callback.
            showShoeSelection(selectedPos);
        } else {
            // No shoe to pick, so the labels are refreshed for whatever position the gallery
            // already holds.
            showShoeSelection(mWidgetEquipmentSelectionSelectShoe.getSelectedItemPosition());
        }
    }

    private void loadOnlineEvent() {
        // Events that fail isAttendingNow are dropped, so the event bar appears only for a
        // matching event.
        addSubscription(locationTracker.observeOnlineEvent().filter(EquipmentSelectionActivity::isAttendingNow).subscribe(this::showOnlineEvent));
    }

    private static Boolean isAttendingNow(OnlineEvent e) {
        // Requires attendance and a startTime of zero or less. Any positive startTime filters the
        // event out.
        return e.isAttending() && e.startTime <= 0;
    }

    final void showOnlineEvent(@NonNull OnlineEvent onlineEvent) {
        // Kept so pace setup and run start pass the same event on.
        this.onlineEvent = onlineEvent;
        // show event bar
        mLayoutEquipmentSelectionOnlineEventContainer.setVisibility(View.VISIBLE);
        mTextEquipmentSelectionOnlineEventLabel.setText(getString(R.string.equipment_selection_online_event_label, onlineEvent.matchName, onlineEvent.getCloseDoorTimeHHMM()));
    }

    private void loadVoicePref() {
        // Offline, the locally stored voice preference is read at once instead of waiting on the
        // stream.
        if (NetworkUtils.isConnected(this)) {
            addSubscription(locationTracker.observeVoicePref().subscribe(this::setVoicePref));
        } else {
            /* network error */
            voicePref = getLocalVoicePref();
        }
    }

    private void setVoicePref(VoicePref voicePref) {
        this.voicePref = voicePref;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh subscription on each resume. onPause removes it, so lastLocation changes only
        // while the screen is in the foreground.
        locationSubscription = GpsUtils.getInstance(this).observeLocation().subscribe(this::setLastLocation);
        addSubscription(locationSubscription);
    }

    private void setLastLocation(AMapLocation location) {
        this.lastLocation = location;
    }

    @Override
    protected void onPause() {
        super.onPause();
        removeSubscription(locationSubscription);
    }

    @OnClick({R.id.btn_equipment_selection_setup_pace})
    void onSetupPaceClick(View container) {
        // voicePref may still be null here. Unlike startRun, no default is substituted.
        Navigator.toSetupPace(this, selectedEquipmentArray(), onlineEvent, voicePref);
    }

    @OnClick({R.id.btn_equipment_selection_trail})
    void onTrailRunClick(View container) {
        // The shoe change is reported before the GPS checks, so it is sent even when the run does
        // not start.
        saveShoeIfChanged();
        // GPS off shows a dialog and starts nothing. A poor signal asks first and starts through
        // the callback. Otherwise the run starts at once.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            DialogHelper.showGpsDisabledDialog(this);
        } else if (GpsUtils.isPoorSignal(lastLocation)) {
            DialogHelper.showPoorGpsDialog(this, this::startTrailRun);
        } else {
            startTrailRun(container);
        }
    }

    private void startTrailRun(View container) {
        // Trail and outdoor runs differ only in the RunType passed; outdoor uses UNSPECIFIED.
        checkUnsavedRunAndStart(RunType.TRAIL);
    }

    @OnClick({R.id.btn_equipment_selection_outdoor})
    void onOutdoorRunClick(View container) {
        saveShoeIfChanged();
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            DialogHelper.showGpsDisabledDialog(this);
        } else if (GpsUtils.isPoorSignal(lastLocation)) {
            DialogHelper.showPoorGpsDialog(this, this::startOutdoorRun);
        } else {
            startOutdoorRun(container);
        }
    }

    private void startOutdoorRun(View container) {
        checkUnsavedRunAndStart(RunType.UNSPECIFIED);
    }

    private void checkUnsavedRunAndStart(final RunType runType) {
        // A saved run forces a choice in a dialog that cannot be dismissed. Delete clears the run
        // files before starting; continue starts with them kept. Both paths finish this screen,
        // while the no-saved-run path leaves it open.
        if (MarathonService.hasSavedRun(this)) {
            new ActionDialog.Builder(this)
                    .layout(R.layout.dialog_red_left)
                    .message(R.string.launch_dialog_unsaved_run_record)
                    .negativeButton(R.string.delete, view -> clearRunFilesAndStart(runType, view))
                    .positiveButton(R.string.launch_dialog_continue_run, view -> continueAndStart(runType, view))
                    .cancelable(false)
                    .show();
        } else {
            startRun(runType);
        }
    }

    private void clearRunFilesAndStart(@NonNull RunType runType, View view) {
        MarathonService.clearRunFiles(this);
        startRun(runType);
        finish();
    }

    private void continueAndStart(@NonNull RunType runType, View view) {
        startRun(runType);
        finish();
    }

    private void startRun(@NonNull RunType runType) {
        // Writes the current selection as the preferred shoe, which is null when slot 0 or 1 is
        // selected.
        preferredEquipmentId.set(selectedEquipmentId);
        // Falls back to VoicePref.create(true, VoiceType.MALE) when no preference has arrived yet.
        Navigator.toRun(this, selectedEquipmentArray(), onlineEvent, GpsUtils.isPoorSignal(lastLocation), (voicePref != null ? voicePref : VoicePref.create(true, VoiceType.MALE)), runType);
    }

    private String[] selectedEquipmentArray() {
        // Yields null rather than an empty array when no shoe is selected.
        return selectedEquipmentId != null ? new String[]{selectedEquipmentId} : null;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        showShoeSelection(position);
    }

    private void showShoeSelection(final int position) {
        // Positions 0 and 1 are the fixed slots and clear the selection. Higher positions index
        // the shoe list with the two-slot offset, so position 3 reads equipments.get(1).
        switch (position) {
            case 0:
                mTextEquipmentSelectionAddShoe.setText(null);
                mTextEquipmentSelectionShoe.setText(getString(R.string.equipment_selection_not_use_shoe));
                mTextEquipmentSelectionShoeDetail.setText(null);
                selectedEquipmentId = null;
                break;
            case 1:
                mTextEquipmentSelectionAddShoe.setText(null);
                mTextEquipmentSelectionShoe.setText(getString(R.string.equipment_selection_add_shoe));
                mTextEquipmentSelectionShoeDetail.setText(null);
                selectedEquipmentId = null;
                break;
            default:
                mTextEquipmentSelectionAddShoe.setText(getString(R.string.equipment_selection_select_shoe));
                final RunEquipment item = equipments.get(position - defaultShoeItems.length);
                mTextEquipmentSelectionShoe.setText(StringUtils.toDisplayName(item.equipName));
                // The used-life value is divided by 1000 for display, so 42195 is shown as 42.195.
                mTextEquipmentSelectionShoeDetail.setText(getString(R.string.equipment_selection_shoe_detail, item.equipUsedLife / 1000.0f));
                selectedEquipmentId = item.id;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Reports a change only when both the stored and the selected id are non-empty and differ.
     * With no stored shoe yet, nothing is sent, and startRun simply stores the selection.
     */
    void saveShoeIfChanged() {
        final String previousShoe = preferredEquipmentId.get();
        if (!StringUtils.isEmpty(previousShoe) && !StringUtils.isEmpty(selectedEquipmentId) && !previousShoe.equals(selectedEquipmentId)) {
            addSubscription(ApiClient.getEquipApi().useEquipment(selectedEquipmentId).subscribe(new SaveShoeCallback(this)));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the add-shoe slot reacts to a click. It opens the add-equipment screen with true;
        // other positions react only through selection.
        switch (position) {
            case 1:
                Navigator.toAddEquipment(this, true);
                break;
        }
    }

}
