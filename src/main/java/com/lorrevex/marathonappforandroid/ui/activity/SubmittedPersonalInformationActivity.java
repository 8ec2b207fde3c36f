/*
 * Builds a server-described registration form, validates it and sends it. addContainerToLayout
 * turns the loaded personalInfo.fieldsList into rows inside one container. In doing so it fills
 * contentViews (alias to row, in display order) and fieldMap (alias to field description), and it
 * inserts divider lines plus a match-type selector. Rows report edits through MessageHandler,
 * which routes them to match selection, linked drop-downs, linked values, single-field checks and
 * field-change handling. Links follow each field's associateFieldAlias, and settings keyed by the
 * linked value decide whether a row is required and shown. On submit, checkNames runs, then each
 * row is graded by checkFieldStatus, cross-field checks follow, and the values are sent as JSON
 * for a new entry or a modification.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.callback.SubmitCallback;
import com.lorrevex.marathonappforandroid.api.service.EventRepository;
import com.lorrevex.marathonappforandroid.model.SubmittedPersonalInformation;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.widget.scroll.ListUtils;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyBeiJingProtocolView;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyDateView;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyDropDownTextView;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyDropDownView;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyInputView;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyLineLongBottomView;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyLineLongTopView;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyLineView;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyNormalContentView;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyPlayerType;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplySwitchView;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyTimeView;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyViewFactory;
import com.lorrevex.marathonappforandroid.util.Constants;
import com.lorrevex.marathonappforandroid.util.DatePickerUtil;
import com.lorrevex.marathonappforandroid.util.EmptyCheckUtils;
import com.lorrevex.marathonappforandroid.util.IdCardUtil;
import com.lorrevex.marathonappforandroid.util.RegexPatterns;
import com.lorrevex.marathonappforandroid.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SubmittedPersonalInformationActivity extends MarathonBaseActivity {

    /**
     * Country names that isChinaRegion treats as mainland China; matching is exact, so any other
     * spelling or spacing counts as another country.
     */
    private static final String[] chinaCountryNames = {
            "中国大陆",
            "中国",
            "中国 / China"
    };

    /**
     * Value that createFieldView requires in cardImgFlag before it builds the player_type row;
     * onCreate copies it into cardImgFlag.
     */
    private final String fixedFlag = "1";//cardImgFlag
    private String cardImgFlag = "";
    private String eventId, matchId, matchType, intentTitle;
    /**
     * Holds every row and divider; created in initTitleAndButton, emptied by clearViews and
     * attached to mLinePersonalInformation by addContainerToLayout.
     */
    private LinearLayout fieldContainer;
    private ApplyViewFactory viewFactory;
    /**
     * Alias to row for every created row; LinkedHashMap keeps display order, so submit-time
     * grading walks rows top to bottom and the first failing row is the one reported. Fields whose
     * type produced no view are absent here but still in fieldMap.
     */
    public Map<String, ApplyNormalContentView> contentViews = new LinkedHashMap<>();
    /**
     * Alias to field description for every field in fieldsList, including those that got no row;
     * association lookups and check rules read from here.
     */
    public Map<String, SubmittedPersonalInformation.Field> fieldMap = new HashMap<>();
    /**
     * Values gathered for submission; cleared at the start of each submit attempt, then filled by
     * checkNames and by the row loop in onClick.
     */
    public Map<String, String> submitValues = new HashMap<>();
    /**
     * Match id sent with the submission; set from the intent's match id when a match type is
     * preset, or by resolveMatchId when a match name is chosen. Submission is refused while it is
     * empty.
     */
    private String selectedMatchId;
    /**
     * Match-type selector created by addCountrySelector; once set, buildFieldViews does not add
     * another. applyCountry also passes the chosen country to it.
     */
    private ApplyDropDownTextView countryView;
    /**
     * Both start true and follow the cached country and document type while rows are built and
     * after later changes. When isMainlandCountry is false, ID, phone and postal code rows skip
     * grading; when isIdCardType is false, the ID row skips grading and the ID rule is not
     * applied.
     */
    private boolean isMainlandCountry = true, isIdCardType = true;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.line_personal_information)
    LinearLayout mLinePersonalInformation;
    private EventRepository infoApi;
    /**
     * Loaded form description read by buildFieldViews, addCountrySelector and resolveMatchId;
     * resolveMatchId reports a toast while it is null.
     */
    SubmittedPersonalInformation personalInfo;
    /**
     * Receives row events from views built by viewFactory; see MessageHandler for the message
     * codes.
     */
    private Handler handler = new MessageHandler(this);
    private int bottomMargin;
    /**
     * Built in the field initializer with this activity for both arguments, so it exists before
     * onCreate runs.
     */
    private SubmitCallback submitCallback = new SubmitResultListener(this, this);


    /**
     * Submission callback that forwards a successful response to onSubmitResult after the base
     * callback's own success handling.
     */
    static class SubmitResultListener extends SubmitCallback {

        /**
         * Held weakly so a pending request does not keep the activity reachable.
         */
        WeakReference<SubmittedPersonalInformationActivity> refActivity;

        public SubmitResultListener(MarathonBaseActivity activity, SubmittedPersonalInformationActivity submittedPersonalInformationActivity) {
            super(activity);

            this.refActivity = new WeakReference<>(submittedPersonalInformationActivity);
        }

        @Override
        protected void onSuccess(com.ralmebex.http.Response response) {

            super.onSuccess(response);

            refActivity.get().onSubmitResult(response);
        }
    }

    /**
     * Dispatches row events by msg.what. Code 0 carries a match name in its data bundle. Codes 1
     * to 4 carry a map with "alias" and "fieldContent" in msg.obj and go to
     * setAssociatedDropDowns, setAssociatedValues, validateField and onFieldChanged in that order.
     * Other codes are ignored.
     */
    static class MessageHandler extends Handler {

        /**
         * Held weakly so queued messages do not keep the activity reachable.
         */
        WeakReference<SubmittedPersonalInformationActivity> refActivity;

        public MessageHandler(SubmittedPersonalInformationActivity activity){
            refActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String matchName = msg.getData().get("matchName").toString();
                    refActivity.get().selectMatchType(matchName);

                    break;
                case 1:
                    Map<String, String> map = (Map<String, String>)msg.obj;

                    refActivity.get().setAssociatedDropDowns(map.get("alias"), map.get("fieldContent"));

                    break;
                case 2:
                    Map<String, String> map2 = (Map<String, String>)msg.obj;

                    refActivity.get().setAssociatedValues(map2.get("alias"), map2.get("fieldContent"));
                    break;
                case 3:
                    Map<String, String> map3 = (Map<String, String>)msg.obj;
                    refActivity.get().validateField(map3.get("alias"), map3.get("fieldContent"));
                    break;

                case 4:
                    Map<String, String> map4 = (Map<String, String>)msg.obj;

                    refActivity.get().onFieldChanged(map4.get("alias"), map4.get("fieldContent"));
                    break;
            }
        }
    }

    private void selectMatchType(String matchName) {
        resolveMatchId(matchName);
    }

    /**
     * Passes the first two characters of the changed content to every drop-down linked to alias,
     * directly or through a chain; for example "ABCD" becomes "AB". Linked rows that are not
     * drop-downs are left alone.
     */
    private void setAssociatedDropDowns(String alias, String fieldContent) {

        List<String> associatedViews = findAssociatedAliases(alias);
        if(contentViews == null || contentViews.size() == 0) return;
        if(associatedViews.isEmpty()) return;
        for(int i = 0; i < associatedViews.size(); i++){
            ApplyNormalContentView view = contentViews.get(associatedViews.get(i));
            if(view instanceof ApplyDropDownView){
                // Truncation happens once; later iterations see the two-character value and leave
                // it as it is.
                if(!TextUtils.isEmpty(fieldContent) && fieldContent.length() > 2){
                    fieldContent = fieldContent.substring(0, 2);
                }
                ((ApplyDropDownView)view).setAssociateAliasValue(fieldContent);
            }
        }
    }

    /**
     * Unlike onFieldChanged, this does not re-sync linked drop-downs; it only recomputes their
     * required and visible state from fieldContent.
     */
    private void setAssociatedValues(String alias, String fieldContent) {
        // 1. 根据changed alias找到所有的联动的views的aliases
        List<String> associatedViews = findAssociatedAliases(alias);
        // 2. 给views赋值
        applyValueToFields(associatedViews, fieldContent);
    }

    /**
     * Single-field check for message 3. An ID number fills the birthday, and the emergency name is
     * compared with the name. Other fields warn only for status 2 with content or for status 5, so
     * an empty required field is not reported until submit. Any exception is printed and ignored.
     */
    final void validateField(String alias, String fieldContent) {
        try {

            if (TextUtils.isEmpty(alias)) return;
            if (ListUtils.isEmpty(fieldMap)) return;
            SubmittedPersonalInformation.Field field = fieldMap.get(alias);
            if (field == null) return;

            if("id_card_num".equals(alias)){
                applyIdCardNumber(alias);
            }else if("emergency".equals(alias)){
                checkEmergencyName();
            }else{
                String checkFlag = checkFieldStatus(alias, field, contentViews.get(alias));
                String title = field.fieldTitle;
                if ("2".equals(checkFlag) && !TextUtils.isEmpty(fieldContent)) {
                    MarathonApp.showToast(title + getString(R.string.personal_information_not_requirements));
                } else if ("5".equals(checkFlag)) {
                    MarathonApp.showToast(title + getString(R.string.personal_information_not_requirements));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyIdCardNumber(String alias) {

        // 如果是证件类型变化，同时值是证件，则需要联动 生日
        String idCardNumber = contentViews.get(alias).getContent().replaceAll(" ", "");
        if (TextUtils.isEmpty(idCardNumber)) return;

        // 2. 获取证件类型，看是否为中国证件＋中国大陆的证件＝＝》建立联动关系 生日
        String alias_idNum = buildAssociatedValue(alias, "");
        // The birthday is filled only when the value built from the ID row's association chain
        // equals the ID-card type string, so other document types leave it alone.
        if(this.getString(R.string.personal_information_card).equals(alias_idNum)) {
            // 设置生日
            fillBirthdayFromIdCard(idCardNumber);
        }
    }

    /**
     * Passes unconditionally; it is one of the checks chained before submission.
     */
    private boolean isValidCheck(){
        return true;
    }

    private void fillBirthdayFromIdCard(String idNum) {

        // 获取生日
        ApplyNormalContentView dateView = contentViews.get("birthday");
        if (dateView != null) {
            // 校验证件号是否符合规则
            if (!isValueValid("id_card_num", idNum)) {
                MarathonApp.showToast(getString(R.string.personal_information_card_num_error));
                return;
            }
            // 设置生日
            String year = idNum.substring(6, 14);
            int myear = Integer.parseInt(year.substring(0, 4));
            int mmonth = Integer.parseInt(year.substring(4, 6));
            int mday = Integer.parseInt(year.substring(6, 8));

            String mh = year.substring(0,2);
            // A year not starting with 19 or 20, a month above 12 or a day above 31 shows a
            // warning, but the date is still set with an out-of-range month or day replaced by 1:
            // month 13 becomes January.
            if(!("19".equals(mh) || "20".equals(mh)) || mmonth > 12 || mday > 31){
                MarathonApp.showToast(getString(R.string.personal_information_birth_matching_failure));
            }
            mmonth = mmonth > 12 ? 1 : mmonth;
            mday = mday > 31 ? 1 : mday;

            ((ApplyDateView) dateView).setDate(myear, mmonth, mday);
        }
    }

    /**
     * Handles message 4 and is also called while a credentials_type row is built. A country change
     * resets the document type. A document-type change sets isIdCardType and whether the ID input
     * is checked. Then every row linked to alias gets its drop-down value and its required and
     * visible state refreshed.
     */
    final void onFieldChanged(String alias, String fieldContent) {
        if ("country".equals(alias)) {
            applyCountry(fieldContent);
        }

        if("credentials_type".equals(alias)){
            if(fieldContent.equals(this.getString(R.string.personal_information_card))){
                isIdCardType = true;
                setIdCardCheckable(true);
            }else{
                isIdCardType = false;
                setIdCardCheckable(false);
            }
        }

        // 1. 获得所有与改变的view存在联动关系的view的addias集合
        List<String> associatedViews = findAssociatedAliases(alias);
        // Each linked drop-down gets the value built from its own association chain rather than
        // fieldContent, so multi-level links combine all upstream values.
        for(int i = 0 ; i < associatedViews.size(); i++){
            syncAssociatedDropDown(associatedViews.get(i), fieldContent);
        }
        // 2. 给views赋值
        applyValueToFields(associatedViews, fieldContent);
    }

    /**
     * Toggles content checking on the id_card_num input; does nothing when that row is missing or
     * is not an input row.
     */
    private void setIdCardCheckable(boolean checkable) {
        ApplyNormalContentView view = contentViews.get("id_card_num");

        if(view == null) return;

        ApplyInputView inputView;
        if(view instanceof ApplyInputView){
            inputView = (ApplyInputView) view;
        }else{
            inputView = null;
        }

        if(inputView == null) return;

        if(checkable){
            inputView.setTextCheckable(true);
        }else{
            inputView.setTextCheckable(false);
        }
    }

    /**
     * Reapplies the current country to the document-type row. buildFieldViews calls it when the ID
     * row is built with an intent title, so it takes effect only if the country row was built
     * earlier.
     */
    private void refreshCountry() {
        ApplyDropDownView countryView = (ApplyDropDownView)contentViews.get("country");
        if(countryView != null) {
            applyCountry(countryView.getContent());
        }
    }

    /**
     * Sets the document type that fits the country and updates both flags; with an intent title
     * the type is fixed, otherwise it is only a default. Mainland names give the ID card, Macau or
     * Hong Kong the mainland travel permit, Chinese Taipei its own permit, and anything else the
     * passport. Empty content changes neither the type nor the flags.
     */
    private void applyCountry(String content) {
        if (null != countryView) {
            // An empty country reaches the selector as the default China name.
            countryView.setCountry(TextUtils.isEmpty(content) ? "中国" : content);
        }

        ApplyDropDownView credentials_type = (ApplyDropDownView) contentViews.get("credentials_type");
        if (credentials_type != null && !TextUtils.isEmpty(content)) {

            boolean hasIntentTitl = EmptyCheckUtils.isNotEmpty(intentTitle);
            if (isChinaRegion(content)) {
                if(hasIntentTitl) {
                    credentials_type.setFixedValue("default", getString(R.string.personal_information_card));
                }else{
                    credentials_type.setDefaultValue("default", getString(R.string.personal_information_card));
                }
                isIdCardType = true;
                isMainlandCountry = true;
            } else if ("中国澳门/Macau".equals(content) || "中国香港/Hong Kong".equals(content)) {
                if(hasIntentTitl){
                    credentials_type.setFixedValue("default", "港澳居民来往内地通行证");
                }else{
                    credentials_type.setDefaultValue("default", "港澳居民来往内地通行证");
                }
                isIdCardType = false;
                isMainlandCountry = false;
            } else if ("中华台北/Chinese Taipei".equals(content)) {
                if(hasIntentTitl){
                    credentials_type.setFixedValue("default", "台胞证");
                }else{
                    credentials_type.setDefaultValue("default", "台胞证");
                }
                isIdCardType = false;
                isMainlandCountry = false;
                //是台湾
            } else {

                if(hasIntentTitl){
                    credentials_type.setFixedValue("default", "护照");
                }else{
                    credentials_type.setDefaultValue("default", "护照");
                }

                isIdCardType = false;
                isMainlandCountry = false;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_submitted_personal_information);
        setBackEnabled(true);
        infoApi = ApiClient.getEventRepository();

        // Order matters: extras supply matchId and eventId for the button label and the load, and
        // initHelpers must precede initTitleAndButton because createContainer reads bottomMargin.
        readIntentExtras();
        initHelpers();
        initTitleAndButton();

        loadPersonalInfo();

        SharedPreferences sharedPreferences = getSharedPreferences("APP", MODE_PRIVATE);
        cardImgFlag = sharedPreferences.getString("iscardimg", "");
        // The stored value is replaced by fixedFlag, so player_type rows are built whatever the
        // preference holds.
        cardImgFlag = fixedFlag;
    }

    @Override
    protected void onDestroy() {
        // Each row is reset before the base teardown runs.
        if (contentViews != null) {
            for (ApplyNormalContentView view : contentViews.values()) {
                if (view != null) {
                    view.reset();
                }
            }
        }
        super.onDestroy();
    }

    private void initHelpers() {
        viewFactory = new ApplyViewFactory(this);
        // 25 dp converted to pixels for the container's bottom margin.
        bottomMargin = DatePickerUtil.dpToPx(this, 25.0F);
    }

    private void loadPersonalInfo() {
        // Shows progress and requests the form for eventId; LoadCallback gets this activity for
        // both of its arguments.
        showProgress("");
        infoApi.loadPersonalInformation(eventId, new LoadCallback(this, this));
    }

    /**
     * Rebuilds all rows, then attaches the container. buildFieldViews first clears
     * mLinePersonalInformation, which detaches the container, so a repeat call can add it again.
     * Any exception from addView is printed and ignored.
     */
    final void addContainerToLayout() {
        buildFieldViews();
        try {
            mLinePersonalInformation.addView(fieldContainer);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // eventId selects the form to load, matchId decides modify mode, matchType presets the
        // match selector, and a title switches protocol rows and document types to their fixed
        // variants.
        eventId = intent.getStringExtra("extra_event_id");
        matchId = intent.getStringExtra("extra_match_id");
        matchType = intent.getStringExtra("extra_match_type");
        intentTitle = intent.getStringExtra(Intent.EXTRA_TITLE);
    }

    private void initTitleAndButton() {
        if (TextUtils.isEmpty(getTitle())) {
            setTitle(getString(R.string.personal_information));
        }

        fieldContainer = createContainer();

        if (!isModifyMode()) {
            mBtnSubmit.setText(getString(R.string.event_submit));
        } else {
            mBtnSubmit.setText(getString(R.string.personal_information_confirm_modify));
        }
    }

    /**
     * Modify mode needs a match id that is neither null, empty nor "0": a "0" or missing id
     * submits a new entry, while "57" modifies match 57.
     */
    private boolean isModifyMode() {
        return !"0".equals(matchId) && !TextUtils.isEmpty(matchId);
    }

    /**
     * White vertical container at full width with bottomMargin below it; bottomMargin must already
     * be set.
     */
    public LinearLayout createContainer() {

        LinearLayout container = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, bottomMargin);
        container.setLayoutParams(lp);
        container.setBackgroundColor(Color.WHITE);
        container.setOrientation(LinearLayout.VERTICAL);
        return container;

    }

    /**
     * Rows are added group by group. A long top line comes before each group after the first, a
     * short line comes between rows in a group, and a long bottom line follows every group but the
     * last. For groups [A, B] and [C, D] the order is A, line, B, bottom line, top line, C, line,
     * D.
     */
    private void buildFieldViews() {

        clearViews();
        List<List<SubmittedPersonalInformation.Field>> fieldsList = personalInfo.fieldsList;
        if (ListUtils.isEmpty(fieldsList)) return;
        for (int i = 0; i < fieldsList.size(); i++) {
            List<SubmittedPersonalInformation.Field> fieldCategory = fieldsList.get(i);

            // 添加Field
            if (ListUtils.isEmpty(fieldCategory)) continue;
            for (int j = 0; j < fieldCategory.size(); j++) {
                if (j == 0 && i != 0) {
                    //如果分组的第一个字段，则需要额外添加一个分割线
                    ApplyLineLongTopView topline = new ApplyLineLongTopView(this);
                    fieldContainer.addView(topline);
                }

                SubmittedPersonalInformation.Field field = fieldCategory.get(j);
                String fieldType = field.fieldType;
                String alias = field.fieldAlias;

                // 给fieldsMap赋值
                fieldMap.put(alias, field);

                // Flags are updated from the cached answer before the row is built, so input rows
                // created later see the current country; fields listed before the country use the
                // default true.
                updateCountryState(field, alias);
                updateCredentialsState(field, alias);

                // 创建View
                ApplyNormalContentView contentView = createFieldView(fieldType, alias, field);
                // Unknown types, and player_type without the flag, produce no row; the field stays
                // in fieldMap, so association lookups still see it.
                if (contentView == null){
                    continue;
                }
                // 给contentViews赋值
                contentViews.put(alias, contentView);
                // 根据国籍重新设置证件类型
                if ("id_card_num".equals(alias) && EmptyCheckUtils.isNotEmpty(intentTitle)) {
                    refreshCountry();
                }

                fieldContainer.addView(contentView);
                // A player-type row hides the long top line just before it, so its group starts
                // without that border.
                if (contentView instanceof ApplyPlayerType) {
                    int flag = fieldContainer.indexOfChild(contentView) - 1;
                    if (flag != -1) {
                        View line = fieldContainer.getChildAt(flag);
                        if (line instanceof ApplyLineLongTopView) {
                            line.setVisibility(View.GONE);
                        }
                    }
                }
                if(j == fieldCategory.size() - 1){
                    if(i != fieldsList.size() - 1){
                        ApplyLineLongBottomView line = new ApplyLineLongBottomView(this);
                        fieldContainer.addView(line);
                    }
                }else{
                    ApplyLineView lineView = new ApplyLineView(this);
                    fieldContainer.addView(lineView);
                }
                // 处理部分控件的特殊性
                applyFieldSettings(contentView, field, buildAssociatedValue(alias, ""));
            }
        }

        // 创建比赛类型选择器
        if(countryView == null){
            addCountrySelector();
        }
    }

    /**
     * An empty cached document type counts as an ID card.
     */
    private void updateCredentialsState(SubmittedPersonalInformation.Field field, String alias) {
        if ("credentials_type".equals(alias)) {
            if (getString(R.string.personal_information_card).equals(field.fieldCacheContent)
                    || TextUtils.isEmpty(field.fieldCacheContent)) {
                isIdCardType = true;
            } else {
                isIdCardType = false;
            }
        }
    }

    private void updateCountryState(SubmittedPersonalInformation.Field field, String alias) {

        if ("country".equals(alias)) {

            // An empty cached country counts as mainland.
            if (TextUtils.isEmpty(field.fieldCacheContent)
                    || isChinaRegion(field.fieldCacheContent)){
                isMainlandCountry = true;
            } else {
                isMainlandCountry = false;
            }
        }
    }

    private boolean isChinaRegion(String country){
        if(!TextUtils.isEmpty(country)){
            for(String chinaregion: chinaCountryNames){
                if(chinaregion.equals(country)) return true;
            }
        }

        return  false;
    }

    /**
     * Removing children from mLinePersonalInformation detaches fieldContainer, and both maps are
     * emptied so a rebuild starts fresh; countryView and the two flags are kept.
     */
    private void clearViews() {
        if (mLinePersonalInformation != null)
            mLinePersonalInformation.removeAllViews();
        if (fieldContainer != null)
            fieldContainer.removeAllViews();

        contentViews.clear();
        fieldMap.clear();
    }

    /**
     * Creates the match-type selector with the country row's content, or the default China name
     * when no country row exists yet, and appends it followed by a long top line. A match type
     * from the intent is preselected, and selectedMatchId takes the intent's match id. Each
     * protocol row calls this again.
     */
    private void addCountrySelector() {
        List<SubmittedPersonalInformation.EventMatchType> matchTypes = personalInfo.eventMatchTypeList;
        ApplyNormalContentView view = contentViews.get("country");
        countryView = viewFactory.createMatchTypeView(matchTypes, view == null ? "中国" : view.getContent(), handler);
        if (!TextUtils.isEmpty(matchType)) {
            countryView.setContent(matchType);
            selectedMatchId = matchId;
        }
        fieldContainer.addView(countryView);

        ApplyLineLongTopView  topLineView = new ApplyLineLongTopView(this);
        fieldContainer.addView(topLineView);
    }

    /**
     * Picks a factory method by field type; some types also need a specific alias. A
     * credentials_type select runs onFieldChanged at once to set the flags, and an id_card_num
     * input is checked only for ID cards. A protocol row first appends the match-type selector,
     * which therefore sits just above it. Returns null for anything else.
     */
    private ApplyNormalContentView createFieldView(String type, String alias, SubmittedPersonalInformation.Field field) {
        ApplyNormalContentView view = null;
        if ("select".equals(type)) {
            view = viewFactory.createSelectView(field, buildAssociatedValue(alias, ""),
                    handler);
            if (alias.equals("credentials_type")) {
                onFieldChanged(alias, view.getContent());
            }

        } else if ("input".equals(type)) {
            view = viewFactory.createInputView(field, handler, false, isMainlandCountry);
            if(alias.equals("id_card_num")) {
                if (isIdCardType) {
                    ((ApplyInputView)view).setTextCheckable(true);
                } else {
                    ((ApplyInputView)view).setTextCheckable(false);
                }
            }

        } else if ("protocol".equals(type)) {
            addCountrySelector();


            if (!EmptyCheckUtils.isNotEmpty(intentTitle)) view = viewFactory.createProtocolView(field);
            else view = viewFactory.createTitledProtocolView(field);
        } else if ("radio".equals(type) && "sex".equals(alias)) {
            view = viewFactory.createSexView(field);
        } else if ("datepicker".equals(type)) {
            view = viewFactory.createDateView(field);
        } else if ("timepicker".equals(type)) {
            view = viewFactory.createTimeView(field);
        } else if ("switchbutton".equals(type)) {
            view = viewFactory.createSwitchView(field, handler);
        } else if ("citypicker".equals(type)) {
            view = viewFactory.createCityView(field, handler);

        } else if ("radiover".equals(type) && "player_type".equals(alias)) {
            if("1".equals(cardImgFlag)){
                view = viewFactory.createPlayerTypeView(field, handler);
            }
        }else if("description".equals(type)){
            view = viewFactory.createDescriptionView(field);
        }else if("checkbox".equals(type)){
            view = viewFactory.createCheckboxView(field);
        }

        return view;
    }

    /**
     * Collects every alias whose field links to alias, then those linking to them. Entries
     * appended while the loop runs are expanded too, so in a chain three or more levels deep an
     * alias can appear more than once. With B linked to A and C linked to B, A gives [B, C]. An
     * empty map or alias gives an empty list.
     */
    private List<String> findAssociatedAliases(String alias) {
        List<String> resultList = new ArrayList<>();
        if (!ListUtils.isEmpty(fieldMap) &&
                !TextUtils.isEmpty(alias)) {
            // 通过遍历fieldMap，判断每一项是否属于alias的联动控件
            for (Map.Entry<String, SubmittedPersonalInformation.Field>
                    entry : fieldMap.entrySet()) {
                String key = entry.getKey();
                SubmittedPersonalInformation.Field field = fieldMap.get(key);
                if (field == null) break;
                if (alias.equals(field.associateFieldAlias)
                ) {
                    resultList.add(key);
                }
            }
            for (int i = 0; i < resultList.size(); i++) {
                resultList.addAll(findAssociatedAliases(resultList.get(i)));
            }
        }

        return resultList;
    }

    /**
     * Gives a linked drop-down the value of its own association chain.
     */
    private void syncAssociatedDropDown(String alias, String fieldContent) {
        ApplyNormalContentView view = contentViews.get(alias);

        if(view instanceof ApplyDropDownView){
            ((ApplyDropDownView)view).setAssociateAliasValue(buildAssociatedValue(alias, ""));
        }
    }

    /**
     * Recomputes required and visible state for each linked row from the changed content; aliases
     * without a row are dropped inside applyFieldSettings.
     */
    private void applyValueToFields(List<String> associatedViews, String fieldContent) {

        if(contentViews == null || contentViews.size() == 0) return;
        if(associatedViews == null || associatedViews.size() == 0) return;

        for(int i = 0; i < associatedViews.size(); i++) {
            applyFieldSettings(contentViews.get(associatedViews.get(i)), fieldMap.get(associatedViews.get(i)), fieldContent);
        }
    }

    /**
     * Uses the setting whose associateFieldValue equals fieldContent, falling back to the first
     * setting when nothing matches or the content is empty. With a shown setting for "A" and a
     * hidden one for "B", "B" hides the row and "C" shows it through the "A" setting. Fields
     * without settings keep their state.
     */
    private void applyFieldSettings(ApplyNormalContentView view, SubmittedPersonalInformation.Field field, String fieldContent) {
        if (view == null || field == null) return;

        List<SubmittedPersonalInformation.Setting> settingList = field.settingList;
        if (ListUtils.isEmpty(settingList)) return;

        if(!TextUtils.isEmpty(fieldContent)) {
            for (int i = 0; i < settingList.size(); i++) {
                if (fieldContent.equals(settingList.get(i).associateFieldValue)) {
                    applyRequireAndVisibility(view, settingList.get(i).isRequired, settingList.get(i).isDisplayed);
                    return;
                }
            }
            applyRequireAndVisibility(view, settingList.get(0).isRequired, settingList.get(0).isDisplayed);
        } else {
            applyRequireAndVisibility(view, settingList.get(0).isRequired, settingList.get(0).isDisplayed);
        }
    }

    /**
     * "1" means required or shown; any other value, including null, means optional or hidden, and
     * the neighbouring dividers follow.
     */
    private void applyRequireAndVisibility(ApplyNormalContentView view, String isRequired, String isDisplayed) {
        view.setIsRequire("1".equals(isRequired));
        if ("1".equals(isDisplayed)) {
            view.setVisibility(View.VISIBLE);
            setRowVisibility(view, true);
        } else {
            view.setVisibility(View.GONE);
            setRowVisibility(view, false);
        }
    }

    /**
     * Keeps divider lines in step with a row's visibility. The line after the row may be any
     * kind; the line before is changed only when it is a short ApplyLineView, so group borders
     * above stay visible.
     */
    private void setRowVisibility(ApplyNormalContentView view, boolean isVisibilitiy) {
        int flag = fieldContainer.indexOfChild(view);
        int nextFlag = flag + 1;
        if (flag != -1) {
            // ViewGroup.getChildAt returns null past the last child, so the last row has no
            // following line to change.
            View line = fieldContainer.getChildAt(nextFlag);
            if(line instanceof ApplyLineLongTopView
                    || line instanceof ApplyLineLongBottomView
                    || line instanceof ApplyLineView) {
                line.setVisibility(isVisibilitiy ? View.VISIBLE : View.GONE);
            }
        }
        int preFlag = flag - 1;
        if (preFlag > -1) {
            View line = fieldContainer.getChildAt(preFlag);
            if (preFlag > -1 && line instanceof ApplyLineView) {
                line.setVisibility(isVisibilitiy ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * selectedMatchId stays as it was when no match type has this name; a missing form, empty name
     * or empty match list shows a toast instead.
     */
    private void resolveMatchId(String matchName) {
        if (personalInfo == null
                || TextUtils.isEmpty(matchName)) {
            MarathonApp.showToast(getString(R.string.personal_information_not_git_event_type));
            return;
        }
        List<SubmittedPersonalInformation.EventMatchType> matchTypes = personalInfo.eventMatchTypeList;
        if (ListUtils.isEmpty(matchTypes)) {
            MarathonApp.showToast(getString(R.string.personal_information_not_git_event_type));
            return;
        }

        for (int i = 0; i < matchTypes.size(); i++) {
            if (matchName.equals(matchTypes.get(i).matchName)) {
                selectedMatchId = matchTypes.get(i).matchId;
                return;
            }
        }
    }

    /**
     * @param field 选中的控件的信息
     * @param view  选中的控件
     * @return 控件的状态，1正确可用，2内容为空但是需要输入值，3内容为空且不需要输入值，
     * 4内容不为空且不需要输入值，5内容不为空但是输入值错误,
     * 6内容可能为空但不需要输入,7过滤name，englishname与englishfirstname三个字段，不操作
     * 8未找到匹配的fieldConfig
     */
    private String checkFieldStatus(String alias, SubmittedPersonalInformation.Field field, ApplyNormalContentView view) {
        // Status starts at "1"; any exception is swallowed and the status reached so far is
        // returned, which is "1" if nothing was chosen before it.
        String status = "1";
        try {
            // 不做对三个字段的检验，由着重验证的checkNames()方法负责
            if ("name".equals(alias)
                    || "english_first_name".equals(alias)
                    || "english_name".equals(alias)) {
                status = "7";
            } else if( !isMainlandCountry && ( alias.equals("id_card_num") || alias.equals("phone") ||
                    alias.equals("phone_2") || alias.equals("emergency_phone") ||  alias.equals("post_code")) ||
                    (isMainlandCountry && !this.isIdCardType && alias.equals("id_card_num")) ){
                // Outside the mainland, ID, phone and postal code rows pass ungraded, and on the
                // mainland the ID row passes ungraded when the document type is not an ID card;
                // their content is still submitted as status 1.
                status = "1";
            } else{
                // 判断下拉框是否为空
                String content = view.getContent();
                // An empty drop-down or Beijing protocol row is status 5 regardless of its
                // settings.
                if (TextUtils.isEmpty(content) && (view instanceof ApplyDropDownView))
                    status = "5";
                else if(TextUtils.isEmpty(content) && (view instanceof ApplyBeiJingProtocolView))
                    status = "5";
                else {
                    List<SubmittedPersonalInformation.Setting> settings =
                            field.settingList;

                    // With a linked value, the first setting whose value equals it or is contained
                    // in it decides, so a setting for one part of a combined value can win before
                    // a later exact one; no match gives "8".
                    String associatedValue = buildAssociatedValue(alias, "");
                    if(!TextUtils.isEmpty(associatedValue)) {
                        for (int i = 0; i < settings.size(); i++) {
                            String associateFieldValue
                                    = settings.get(i).associateFieldValue;
                            if (associatedValue.equals(associateFieldValue) || associatedValue.contains(associateFieldValue)) { //sometimes, associatedValue = "男-其他", associateFieldValue="男"
                                // Required: empty or invalid content gives 2 and valid content
                                // gives 1. Optional but shown: empty gives 3, valid gives 4 and
                                // invalid gives 5. Hidden gives 6.
                                if ("1".equals(settings.get(i).isRequired)) {
                                    // 需要填写
                                    // 如果内容为空
                                    if (TextUtils.isEmpty(content)) {
                                        status = "2";
                                    } else {
                                        if (isValueValid(alias, view.getContent())) {
                                            status = "1";
                                        } else {
                                            status = "2";
                                        }
                                    }
                                } else if ("1".equals(settings.get(i).isDisplayed)) {
                                    //不需要填写
                                    // 但是当前不为空
                                    if (TextUtils.isEmpty(view.getContent())) {
                                        status = "3";
                                    } else {
                                        if (isValueValid(alias, view.getContent())) {
                                            status = "4";
                                        } else {
                                            status = "5";
                                        }
                                    }
                                } else {
                                    // 不需要显示
                                    status = "6";
                                }
                                return status;
                            }
                        }
                        return "8";
                    }else {

                        // Without a linked value the first setting alone decides, using the same
                        // grading.
                        if ("1".equals(settings.get(0).isRequired)) {
                            // 需要填写
                            // 如果内容为空
                            if (TextUtils.isEmpty(content)) {
                                status = "2";
                            } else {
                                if (isValueValid(alias, view.getContent())) {
                                    status = "1";
                                } else {
                                    status = "2";
                                }
                            }

                        } else if ("1".equals(settings.get(0).isDisplayed)) {
                            //不需要填写
                            // 但是当前不为空
                            if (TextUtils.isEmpty(view.getContent())) {
                                status = "3";
                            } else {
                                if (isValueValid(alias, view.getContent())) {
                                    status = "4";
                                } else {
                                    status = "5";
                                }
                            }

                        } else {
                            // 不需要显示
                            status = "6";
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return status;
    }

    /**
     * Empty content and non-input fields pass. An unlinked input uses the first setting's rule. A
     * linked input uses the setting whose value exactly equals the linked value, fails when that
     * value is empty, and passes when no setting matches; unlike checkFieldStatus, containment
     * does not count.
     */
    private boolean isValueValid(String alias, String content) {

        boolean result = true;
        if (TextUtils.isEmpty(content)) {
            result = true;
        } else {
            SubmittedPersonalInformation.Field field = fieldMap.get(alias);
            if (!"input".equals(field.fieldType)) result = true;
            else {
                // 获取checkRule
                if (TextUtils.isEmpty(field.associateFieldAlias)) {
                    // 没有联动的情况
                    List<SubmittedPersonalInformation.Setting> settings = field.settingList;
                    if (!ListUtils.isEmpty(settings)) {
                        String checkRule = settings.get(0).checkRule;
                        result = matchesCheckRule(checkRule, content);
                    } else result = true;
                } else {
                    // 有联动的情况
                    String associatedValue = buildAssociatedValue(alias, "");
                    if (!TextUtils.isEmpty(associatedValue)) {
                        List<SubmittedPersonalInformation.Setting> settings = field.settingList;
                        if(settings != null && settings.size() > 0) {
                            for (int i = 0; i < settings.size(); i++) {
                                if (associatedValue.equals(settings.get(i).associateFieldValue)) {
                                    String checkRule = settings.get(i).checkRule;
                                    result = matchesCheckRule(checkRule, content);
                                    break;
                                }
                            }
                        }else{
                            result = true;
                        }
                    } else result = false;
                }
            }
        }
        return result;
    }

    /**
     * Unknown or null rules and empty content pass. The ID rule applies only while both flags are
     * true, and a name must be at most 10 characters and match the name pattern.
     */
    private boolean matchesCheckRule(String checkRule, String content) {
        boolean result = true;
        if(!TextUtils.isEmpty(content)) {

            if ("NUMERIC".equals(checkRule)) {
                result = StringUtils.matches(
                        RegexPatterns.NUMERIC,
                        content);
            } else if ("MOBILE_PHONE".equals(checkRule)) {
                result = StringUtils.matches(
                        RegexPatterns.MOBILE_PHONE,
                        content);
            } else if ("EMAIL".equals(checkRule)) {
                result = StringUtils.matches(
                        RegexPatterns.EMAIL,
                        content);
            } else if ("ID_CARD_NUM".equals(checkRule) && isMainlandCountry && isIdCardType) {
                result = IdCardUtil.isValid(content);
            } else if ("NAME_CHECK_RULE".equals(checkRule)){
                result = content.length() > 10 || content.length() == 0 ? false : StringUtils.matches(
                        RegexPatterns.NAME,
                        content);
            } else if ("PASSPORT_CHECK_RULE".equals(checkRule)){
                result = StringUtils.matches(
                        RegexPatterns.PASSPORT,
                        content);
            }
        }
        return result;
    }

    /**
     * Follows associateFieldAlias from field to field, joining each linked row's content with "-":
     * if X links to Y showing "p" and Y links to Z showing "q", X gives "p-q". The walk stops at a
     * field with no link or whose linked row was not built, returning the value built so far.
     */
    private String buildAssociatedValue(String currentAlias, String currentValue) {
        if(!ListUtils.isEmpty(fieldMap)) {
            SubmittedPersonalInformation.Field field = fieldMap.get(currentAlias);

            if(field != null) {
                String aliasNext = field.associateFieldAlias;
                if(!TextUtils.isEmpty(aliasNext)) {
                    ApplyNormalContentView viewNext = contentViews.get(aliasNext);
                    if(viewNext != null){
                        if(TextUtils.isEmpty(currentValue)){
                            currentValue = buildAssociatedValue(aliasNext, viewNext.getContent());
                        }else{
                            currentValue = buildAssociatedValue(aliasNext, currentValue +"-"+ viewNext.getContent());
                        }
                    }
                }
            }
        }
        return currentValue;
    }

    /**
     * Converts the values to JSON. Modify mode sends the intent's match id along with
     * selectedMatchId, while a new entry sends only selectedMatchId. A null JSON result sends
     * nothing.
     */
    private void submitInfo(Map<String, String> values) {
        if (TextUtils.isEmpty(selectedMatchId)) {
            MarathonApp.showToast(getString(R.string.personal_information_choose_type));
            return;
        }
        String info = StringUtils.toJson(values);
        if (info != null) {
            if (isModifyMode()) {
                //修改报名信息
                infoApi.modifyPersonalInformation(String.valueOf(matchId),
                        String.valueOf(selectedMatchId), info,
                        submitCallback);
            } else {
                infoApi.submitPersonalInformation(String.valueOf(selectedMatchId),
                        info, submitCallback);
            }
        }
    }

    /**
     * Modify mode goes straight to the next step. A new entry reads next_step from the response
     * data: 2 opens the next step and anything else shows the success toast. A parse failure or a
     * non-numeric selectedMatchId shows the data error toast, and each of these outcomes finishes
     * the activity.
     */
    private void onSubmitResult(com.ralmebex.http.Response response) {
        if (isModifyMode()) {
            Navigator.openNextStep(this, Integer.parseInt(selectedMatchId));
            finish();
        } else {
            try {
                JSONObject data = new JSONObject(response.data.toString());
                int next_step = data.getInt("next_step");
                if (next_step == 2) {
                    Navigator.openNextStep(this,
                            Integer.parseInt(selectedMatchId));
                    finish();
                } else {
                    MarathonApp.showToast(getString(R.string.personal_information_signin_successful));
                    finish();
                }
            } catch (Exception e) {
                MarathonApp.showToast(Constants.DATA_ERROR_MESSAGE);
                finish();
            }
        }
    }

    @OnClick(R.id.btn_submit)
    void onClick(View view) {
        // Runs only when the button shows neither label set by initTitleAndButton. It grades rows
        // and runs the cross-field checks like the path below but never submits, and it neither
        // clears submitValues nor calls checkNames.
        if (!mBtnSubmit.getText().toString().equals(getString(R.string.event_submit))
                && !mBtnSubmit.getText().toString().equals(getString(R.string.personal_information_confirm_modify))) {
            // 遍历输入框，获取内容
            for (Map.Entry<String, ApplyNormalContentView> entry
                    : contentViews.entrySet()) {
                String alias = entry.getKey().toString();
                ApplyNormalContentView v = entry.getValue();
                SubmittedPersonalInformation.Field field = fieldMap.get(alias);
                String checkFlag = checkFieldStatus(alias, field, v);
                switch (Integer.parseInt(checkFlag)) {
                    case 1:
                        // 是正确内容则加入到要封装的表中
                        submitValues.put(alias, v.getContent());
                        break;
                    case 2:
                    case 5:
                        // Here a failing protocol row of any kind is skipped.
                        if(alias.equals("protocol")){
                            continue;
                        }
                        // 不符合输入要求
                        // 1、如果是输入框则获取焦点
                        if(v instanceof ApplyInputView) {
                            ((ApplyInputView)v).requestInputFocus();
                        }
                        // 2、消息提醒
                        if(TextUtils.isEmpty(v.getContent())) {
                            MarathonApp.showToast(field.fieldTitle + getString(R.string.personal_information_not_empty));
                        }else {
                            MarathonApp.showToast(field.fieldTitle + getString(R.string.personal_information_not_requirements));
                        }
                        // 3、返回，退出方法
                        return;
                    case 4:
                        //不需要填写
                        // 内容存在也填入
                        submitValues.put(alias, v.getContent());
                        break;
                    case 3:
                    case 6:
                        //不需要填写
                        // 内容不存在
                        // 不作任何事情，跳过这个字段而已

                        break;
                    case 7:
                        // 不做对三个字段的检验，由着重验证的checkNames()方法负责
                        break;
                    case 8:
                        MarathonApp.showToast(getString(R.string.personal_information_obtain)
                                + field.fieldTitle
                                + getString(R.string.personal_information_data_error));
                        return;
                }
            }
            if(!checkPhonesDiffer()) return;
            if(!isValidCheck()) return;
            if(!checkEmergencyName()) return;
            if(!checkEmergencyPhone()) return;
            if(!checkHistoryGrade()) return;
            if(TextUtils.isEmpty(selectedMatchId)){
                MarathonApp.showToast(getString(R.string.personal_information_choose_type));
                return;
            }
            return;
        }


        // Each attempt starts with an empty map. checkNames runs first and stores the name values,
        // which the rows graded 7 then leave alone.
        submitValues.clear();
        if (!checkNames()) return;
        // 遍历输入框，获取内容
        for (Map.Entry<String, ApplyNormalContentView> entry
                : contentViews.entrySet()) {
            String alias = entry.getKey().toString();
            ApplyNormalContentView v = entry.getValue();
            SubmittedPersonalInformation.Field field = fieldMap.get(alias);
            String checkFlag = checkFieldStatus(alias, field, v);
            // Rows are graded in display order and the first failing row ends the attempt with a
            // toast; statuses 1 and 4 store the row's content, while 3, 6 and 7 store nothing.
            switch (Integer.parseInt(checkFlag)) {
                case 1:
                    // 是正确内容则加入到要封装的表中
                    submitValues.put(alias, v.getContent());
                    break;
                case 2:
                    // 不符合输入要求,input type
                    // 消息提醒
                    if(TextUtils.isEmpty(v.getContent())) {
                        MarathonApp.showToast(field.fieldTitle + getString(R.string.personal_information_not_empty));
                    }else {
                        MarathonApp.showToast(field.fieldTitle + "不符合要求");
                    }
                    // 返回，退出方法
                    return;
                case 4:
                    //不需要填写
                    // 内容存在也填入
                    submitValues.put(alias, v.getContent());
                    break;
                case 5:
                    // A failing protocol row blocks submission only when it is a Beijing protocol
                    // view.
                    if(alias.equals("protocol") && !(v instanceof ApplyBeiJingProtocolView)){
                        continue;
                    }

                    // 不符合输入要求,select type
                    // 1、回获取焦点，输入法显示
                    if(v instanceof ApplyInputView){
                        ((ApplyInputView)v).requestInputFocus();
                    }
                    // 2、消息提醒
                    MarathonApp.showToast(field.fieldTitle + getString(R.string.personal_information_not_requirements));

                    return;
                case 3:
                case 6:
                    //不需要填写
                    // 内容不存在
                    // 不作任何事情，跳过这个字段而已

                    break;
                case 7:
                    // 不做对三个字段的检验，由着重验证的checkNames()方法负责
                    break;
                case 8:
                    MarathonApp.showToast(getString(R.string.personal_information_obtain)
                            + field.fieldTitle
                            + getString(R.string.personal_information_data_error));
                    return;
            }
        }
        // Cross-field checks run in this order and stop at the first failure; values are sent only
        // when all pass.
        if (checkPhonesDiffer()
                && isValidCheck()
                && checkEmergencyName()
                && checkEmergencyPhone()
                && checkHistoryGrade()) submitInfo(submitValues);
    }

    /**
     * Applies only when both rows exist and the switch content is not "0"; a grade of "0:0:0" is
     * rejected.
     */
    private boolean checkHistoryGrade() {
        ApplyTimeView scoreView = (ApplyTimeView) contentViews.get("history_event_grade");
        ApplySwitchView switchView = (ApplySwitchView) contentViews.get("history_event_switch");
        // 如果该项不存在或者历史成绩项不显示，则忽略这个项
        if (scoreView != null && switchView != null && !"0".equals(switchView.getContent())) {
            // 判断历史计分成绩是否为0：0：0,如果为"0:0:0"，则返回false
            if ("0:0:0".equals(scoreView.getContent())) {
                MarathonApp.showToast(getString(R.string.personal_information_history_results_not_zero));
                return false;
            }
        }
        return true;
    }

    /**
     * Two phone rows with the same content, including both empty, are rejected and focus moves to
     * the second.
     */
    private boolean checkPhonesDiffer() {
        ApplyInputView phoneView = (ApplyInputView)contentViews.get("phone");
        ApplyInputView phoneView2 = (ApplyInputView)contentViews.get("phone_2");

        if(phoneView == null || phoneView2 == null) return true;

        if (phoneView.getContent().equals(phoneView2.getContent())){
            MarathonApp.showToast(getString(R.string.personal_information_number_not_same));
            phoneView2.requestInputFocus();
            return false;
        }else{
            return true;
        }
    }

    /**
     * Rejects an emergency contact name equal to the participant name. It passes when there is no
     * emergency row or no name row, and it is also run from validateField while editing.
     */
    private boolean checkEmergencyName() {

        ApplyInputView emergencyNameView = (ApplyInputView)contentViews.get("emergency");
        ApplyInputView nameView = (ApplyInputView)contentViews.get("name");

        if(emergencyNameView == null) return true;

       if(null != nameView && nameView.getContent().equals(emergencyNameView.getContent())){
           MarathonApp.showToast(getString(R.string.personal_information_name_not_same));
           emergencyNameView.requestInputFocus();
           return false;
       }else{
          return true;
       }
    }

    /**
     * Rejects an emergency phone equal to the participant's phone; passes when either row is
     * missing.
     */
    private boolean checkEmergencyPhone() {

        ApplyInputView emergencyPhoneView = (ApplyInputView)contentViews.get("emergency_phone");
        ApplyInputView phoneView = (ApplyInputView)contentViews.get("phone");

        if(emergencyPhoneView == null) return true;

        if(null != phoneView && phoneView.getContent().equals(emergencyPhoneView.getContent())){
            MarathonApp.showToast(getString(R.string.personal_information_phone_not_same));
            emergencyPhoneView.requestInputFocus();
            return false;
        }else{

            return true;
        }
    }

    /**
     * Without a name row, both English parts are required only when both English rows exist. With
     * a name row but not both English rows, the name is required. With all three rows, the name or
     * both English parts must be filled, so an empty name with English "X" and an empty first name
     * is rejected. Accepted values go into submitValues, with empty ones stored as "".
     */
    private boolean checkNames() {
        ApplyNormalContentView name = contentViews.get("name");
        ApplyNormalContentView english_name = contentViews.get("english_name");
        ApplyNormalContentView english_first_name = contentViews.get("english_first_name");

        if (name == null) {
            //无中文名字段，则需要检查是否有英文名，有则提交
            if (english_name == null || english_first_name == null) {

                return true;
            } else {
                if (TextUtils.isEmpty(english_first_name.getContent())) {
                    ((ApplyInputView)english_first_name).requestInputFocus();
                    MarathonApp.showToast(getString(R.string.personal_information_english_name_not_empty));
                    return false;
                }

                if (TextUtils.isEmpty(english_name.getContent())) {
                    ((ApplyInputView)english_name).requestInputFocus();
                    MarathonApp.showToast(getString(R.string.personal_information_english_name_not_empty));
                    return false;
                }

                submitValues.put("english_name", english_name.getContent());
                submitValues.put("english_first_name", english_first_name.getContent());
                return true;
            }
        } else {
            //有中文名，则检查中+英是否都为空，都为空则不同意提交；有一个不为空，则可以提交
            if (english_name == null || english_first_name == null) {

                if (TextUtils.isEmpty(name.getContent())) {
                    ((ApplyInputView)name).requestInputFocus();
                    MarathonApp.showToast(getString(R.string.personal_information_name_not_empty));
                    return false;
                }

                submitValues.put("name", TextUtils.isEmpty(name.getContent()) ? "" : name.getContent());
                return true;
            } else {
                if (TextUtils.isEmpty(name.getContent())
                        && (TextUtils.isEmpty(english_name.getContent())
                            || TextUtils.isEmpty(english_first_name.getContent()))) {

                    MarathonApp.showToast(getString(R.string.personal_information_name_least_one));
                    return false;
                }
            }
        }

        submitValues.put("name", TextUtils.isEmpty(name.getContent()) ? "" : name.getContent());
        submitValues.put("english_name", TextUtils.isEmpty(english_name.getContent()) ? "" : english_name.getContent());
        submitValues.put("english_first_name", TextUtils.isEmpty(english_first_name.getContent()) ? "" : english_first_name.getContent());

        return true;
    }
}
