/*
 * Builds and starts explicit intents for the older screens, each addressed by a class name string
 * under one package prefix, so a wrong or missing name fails only when startActivity runs. Every
 * screen launch goes through screen(), which adds FLAG_ACTIVITY_NEW_TASK whenever the context is
 * not an Activity. home() adds clear-top and single-top on top of that, while openWebScreen() and
 * openRunDetailScreen() bundle the extras their screens read. Web pages are built by serverPage()
 * from the mara.server.url system property. Several public methods are aliases of one another, and
 * some that take an Activity finish it after starting the next screen, so back does not return to
 * it.
 */
package com.lorrevex.marathonappforandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorrevex.marathonappforandroid.model.OnlineEvent;
import com.lorrevex.marathonappforandroid.model.Signin;
import com.lorrevex.marathonappforandroid.model.VoicePref;
import com.lorrevex.marathonappforandroid.model.enums.AccountType;
import com.lorrevex.marathonappforandroid.model.pay.Pay;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.DialogHelper;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The older screens' router: each method starts the old screen (ui.activity) its name says, with
 * the extras that screen reads. Screens are named by class name, so the router needs none of them
 * to build; a context that is no activity starts them in a new task.
 */
public final class Navigator {

    /**
     * Joined with a simple class name such as "LoginActivity" to give the fully qualified name
     * that setClassName needs; screens in another package cannot be reached through screen().
     */
    private static final String SCREENS = "com.lorrevex.marathonappforandroid.ui.activity.";
    /**
     * One key shared by every screen here that receives a single id (user, message, medal, result,
     * offline result, brand, shoe).
     */
    private static final String EXTRA_ID = "extra_id";
    /**
     * A boolean passed along the shoe screens; each caller forwards the value it was given.
     */
    private static final String EXTRA_FROM_EQUIP_SELECT = "extra_is_from_equip_select";
    /**
     * Carries an int bind type for the bind and password-check screens but an AccountType for the
     * unbind screen, so each receiver must read it with the matching getter.
     */
    private static final String EXTRA_BIND_TYPE = "extra_account_bind_type";

    private Navigator() {
    }

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context
     * such as the application or a service, so the flag is added only then; from an Activity the
     * screen joins the caller's task.
     */
    private static Intent screen(Context context, String name) {
        Intent intent = new Intent().setClassName(context, SCREENS + name);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Shortcut for screens that need no extras.
     */
    private static void open(Context context, String name) {
        context.startActivity(screen(context, name));
    }

    /** The old home screen on top of a cleared stack, at a tab (0 races, 1 run, 2 account) or its default. */
    private static Intent home(Context context) {
        // With CLEAR_TOP and SINGLE_TOP, an existing home screen in the task is kept and receives
        // the intent in onNewIntent, while every screen above it is finished; only when none
        // exists is a new one created.
        return screen(context, "MainActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /**
     * Single builder for the run detail screen, shared by the save, history and record paths so
     * they all send the same three extras.
     */
    private static void openRunDetailScreen(Context context, int recordType, String key, String backMark) {
        context.startActivity(screen(context, "RunningDetailActivity")
                .putExtra("extra_run_detail_record_type", recordType)
                .putExtra("extra_run_detail_key", key)
                .putExtra("back_mark", backMark));
    }

    /**
     * A null title is put as a null extra, so the web screen's title lookup returns null just as
     * if the key were absent.
     */
    private static void openWebScreen(Context context, String title, String url) {
        context.startActivity(screen(context, "WebviewActivity")
                .putExtra(Intent.EXTRA_TITLE, title)
                .putExtra("extra_content", url));
    }

    /**
     * Reads the property on each call, so a change takes effect on the next page opened. A base
     * without a trailing slash gets one: base "b" with path "old/x" gives "b/old/x", and base "b/"
     * gives the same.
     */
    private static String serverPage(String path) {
        String url = System.getProperty("mara.server.url", "https://api.example/");
        return (url.endsWith("/") ? url : url + "/") + path;
    }

    // ---- home, wizard, notices ----

    public static void openMain(Context context) {
        // Goes through home(), so any screens above an existing home screen are closed.
        context.startActivity(home(context));
    }

    /** After login: the home screen (the sex is already known). */
    public static void openMain(Context context, String sex) {
        context.startActivity(home(context));
    }

    public static void toMain(Activity activity, boolean toAccountTab) {
        Intent intent = home(activity);
        if (toAccountTab) {
            // Only the account tab is ever requested here; when the flag is false no extra is
            // added and the home screen keeps its default. An existing home screen gets this extra
            // through onNewIntent, not onCreate.
            intent.putExtra("extra_main_tab", 2);
        }
        activity.startActivity(intent);
    }

    public static void toHome(Activity activity) {
        activity.startActivity(home(activity));
        // CLEAR_TOP only closes screens above an existing home screen, so the caller is finished
        // explicitly in case the task held no home screen below it.
        activity.finish();
    }

    public static void openWizard(Activity activity) {
        open(activity, "WizardActivity");
    }

    /** Shows the update notice the server left, if any. */
    public static void openNotice(Activity activity) {
        // Nothing opens when hasUpdateNotice is false.
        if (DeviceUtil.hasUpdateNotice(activity)) {
            DialogHelper.showUpdateDialog(activity, false, DeviceUtil.getUpdateInfo(activity), false);
        }
    }

    /** A logged-in account with neither phone nor e-mail is asked to bind one. */
    public static void openBindPrompt(Activity activity) {
        com.lorrevex.marathonappforandroid.model.Account account = UserManager.getAccount();
        // TextUtils.isEmpty treats null and "" alike, so a missing or blank phone and e-mail both
        // count as unbound. With no logged-in account, nothing opens.
        if (account != null && android.text.TextUtils.isEmpty(account.mobile_phone) && android.text.TextUtils.isEmpty(account.email)) {
            // Bind type 1 goes under the same int extra that toBindAccount fills with a
            // caller-chosen type.
            activity.startActivity(screen(activity, "BindPhoneEmailActivity").putExtra(EXTRA_BIND_TYPE, 1));
        }
    }

    // ---- login, registration, password ----

    public static void toLogin(Context context) {
        open(context, "LoginActivity");
    }

    public static void startLoginForResult(Activity activity, int requestCode) {
        // The login screen's result comes back to this activity's onActivityResult with
        // requestCode; a plain Context cannot receive results, hence the Activity parameter.
        activity.startActivityForResult(screen(activity, "LoginActivity"), requestCode);
    }

    /** The login screen closes before the next one opens. */
    public static void clearLoginStack(Context context) {
        // Only the passed activity is finished, not the rest of the stack; for a non-activity
        // context nothing happens.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void openRegister(Activity activity) {
        open(activity, "RegisterActivity");
    }

    public static void openShortcutLogin(Activity activity) {
        open(activity, "LoginFastActivity");
    }

    public static void openForgetPassword(Activity activity) {
        open(activity, "PasswordForgetActivity");
    }

    public static void openGenderSetup(Context context, boolean fromRegister) {
        context.startActivity(screen(context, "ChoiceSexActivity").putExtra("extra_is_from_register", fromRegister));
    }

    public static void leaveChoiceSex(Activity activity) {
        // Opens home, then finishes the sex screen so back does not return to it.
        openMain(activity);
        activity.finish();
    }

    public static void submitSex(Activity activity, String sex) {
        // The chosen sex travels to ChoiceHWActivity in extra_sex, the same key openBodyInfoSetup
        // fills from the stored account.
        activity.startActivity(screen(activity, "ChoiceHWActivity").putExtra("extra_sex", sex));
    }

    public static void openBodyInfoSetup(Context context) {
        com.lorrevex.marathonappforandroid.model.Account account = UserManager.getAccount();
        // With no logged-in account the extra is null.
        context.startActivity(screen(context, "ChoiceHWActivity").putExtra("extra_sex", account == null ? null : account.sex));
    }

    public static void toModifyPassword(Activity activity) {
        open(activity, "PasswordChangeActivity");
    }

    public static void toSetPassword(Activity activity, String username, String code, int pwdType) {
        activity.startActivity(screen(activity, "PasswordSetNewActivity")
                .putExtra("extra_username", username)
                .putExtra("extra_code", code)
                .putExtra("extra_pwd_type", pwdType));
    }

    // ---- account ----

    public static void openUserProfile(Context context, String userId) {
        context.startActivity(screen(context, "MyMessageActivity").putExtra(EXTRA_ID, userId));
    }

    public static void startAccountActivity(Activity activity, String nickname) {
        activity.startActivity(screen(activity, "MyAccountSafeActivity").putExtra(Intent.EXTRA_TITLE, nickname));
    }

    public static void startPersonInfo(Activity activity) {
        open(activity, "PersonInfoActivity");
    }

    public static void toEnrollForm(Context context) {
        open(context, "PersonInfoActivity");
    }

    /** The nickname screen, for a result that carries the new nickname back. */
    public static void startNicknameEdit(Activity activity, String nickname) {
        // Request code 1 is fixed, so the calling activity must not use 1 for another result;
        // returnNickName on the nickname screen answers it.
        activity.startActivityForResult(screen(activity, "MyNickNameActivity").putExtra("extra_nick_name", nickname), 1);
    }

    public static void returnNickName(Activity activity, String nickname) {
        // The startNicknameEdit caller receives RESULT_OK with the nickname under
        // extra_result_ok_single_value in onActivityResult; the screen finishes so that the result
        // is delivered.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("extra_result_ok_single_value", nickname));
        activity.finish();
    }

    public static void toBindAccount(Activity activity, int bindType) {
        activity.startActivity(screen(activity, "BindPhoneEmailActivity").putExtra(EXTRA_BIND_TYPE, bindType));
    }

    /** Replacing a bound phone or e-mail starts with the password check. */
    public static void toReplaceAccount(Activity activity, int bindType) {
        activity.startActivity(screen(activity, "MyVerifyPassWordActivity").putExtra(EXTRA_BIND_TYPE, bindType));
    }

    public static void toUnbindAccount(Activity activity, AccountType type) {
        // AccountType goes in as a Serializable, as every enum is, unlike the int bind type sent
        // by the two methods above.
        activity.startActivity(screen(activity, "MyUnBindActivity").putExtra(EXTRA_BIND_TYPE, type));
    }

    public static void openGrade(Context context, Serializable grade) {
        context.startActivity(screen(context, "MyGradeActivity").putExtra("extra_grade", grade));
    }

    public static void openMessages(Context context) {
        open(context, "SystemMsgActivity");
    }

    public static void openSystemMessage(Activity activity, String id) {
        activity.startActivity(screen(activity, "SystemMsgDetailActivity").putExtra(EXTRA_ID, id));
    }

    public static void navigateToSystemMessage(Context context, String id) {
        // Same screen and extra as openSystemMessage, but callable from any Context, so screen()
        // adds NEW_TASK when needed.
        context.startActivity(screen(context, "SystemMsgDetailActivity").putExtra(EXTRA_ID, id));
    }

    public static void openSettings(Context context) {
        open(context, "SystemSettingsActivity");
    }

    public static void openTools(Context context) {
        open(context, "ExpSettingActivity");
    }

    public static void openVoiceSettings(Activity activity) {
        open(activity, "MyVoiceSettingActivity");
    }

    public static void openAbout(Context context) {
        open(context, "AboutActivity");
    }

    public static void showUserAgreement(Activity activity) {
        open(activity, "MyAgreementActivity");
    }

    /** The phone's dialer, to call the service line. */
    public static void openContact(Context context) {
        // Built here rather than through screen(), which only makes named screens, so the NEW_TASK
        // rule is repeated.
        Intent dial = new Intent(Intent.ACTION_DIAL);
        if (!(context instanceof Activity)) {
            dial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(dial);
    }

    public static void openWebPage(Activity activity, String url) {
        // The one-URL form sends a null title.
        openWebScreen(activity, null, url);
    }

    public static void openWebPage(Activity activity, String title, String url) {
        openWebScreen(activity, title, url);
    }

    public static void openProtocol(Activity activity, String title, String url) {
        openWebScreen(activity, title, url);
    }

    // ---- medals and certificates ----

    public static void openAchievements(Context context) {
        open(context, "MyAchieveActivity");
    }

    public static void startMedalDetail(Context context, String medalId) {
        context.startActivity(screen(context, "MyAchieveDetailActivity").putExtra(EXTRA_ID, medalId));
    }

    public static void toMedalDetail(Context context, ArrayList<? extends Serializable> medals, int position) {
        // The whole list rides in the intent with the start position, so a large list can exceed
        // the binder transaction limit; a single medal goes by id through startMedalDetail
        // instead.
        context.startActivity(screen(context, "MyAchieveDetailActivity")
                .putExtra("extra_achieves", medals)
                .putExtra("extra_position", position));
    }

    public static void openCertificates(Context context, ArrayList<? extends Serializable> certificates, int position) {
        // Same list-and-position shape as toMedalDetail, under its own list key.
        context.startActivity(screen(context, "CertificateDetailActivity")
                .putExtra("extra_certificates", certificates)
                .putExtra("extra_position", position));
    }

    // ---- races, results, pick-up slips ----

    /** An event's page. */
    public static void openEvent(Context context, String eventId, String name, String imageUrl) {
        // eventId is joined into the query unchanged, e.g. "42" gives "old/event/page?id=42" after
        // the server base; the name becomes the web screen's title.
        openWebScreen(context, name, serverPage("old/event/page?id=" + eventId));
    }

    public static void openEventDetail(Activity activity, String eventId, String name, String imageUrl) {
        // Alias of openEvent for callers holding an Activity.
        openEvent(activity, eventId, name, imageUrl);
    }

    public static void openSignIn(Context context) {
        // Not to be confused with openSignin below: this one opens MySigninActivity with no
        // extras, that one opens MyRaceDetailActivity for one Signin.
        open(context, "MySigninActivity");
    }

    public static void openSignin(Context context, Signin signin) {
        // The whole Signin travels as the extra_race extra.
        context.startActivity(screen(context, "MyRaceDetailActivity").putExtra("extra_race", signin));
    }

    public static void shareSignin(Activity activity, Signin signin, Pay pay) {
        activity.startActivity(screen(activity, "RegistrationShareActivity")
                .putExtra("extra_race", signin)
                .putExtra("extra_pay", pay));
    }

    public static void openPayResult(Activity activity, Pay pay) {
        activity.startActivity(screen(activity, "SuccessfulRegistrationAcitivity").putExtra("extra_pay", pay));
    }

    public static void navigateAfterRegistration(Activity activity) {
        // Opens the entries screen, then finishes the caller so back skips it.
        openSignIn(activity);
        activity.finish();
    }

    /** The entry-form changes are saved: back to the user's entries. */
    public static void openNextStep(Activity activity, int matchId) {
        // Unlike navigateAfterRegistration, the caller is not finished here.
        openSignIn(activity);
    }

    /** The event's pay page. */
    public static void openPay(Activity activity, String eventId) {
        openWebScreen(activity, null, serverPage("old/event/pay?id=" + eventId));
    }

    public static void openPay(Activity activity, int eventId) {
        // The int id becomes its decimal text, e.g. 42 becomes "42", and then takes the same pay
        // page path.
        openPay(activity, String.valueOf(eventId));
    }

    public static void openPayment(Context context, int eventMId) {
        // Same pay page as openPay, built from the int directly and startable from any Context.
        openWebScreen(context, null, serverPage("old/event/pay?id=" + eventMId));
    }

    /** The query of results (type 1) or pick-up slips (type 2), the logged-in runner's name filled in. */
    public static void startEventRecords(Activity activity, int queryType) {
        // A logged-out user gets a null name extra.
        com.lorrevex.marathonappforandroid.model.Account account = UserManager.getAccount();
        activity.startActivity(screen(activity, "QueryActivity")
                .putExtra("extra_query_type", queryType)
                .putExtra("extra_username", account == null ? null : account.name));
    }

    public static void startQueryActivity(Activity activity, int queryType) {
        // Alias of startEventRecords.
        startEventRecords(activity, queryType);
    }

    public static void openScore(Context context) {
        // Same extras as startEventRecords with type 1, but startable from any Context.
        context.startActivity(screen(context, "QueryActivity").putExtra("extra_query_type", 1)
                .putExtra("extra_username", UserManager.getAccount() == null ? null : UserManager.getAccount().name));
    }

    /** What the server holds of this type for this name and ID card or passport number. */
    public static void openQueryResults(Activity activity, int queryType, String username, String cardId) {
        // All three values pass through as given; nothing is checked here.
        activity.startActivity(screen(activity, "ResultsActivity").putExtra("extra_query_type", queryType)
                .putExtra("extra_username", username).putExtra("extra_card_id", cardId));
    }

    public static void startResultDetail(Context context, String resultId, Integer type) {
        context.startActivity(screen(context, "ResultDetailActivity").putExtra(EXTRA_ID, resultId));
    }

    public static void toResultDetail(Context context, String resultId, Integer type) {
        startResultDetail(context, resultId, type);
    }

    public static void openResults(Context context, String userEventId, int type) {
        // Offline results use their own detail screen, keyed by the user's event id in the shared
        // id extra.
        context.startActivity(screen(context, "OfflineResultDetailActivity").putExtra(EXTRA_ID, userEventId));
    }

    public static void openRaceResult(Activity activity, String userEventId, int type) {
        openResults(activity, userEventId, type);
    }

    /** A pick-up slip's page. */
    public static void openCollarSingle(Context context, String eventMId, String userId, String type) {
        // Both ids go into the query unchanged, e.g. eventMId "7" and userId "9" give
        // "old/collarSingle/page?event_m_id=7&user_id=9".
        openWebScreen(context, null, serverPage("old/collarSingle/page?event_m_id=" + eventMId + "&user_id=" + userId));
    }

    public static void toCollarSingleDetail(Context context, String eventMId, String userId, String type) {
        openCollarSingle(context, eventMId, userId, type);
    }

    // ---- running shoes ----

    public static void startAddEquipActivity(Activity activity) {
        // Same intent as toAddEquipment(activity, false).
        activity.startActivity(screen(activity, "MyShoesShowActivity").putExtra(EXTRA_FROM_EQUIP_SELECT, false));
    }

    public static void toAddEquipment(Activity activity, boolean fromSelect) {
        activity.startActivity(screen(activity, "MyShoesShowActivity").putExtra(EXTRA_FROM_EQUIP_SELECT, fromSelect));
    }

    public static void openAddBrand(Context context, boolean fromSelect) {
        context.startActivity(screen(context, "MyAddShoeSelfActivity").putExtra(EXTRA_FROM_EQUIP_SELECT, fromSelect));
    }

    public static void openBrand(Context context, String brandId, String brandName, boolean fromSelect) {
        // Opens the same screen as the add-equipment methods, but with a brand id and title added.
        context.startActivity(screen(context, "MyShoesShowActivity")
                .putExtra(EXTRA_ID, brandId)
                .putExtra(Intent.EXTRA_TITLE, brandName)
                .putExtra(EXTRA_FROM_EQUIP_SELECT, fromSelect));
    }

    public static void startEquipDetail(Context context, String equipId, String equipName, boolean fromSelect) {
        context.startActivity(screen(context, "MyShoesShowOneActivity")
                .putExtra(EXTRA_ID, equipId)
                .putExtra(Intent.EXTRA_TITLE, equipName)
                .putExtra(EXTRA_FROM_EQUIP_SELECT, fromSelect));
    }

    public static void toEquipDetail(Context context, Serializable equip) {
        // The whole shoe object goes to a separate screen, unlike startEquipDetail, which sends
        // only id and name.
        context.startActivity(screen(context, "MyShoesMsgActivity").putExtra("extra_equip_obj", equip));
    }

    public static void toEquipList(Activity activity) {
        // CLEAR_TOP without SINGLE_TOP means that if the list is already in the task, it and every
        // screen above it are closed and a fresh list is created. The caller is then finished too.
        activity.startActivity(screen(activity, "MyEquipmentActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }

    public static void toEquipListFromSelect(Activity activity) {
        // Same return pattern, but to the shoe selection screen instead of the shoe list.
        activity.startActivity(screen(activity, "EquipmentSelectionActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }

    public static void navigateAfterWear(Activity activity) {
        // Alias of toEquipList.
        toEquipList(activity);
    }

    // ---- runs ----

    /** The run's start: the shoes to run in, then the run. */
    public static void openRunStart(Context context) {
        open(context, "EquipmentSelectionActivity");
    }

    public static void navigateToTraining(Context context, String trainingContent) {
        // The training text rides as an extra of the same selection screen that openRunStart opens
        // without extras.
        context.startActivity(screen(context, "EquipmentSelectionActivity")
                .putExtra("extra_training_week_notification", trainingContent));
    }

    public static void toSetupPace(Activity activity, String[] equipmentIds, OnlineEvent onlineEvent, VoicePref voicePref) {
        activity.startActivity(screen(activity, "SetupPaceActivity")
                .putExtra("extra_equipment_ids", equipmentIds)
                .putExtra("extra_online_event", onlineEvent)
                .putExtra("extra_voice_pref", voicePref));
    }

    public static void toRun(Activity activity, String[] equipmentIds, OnlineEvent onlineEvent, boolean gpsWeak,
                             VoicePref voicePref, Serializable runType) {
        // A run started without a set pace passes 0 seconds.
        startRun(activity, equipmentIds, onlineEvent, gpsWeak, voicePref, runType, 0);
    }

    public static void startRun(Activity activity, String[] equipmentIds, OnlineEvent onlineEvent, boolean gpsWeak,
                                VoicePref voicePref, Serializable runType, int paceSeconds) {
        // Each call makes a new random UUID for the run's start parameters, so two starts never
        // share one. The online event and pace are sent both as their own extras and inside those
        // parameters.
        activity.startActivity(screen(activity, "RunningActivity")
                .putExtra("extra_equipment_ids", equipmentIds)
                .putExtra("extra_online_event", onlineEvent)
                .putExtra("extra_gps_weak", gpsWeak)
                .putExtra("extra_voice_pref", voicePref)
                .putExtra("extra_run_type", runType)
                .putExtra("extra_pace", paceSeconds)
                .putExtra("extra_run_params", new com.lorrevex.marathonappforandroid.marathon.MarathonService.RunStartParams(
                        java.util.UUID.randomUUID().toString(), null, onlineEvent, paceSeconds)));
    }

    /** Stops the run service when the run screen cannot start. */
    public static void closeRunning(Activity activity) {
        // Addressed by class name, like the screens; if the service is not running, stopService
        // just returns false.
        activity.stopService(new Intent().setClassName(activity, "com.lorrevex.marathonappforandroid.marathon.MarathonService"));
    }

    public static void toRunSave(Activity activity, int recordType, String recordId, String backMark) {
        openRunDetailScreen(activity, recordType, recordId, backMark);
        // The caller finishes after the detail opens, so back from the detail does not return to
        // it.
        activity.finish();
    }

    public static void startRunDetail(Context context, int recordType, String key, String backMark) {
        // Same intent as openRunDetail, but startable from any Context.
        openRunDetailScreen(context, recordType, key, backMark);
    }

    public static void openRunDetail(Activity activity, int recordType, String key, String backMark) {
        openRunDetailScreen(activity, recordType, key, backMark);
    }

    /** The longest (1), fastest or latest run. */
    public static void openRecordDetail(Context context, int distanceType, String key, String backMark) {
        context.startActivity(screen(context, "MostDistanceActivity").putExtra("extra_run_distance_type", distanceType));
    }

    public static void openRunRecords(Context context, String title) {
        context.startActivity(screen(context, "MyRunDataActivity").putExtra(Intent.EXTRA_TITLE, title));
    }

    /** Pulls the account's runs from the server into the phone's run table (sync type 0). */
    public static void startRunDataSync(Context context) {
        startRunDataSync(context, 0);
    }

    /** Sync type 0 pulls the server's runs, 3 uploads the runs kept on the phone. */
    private static void startRunDataSync(Context context, int syncType) {
        // Addressed by class name, with the sync type as an int extra; the service is started with
        // startService, not bound.
        context.startService(new Intent().setClassName(context, "com.lorrevex.marathonappforandroid.service.RunDataSyncService")
                .putExtra("extra_run_data_sync_type", syncType));
    }

    public static void onLocalRunDetailOpened(Activity activity) {
        // Starts the upload with the caller as context; the detail screen itself is not opened
        // here.
        startRunDataSync(activity, 3);
    }
}
