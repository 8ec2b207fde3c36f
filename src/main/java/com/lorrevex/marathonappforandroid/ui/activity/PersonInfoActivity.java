/*
 * Shows a runner's personal information form and lets the user edit and submit it. onCreate binds
 * the views and reads the option lists for five dropdowns from a bundled JSON asset. It then sets
 * up the title bar and asks the account API for the saved information through
 * PersonalInfoLoadCallback. fillFields turns a list of alias/content entries into filled inputs,
 * and it builds the birthday and dropdown widgets inside placeholder layouts. refreshLines
 * rebuilds those widgets with default values instead. submitForm validates the ID number, phones,
 * email and the birthday/card match, then sends a JSON map through savePersonalInfo.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.model.PersonalInformationModle;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.widget.ConfirmDialog;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyDateView;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyDropDownView;
import com.lorrevex.marathonappforandroid.util.Constants;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.IdCardUtil;
import com.lorrevex.marathonappforandroid.util.StreamUtil;
import com.lorrevex.marathonappforandroid.util.StringUtils;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonInfoActivity extends MarathonBaseActivity {
    // 个人信息提交接口用参数键
    private final String keyName = "name";//姓名
    private final String keyNation = "nation";//民族
    private final String keyBloodType = "blood_type";//血型
    private final String keyIdCardNum = "id_card_num"; //证件号码
    private final String keyPhone = "phone";//手机号
    private final String keyEmail = "email";//email
    private final String keyAddress = "address";//地址
    private final String keyEmergency = "emergency";//紧急联系人
    private final String keyKin = "kin";//出行人关系
    private final String keyEmergencyPhone = "emergency_phone";//紧急联系人手机号
    private final String keyEmergencyAddress = "emergency_address";//紧急联系人地址
    private final String keySex = "sex";//性别
    private final String keyBirthday = "birthday";//生日
    private final String keyEducationStatus = "education_status";//学历状态
    private final String keyClothesSize = "clothes_size";//服装尺码
    private final String keyCountry = "country";//国籍
    private final String keyCredentialsType = "credentials_type";//身份证件类别标明

    /**
     * Filled by parseApplyOptions. The create*View methods call size() and get() on these lists,
     * so they must be loaded before fillFields or refreshLines runs.
     */
    private List<String> educationOptions;
    private List<String> clothesSizes;
    private List<String> countries;
    private List<String> credentialsTypes;
    private List<String> bloodTypes;


    /**
     * These are created in code by the create*View methods and stay null until fillFields or
     * refreshLines runs. validateCardNum, submitForm, enableFields and disableFields all
     * dereference them.
     */
    ApplyDateView birthdayView;
    ApplyDropDownView educationView;
    ApplyDropDownView clothSizeView;
    ApplyDropDownView countryView;
    ApplyDropDownView credentialsView;
    ApplyDropDownView bloodView;
    @Bind(R.id.et_username)
    EditText et_username;
    @Bind(R.id.et_nation)
    EditText et_nation;
    @Bind(R.id.et_card_num)
    EditText et_card_num;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_email)
    EditText et_email;
    @Bind(R.id.et_address)
    EditText et_address;
    @Bind(R.id.et_emergency_name)
    EditText et_emergency_name;
    @Bind(R.id.et_emergency_relation)
    EditText et_emergency_relation;
    @Bind(R.id.et_emergency_phone)
    EditText et_emergency_phone;
    @Bind(R.id.et_emergency_address)
    EditText et_emergency_address;
    @Bind(R.id.tv_male)
    TextView tv_male;
    @Bind(R.id.tv_female)
    TextView tv_female;
    @Bind(R.id.iv_male)
    ImageView iv_male;
    @Bind(R.id.iv_female)
    ImageView iv_female;
    @Bind(R.id.line_blood)
    LinearLayout line_blood;
    @Bind(R.id.line_male)
    LinearLayout line_male;
    @Bind(R.id.line_female)
    LinearLayout line_female;
    @Bind(R.id.line_birthday)
    LinearLayout line_birthday;
    @Bind(R.id.line_education)
    LinearLayout line_education;
    @Bind(R.id.line_cloth_size)
    LinearLayout line_cloth_size;
    @Bind(R.id.line_country)
    LinearLayout line_country;
    @Bind(R.id.line_card_type)
    LinearLayout line_card_type;
    @Bind(R.id.btn_certain)
    Button btn_certain; //确定按钮

    //标题上的用的控件
    @Bind(R.id.title_recent)
    TextView mTitle;
    @Bind(R.id.finish_line)
    TextView finish_line;//点击编辑
    @Bind(R.id.iv_cancel)
    ImageView iv_cancel; //取消图标
    @Bind(R.id.top_head_container)
    FrameLayout top_head_container;
    @Bind(R.id.view_progress)
    View mProgressView;   // 进度条布局
    @Bind(R.id.progress)
    ProgressBar mProgress;

    /**
     * Shared by every ApplyDropDownView created here; it is created on the thread that builds the
     * activity.
     */
    private Handler handler = new Handler();
    /**
     * Holds the sex label text that submitForm sends under key sex. selectMale and selectFemale
     * overwrite it with the localized string resource.
     */
    private String selectedSex = "女"; // 默认选择女
    private boolean editable = false; // 是否处于编辑状态，返回时据此决定是否弹出确认对话框
    private AccountApi api;
    /**
     * refreshLines treats 4 as edit mode and any other value as read-only with the edit link
     * shown.
     */
    int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, or the views it looks up would not
        // exist. loadApplyOptions must precede initViews, because it assigns api, which
        // fetchPersonalInfo uses. It also loads the option lists that the fetched data is later
        // matched against.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        ButterKnife.bind(this);
        initHook();
        loadApplyOptions();
        initViews();
        bindCardFocusListener();
    }
    /**
     * 绑定证件号码输入框的失焦监听器
     */
    private void bindCardFocusListener() {
        // Validation runs on focus change rather than on each keystroke, so a partly typed number
        // is not flagged.
        et_card_num.setOnFocusChangeListener((v, hasFocus) -> onCardFocusChanged(v, hasFocus));
    }
    /**
     * 证件号码输入框失焦回调——焦点由输入框落到其它控件时回调的方法
     *
     */
    private void onCardFocusChanged(View v, boolean hasFocus) {

        // Only losing focus triggers the check; gaining focus does nothing.
        if (!hasFocus) {
            validateCardNum();
        }
    }
    /**
     * 国家与证件类型为中国身份证时，校验证件号码的合法性，合法则根据证件号码设置出生日期
     */
    private void validateCardNum() {
        String country = countryView.getContent();
        String credential = credentialsView.getContent();
        String cardNum = et_card_num.getText().toString();

        // An empty field skips validation, so clearing the number shows no error and leaves the
        // birthday unchanged.
        if (StringUtils.isEmpty(cardNum)) {
            return;
        }
        // 1.0 根据国家和证件类型校验证件号码格式
        if (isChineseIdCard(country, credential)) {
            if (!IdCardUtil.isValid(cardNum)) {
                showError(getString(R.string.personal_information_card_num_not_requirements));
                return;
            }
            // Only a number accepted by IdCardUtil overwrites the birthday picker.
            applyBirthdayFromCard(cardNum);
        }
    }
    /**
     * 是否是中国的身份证号码
     */
    private boolean isChineseIdCard(String country, String credential) {
        // Both checks are exact matches against localized string resources, so the dropdown
        // contents must use the same text as those resources.
        return getString(R.string.personal_information_china).equals(country)
                && credential.equals(getString(R.string.personal_information_card));
    }

    /**
     * 根据身份证号码，设置生日选择器上的值
     */
    private void applyBirthdayFromCard(String cardNum) {
        // Characters 6 to 13 of the number are taken as yyyyMMdd. For example, if that slice is
        // 19900307, the code parses year 1990, month 3 and day 7.
        String cardBirth = cardNum.substring(6, 14);
        // There is no catch here, so non-digit characters in the slice throw NumberFormatException
        // to the caller.
        int year = Integer.parseInt(cardBirth.substring(0, 4));
        int month = Integer.parseInt(cardBirth.substring(4, 6));
        int day = Integer.parseInt(cardBirth.substring(6, 8));
        // dayStr holds the first two digits of the year, that is, the century prefix.
        String dayStr = cardBirth.substring(0, 2);
        // The toast only warns and does not stop the update. A slice such as 18991332 shows the
        // toast, and the picker still gets year 1899, month 1 and day 1.
        if (!("19".equals(dayStr) || "20".equals(dayStr)) || month > 12 || day > 31) {
            MarathonApp.showToast(getString(R.string.personal_information_birth_matching_failure));
        }
        // Only values above the limits are clamped to 1; a month or day of 0 passes through
        // unchanged.
        month = month > 12 ? 1 : month;
        day = day > 31 ? 1 : day;
        birthdayView.setDate(year, month, day);
    }
    /**
     * 初始值的方法
     */
    private void initHook() {

    }

    /**
     * 获取可选项目列表
     */
    void loadApplyOptions() {
        // api is assigned here rather than in initViews, so later calls from fetchPersonalInfo and
        // submitForm depend on this method running first.
        api = ApiClient.getAccountApi();
        try {
            // If reading the asset throws IOException, only a stack trace is printed and every
            // option list stays unset.
            String raw = StreamUtil.readString(getResources().getAssets().open("apply_data/dynamic_apply_list.json"));
            parseApplyOptions(raw);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void initViews() {
        mTitle.setText(getString(R.string.my_personal_form));
        // Keeps the soft keyboard hidden when the screen opens, even though the first EditText may
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        finish_line.setText(getString(R.string.personal_information_editor));
        // The edit link and the confirm button start hidden; fillFields or refreshLines decides
        // which one appears.
        finish_line.setVisibility(View.GONE);
        btn_certain.setVisibility(View.GONE);
        top_head_container.setVisibility(View.VISIBLE);
        iv_cancel.setVisibility(View.VISIBLE);
        fetchPersonalInfo();
    }
    /**
     * 拉取已填信息
     */
    private void fetchPersonalInfo() {

        // The reply arrives asynchronously through PersonalInfoLoadCallback. Until the form is
        // filled, the birthday and dropdown views do not exist.
        api.getPersonalInfo("", new PersonalInfoLoadCallback(this,this,false));
    }

    /**
     * 填充必填项输入框
     */
    void fillFields(List<PersonalInformationModle> datas) {
        // Keys are field aliases and values are their contents. If an alias appears twice, the
        // later entry wins.
        Map<String, String> datasMap = new HashMap<String, String>();
        try {
            // A null list throws inside the try and is caught below, leaving the form unfilled and
            // the progress view visible.
            for (int i = 0;i < datas.size();i++) {
                PersonalInformationModle data = datas.get(i);
                datasMap.put(data.getField_alias(),data.getField_content());
            }
            // Each isEmpty check turns a missing or null value into an empty string before it is
            // shown.
            et_username.setText(StringUtils.isEmpty(datasMap.get("name")) ? "" : datasMap.get("name"));
            et_nation.setText(StringUtils.isEmpty(datasMap.get("nation")) ? "" : datasMap.get("nation"));
            et_card_num.setText(StringUtils.isEmpty(datasMap.get("id_card_num")) ? "" : datasMap.get("id_card_num"));
            et_phone.setText(StringUtils.isEmpty(datasMap.get("phone")) ? "" : datasMap.get("phone"));
            et_email.setText(StringUtils.isEmpty(datasMap.get("email")) ? "" : datasMap.get("email"));
            et_address.setText(StringUtils.isEmpty(datasMap.get("address")) ? "" : datasMap.get("address"));
            //紧急联系人姓名
            et_emergency_name.setText(StringUtils.isEmpty(datasMap.get("emergency")) ? "" : datasMap.get("emergency"));
            //kin与紧急联系人关系
            et_emergency_relation.setText(StringUtils.isEmpty(datasMap.get("kin")) ? "" : datasMap.get("kin"));
            //紧急联系人电话
            et_emergency_phone.setText(StringUtils.isEmpty(datasMap.get("emergency_phone")) ? "" : datasMap.get("emergency_phone"));
            //紧急联系人地址
            et_emergency_address.setText(StringUtils.isEmpty(datasMap.get("emergency_address")) ? "" : datasMap.get("emergency_address"));
            // Sex is shown with a pair of radio-style rows rather than a text field, so it is
            // handled in applySex.
            applySex(datasMap.get("sex"));
            // addView appends without clearing the container first, so this expects empty
            // placeholders. If the saved birthday is empty, it is derived from the card number.
            line_birthday.addView(createBirthdayView(datasMap.get("birthday"),StringUtils.isEmpty(datasMap.get("id_card_num")) ?"":datasMap.get("id_card_num")));
            line_blood.addView(createBloodView(datasMap.get("blood_type")));
            line_education.addView(createEducationView(datasMap.get("education_status")));
            line_cloth_size.addView(createClothSizeView(datasMap.get("clothes_size")));
            line_country.addView(createCountryView(datasMap.get("country")));
            line_card_type.addView(createCredentialsView(datasMap.get("credentials_type")));
            // After filling, the form is editable at once: the confirm button shows and editable
            // is true, so Back asks for confirmation. No fields are disabled.
            btn_certain.setVisibility(View.VISIBLE);
            editable = true;
            mProgressView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 失能
     * 点击编辑后恢复功能
     */
    private void disableFields() {
        // Turns off the same 18 controls that enableFields turns on. All six custom views must
        // already exist.
        et_username.setEnabled(false);
        et_nation.setEnabled(false);
        et_card_num.setEnabled(false);
        et_phone.setEnabled(false);
        et_email.setEnabled(false);
        et_address.setEnabled(false);
        et_emergency_name.setEnabled(false);
        et_emergency_relation.setEnabled(false);
        et_emergency_phone.setEnabled(false);
        et_emergency_address.setEnabled(false);
        line_female.setEnabled(false);
        line_male.setEnabled(false);
        birthdayView.setEnable(false);
        educationView.setEnable(false);
        clothSizeView.setEnable(false);
        countryView.setEnable(false);
        credentialsView.setEnable(false);
        bloodView.setEnable(false);
    }
    /**
     * 回复功能
     * 点击编辑后恢复功能
     */
    private void enableFields() {
        et_username.setEnabled(true);
        et_nation.setEnabled(true);
        et_card_num.setEnabled(true);
        et_phone.setEnabled(true);
        et_email.setEnabled(true);
        et_address.setEnabled(true);
        et_emergency_name.setEnabled(true);
        et_emergency_relation.setEnabled(true);
        et_emergency_phone.setEnabled(true);
        et_emergency_address.setEnabled(true);
        line_female.setEnabled(true);
        line_male.setEnabled(true);
        birthdayView.setEnable(true);
        educationView.setEnable(true);
        clothSizeView.setEnable(true);
        countryView.setEnable(true);
        credentialsView.setEnable(true);
        bloodView.setEnable(true);
    }
    /**
     * 解析可选列表
     */
    private void parseApplyOptions(String raw) {
        // Expects an object whose data_list array holds entries with a field_name and an options
        // array. Unknown field names are ignored, and a repeated field_name replaces the earlier
        // list. The first JSON error stops parsing, so later entries keep their lists unset.
        try {
            JSONObject jsonObject = new JSONObject(raw);
            JSONArray jsonArray = jsonObject.getJSONArray("data_list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                String fieldName = jo.getString("field_name");
                if("education_status".equals(fieldName)){
                    JSONArray options = jo.getJSONArray("options");
                    educationOptions = new ArrayList<String>();
                    for(int j = 0; j < options.length(); j ++){
                        educationOptions.add(options.getString(j));
                    }
                }else if("clothes_size".equals(fieldName)) {
                    JSONArray options = jo.getJSONArray("options");
                    clothesSizes = new ArrayList<String>();
                    for (int j = 0; j < options.length(); j++) {
                        clothesSizes.add(options.getString(j));
                    }
                }else if("country".equals(fieldName)){
                    JSONArray options = jo.getJSONArray("options");
                    countries = new ArrayList<String>();
                    for(int j = 0; j < options.length(); j ++){
                        countries.add(options.getString(j));
                    }
                }else if("credentials_type".equals(fieldName)){
                    JSONArray options = jo.getJSONArray("options");
                    credentialsTypes = new ArrayList<String>();
                    for(int j = 0; j < options.length(); j ++){
                        credentialsTypes.add(options.getString(j));
                    }
                }else if("blood_type".equals(fieldName)){
                    JSONArray options = jo.getJSONArray("options");
                    bloodTypes = new ArrayList<String>();
                    for(int j = 0; j < options.length(); j ++){
                        bloodTypes.add(options.getString(j));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applySex(String sex) {
        // When the saved sex is empty, the account's stored code is used instead: "1" selects
        // male, "2" selects female, and anything else leaves the default.
        String gender = UserManager.getUserInfo().sex;
        if (StringUtils.isEmpty(sex) && !StringUtils.isEmpty(gender)) {
            if (gender.equals("1")) {
                selectMale();
            } else if (gender.equals("2")) {
                selectFemale();
            }
        } else {
            // The saved value is compared with the localized labels. A value that matches neither
            // label leaves selectedSex at its initial value.
            if (getString(R.string.male).equals(sex)) {
                selectMale();
            }
            if (getString(R.string.female).equals(sex)) {
                selectFemale();
            }
        }

    }

    public void selectFemale() {
        // Swaps the radio images and text colours so that only one option looks selected. It then
        // stores the female label for submission.
        iv_female.setImageResource(R.drawable.img_radio_select_red);
        iv_male.setImageResource(R.drawable.img_radio_normal);
        tv_female.setTextColor(getResources().getColor(R.color.personal_context_red));
        tv_male.setTextColor(getResources().getColor(R.color.content_text));
        selectedSex = getString(R.string.female);
    }

    public void selectMale() {
        iv_female.setImageResource(R.drawable.img_radio_normal);
        iv_male.setImageResource(R.drawable.img_radio_select_blue);
        tv_female.setTextColor(getResources().getColor(R.color.content_text));
        tv_male.setTextColor(getResources().getColor(R.color.personal_context_blue));
        selectedSex = getString(R.string.male);
    }

    private ApplyDateView createBirthdayView(String content, String cardNum) {
        // Every call replaces the birthdayView field with a new instance, so the field always
        // refers to the view added last.
        birthdayView = new ApplyDateView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        birthdayView.setTitle(getResources().getString(R.string.personal_information_birthday));
        String[] date;
        if (StringUtils.isEmpty(content)) {
            // For an empty or short card number, substring throws. The safe variant catches that
            // and sets 1990-01-01.
            applyBirthdayFromCardSafely(cardNum);
        } else {
            // Expects year-month-day separated by dashes: "1990-03-07" becomes 1990, 3, 7. Any
            // other part count, or non-numeric parts, falls back to 1990-01-01.
            date = content.split("-");

            try {
                if (date == null || date.length != 3) {
                    birthdayView.setDate(1990, 1, 1);
                } else {
                    birthdayView.setDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
                }

            } catch (Exception e) {
                e.printStackTrace();
                birthdayView.setDate(1990, 1, 1);
            }

        }
        birthdayView.setLayoutParams(layoutParams);
        return birthdayView;
    }

    private ApplyDropDownView createBloodView(String bloodType) {
        bloodView = new ApplyDropDownView(this, handler);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        bloodView.setTitle(getResources().getString(R.string.personal_information_blood));
        // The map key matches the alias later passed to setContentForAlias.
        Map<String, List<String>> bloodTypesContent = new HashMap<String, List<String>>();
        bloodTypesContent.put("blood_type", bloodTypes);
        bloodView.setallDatas(bloodTypesContent);
        // A saved value is kept only if it exactly equals one of the options. Otherwise, and when
        // it is empty, the first option is selected, so the list must not be empty.
        if (!StringUtils.isEmpty(bloodType)) {
            boolean has = false;
            for (int i = 0;i < bloodTypes.size();i ++) {
                if (bloodType.equals(bloodTypes.get(i))) {
                    bloodView.setContentForAlias("blood_type", bloodType);
                    has = true;
                    break;
                }
            }
            if (!has) {
                bloodView.setContentForAlias("blood_type", bloodTypes.get(0));
            }
        } else {
            bloodView.setContentForAlias("blood_type", bloodTypes.get(0));
        }
        bloodView.setLayoutParams(layoutParams);
        return bloodView;
    }

    private ApplyDropDownView createEducationView(String educationStatus) {
        educationView = new ApplyDropDownView(this, handler);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        educationView.setTitle(getResources().getString(R.string.personal_information_education));
        Map<String, List<String>> educationContent = new HashMap<String, List<String>>();
        educationContent.put("education_status", educationOptions);
        educationView.setallDatas(educationContent);
        if (!StringUtils.isEmpty(educationStatus)) {
            boolean has = false;
            for (int i = 0;i < educationOptions.size();i ++) {
                if (educationStatus.equals(educationOptions.get(i))) {
                    educationView.setContentForAlias("education_status", educationStatus);
                    has = true;
                    break;
                }
            }
            if (!has) {
                // Education falls back to index 4, the fifth option, not the first, so this list
                // needs at least five entries.
                educationView.setContentForAlias("education_status", educationOptions.get(4));
            }
        } else {
            educationView.setContentForAlias("education_status", educationOptions.get(4));
        }
        educationView.setLayoutParams(layoutParams);
        return educationView;
    }

    private ApplyDropDownView createCountryView(String country) {
        countryView = new ApplyDropDownView(this, handler);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        countryView.setTitle(getResources().getString(R.string.personal_information_coutry));
        Map<String, List<String>> countryContent = new HashMap<String, List<String>>();
        countryContent.put("country", countries);
        countryView.setallDatas(countryContent);
        if (!StringUtils.isEmpty(country)) {
            boolean has = false;
            for (int i = 0;i < countries.size();i ++) {
                if (country.equals(countries.get(i))) {
                    countryView.setContentForAlias("country", country);
                    has = true;
                    break;
                }
            }
            if (!has) {
                countryView.setContentForAlias("country", countries.get(0));
            }
        } else {
            countryView.setContentForAlias("country", countries.get(0));
        }
        countryView.setLayoutParams(layoutParams);
        return countryView;
    }

    private ApplyDropDownView createCredentialsView(String credentialsType) {
        credentialsView = new ApplyDropDownView(this, handler);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        credentialsView.setTitle(getResources().getString(R.string.personal_information_card_type));
        Map<String, List<String>> credentialsContent = new HashMap<String, List<String>>();
        credentialsContent.put("credentials_type", credentialsTypes);
        credentialsView.setallDatas(credentialsContent);
        if (!StringUtils.isEmpty(credentialsType)) {
            boolean has = false;
            for (int i = 0;i < credentialsTypes.size();i ++) {
                if (credentialsType.equals(credentialsTypes.get(i))) {
                    credentialsView.setContentForAlias("credentials_type", credentialsType);
                    has = true;
                    break;
                }
            }
            if (!has) {
                credentialsView.setContentForAlias("credentials_type", credentialsTypes.get(0));
            }
        } else {
            credentialsView.setContentForAlias("credentials_type", credentialsTypes.get(0));
        }
        credentialsView.setLayoutParams(layoutParams);
        return credentialsView;
    }

    private ApplyDropDownView createClothSizeView(String clothSize) {
        clothSizeView = new ApplyDropDownView(this, handler);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        clothSizeView.setTitle(getResources().getString(R.string.personal_information_cloth_size));
        Map<String, List<String>> clothSizesContent = new HashMap<String, List<String>>();
        clothSizesContent.put("clothes_size", clothesSizes);
        clothSizeView.setallDatas(clothSizesContent);
        if (!StringUtils.isEmpty(clothSize)) {
            boolean has = false;
            for (int i = 0;i < clothesSizes.size();i ++) {
                if (clothSize.equals(clothesSizes.get(i))) {
                    clothSizeView.setContentForAlias("clothes_size", clothSize);
                    has = true;
                    break;
                }
            }
            if (!has) {
                clothSizeView.setContentForAlias("clothes_size", clothesSizes.get(0));
            }
        } else {
            clothSizeView.setContentForAlias("clothes_size", clothesSizes.get(0));
        }
        clothSizeView.setLayoutParams(layoutParams);
        return clothSizeView;
    }

    void refreshLines(String data) {
        // Each container is cleared before a new view is added. With empty inputs, every widget
        // takes its fallback: the birthday sees an empty card number, its substring throws, and it
        // becomes 1990-01-01. Blood type, size, country and card type take their first option, and
        // education takes its fifth.
        line_birthday.removeAllViews();
        line_birthday.addView(createBirthdayView("", ""));
        line_blood.removeAllViews();
        line_blood.addView(createBloodView(""));
        line_education.removeAllViews();
        line_education.addView(createEducationView(""));
        line_cloth_size.removeAllViews();
        line_cloth_size.addView(createClothSizeView(""));
        line_country.removeAllViews();
        line_country.addView(createCountryView(""));
        line_card_type.removeAllViews();
        line_card_type.addView(createCredentialsView(""));
        // Mode 4 opens directly in edit mode; any other mode shows read-only fields with the edit
        // link.
        if (mode == 4) {
            btn_certain.setVisibility(View.VISIBLE);
            finish_line.setVisibility(View.GONE);
            enableFields();
        } else {
            btn_certain.setVisibility(View.GONE);
            finish_line.setVisibility(View.VISIBLE);
            disableFields();
        }
    }
    @Override
    public void onBackPressed() {

        // editable is set by fillFields and by the edit link. Once true, Back always asks for
        // confirmation instead of closing.
        if (editable) {
            showExitDialog();
        } else {
            finish();
        }
    }
    /**
     * 提交个人信息并进行校验，检测并绑定生日与证件号码的一致性
     */
    private void submitForm() {
        //验证证件号码
        String cardNum = et_card_num.getText().toString();
        // Order of checks: the ID number first, which returns early on failure. Then phone, email
        // and emergency phone, where only the first error is shown. Then the birthday/card match,
        // and only after that the upload.
        String country = countryView.getContent();
        String credential = credentialsView.getContent();
        if (!StringUtils.isEmpty(cardNum) && isChineseIdCard(country, credential)) {

            if (!IdCardUtil.isValid(cardNum)){
                showError(getString(R.string.personal_information_card_num_not_requirements));
                return;
            }
            // A valid Chinese ID overwrites the birthday picker, so the consistency check below
            // compares the card with a date taken from that same card.
            applyBirthdayFromCard(cardNum);
        }
        //验证联系电话
        String phone = et_phone.getText().toString();
        // An empty phone is allowed, and the other fields are checked in an else-if chain, so only
        // one error message appears at a time.
        if (!StringUtils.isEmpty(phone) && !StringUtils.matches(Constants.PHONE_REGEX,phone)){
            showError(getString(R.string.personal_information_contact_not_requirements));
        }
        //验证email
        else if (!StringUtils.isEmpty(et_email.getText().toString()) && !StringUtils.matches(Constants.EMAIL_REGEX,et_email.getText().toString())){
            showError(getString(R.string.personal_information_email_not_requirements));
        }else if (!StringUtils.isEmpty(et_emergency_phone.getText().toString()) && !StringUtils.matches(Constants.PHONE_REGEX,et_emergency_phone.getText().toString())){
            //验证紧急联系人电话
            showError(getString(R.string.personal_information_emergency_contact_not_requirements));
        }else{
            //证件号码non-null非空时，校验birthday与cardnum的一致性
            String birthday = birthdayView.getContent();
            // The picker content is joined without dashes. For example, 1990-03-07 becomes
            // 19900307, which must then appear somewhere in the card number.
            String[] days = birthday.split("-");
            StringBuilder sb = new StringBuilder();
            for (String part : days) {
                sb.append(part);
            }
            String cardnum = et_card_num.getText().toString();
            if (isChineseIdCard(country, credential) && !StringUtils.isEmpty(cardnum) && !cardnum.contains(sb)) {
                showError(getString(R.string.personal_information_birth_card_num_not_corresponding));
                return;
            }
            // Values are the raw text of each control, keyed by the constants above.
            // StringUtils.toJson serializes the map, and PersonalInfoSubmitCallback handles the
            // reply.
            Map<String ,String> userData = new HashMap<String,String>();
            userData.put(keyName,et_username.getText().toString());
            userData.put(keySex,selectedSex);
            userData.put(keyBloodType,bloodView.getContent());
            userData.put(keyIdCardNum,et_card_num.getText().toString());
            userData.put(keyPhone,et_phone.getText().toString());
            userData.put(keyBirthday,birthdayView.getContent());
            userData.put(keyCredentialsType,credentialsView.getContent());
            //服装尺码
            userData.put(keyClothesSize,clothSizeView.getContent());
            userData.put(keyCountry,countryView.getContent());
            userData.put(keyEducationStatus,educationView.getContent());
            userData.put(keyEmail,et_email.getText().toString());
            userData.put(keyAddress,et_address.getText().toString());
            userData.put(keyEmergencyAddress,et_emergency_address.getText().toString());
            userData.put(keyEmergency,et_emergency_name.getText().toString());
            userData.put(keyEmergencyPhone,et_emergency_phone.getText().toString());
            userData.put(keyKin,et_emergency_relation.getText().toString());
            userData.put(keyNation,et_nation.getText().toString());
            api.savePersonalInfo(StringUtils.toJson(userData),new PersonalInfoSubmitCallback(this,this));

        }

    }

    //紧急联系人姓名和证件号都已输入时为 true，否则为 false
    final void updateConfirmState() {
        // TextUtils.isEmpty only checks for null or zero length, so text made only of spaces
        // counts as entered.
        String name = et_emergency_name.getText().toString();
        String cardId = et_card_num.getText().toString();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(cardId)) {
            DeviceUtil.setConfirmEnabled(this, true);
        } else {
            DeviceUtil.setConfirmEnabled(this, false);
        }
    }

    void showError(String msg) {
        // A null or empty message is replaced by Constants.DEFAULT_ERROR_MSG, so the toast is
        // never blank.
        if (TextUtils.isEmpty(msg)) {
            msg = Constants.DEFAULT_ERROR_MSG;
        }
        MarathonApp.showToast(msg);
    }


    @OnClick({R.id.top_head_container, R.id.finish_line,R.id.btn_certain,R.id.line_male,R.id.line_female})
    public void onClick(View v) {

        // The binder attaches this method to all five ids listed in the annotation. Any other id
        // falls through without effect.
        switch (v.getId()) {
            case R.id.top_head_container:
                onBackPressed();
                break;
            //点击编辑
            case R.id.finish_line:
                // Switches to edit mode: hides the edit link, shows confirm, sets editable so Back
                // asks first, and enables every control.
                finish_line.setVisibility(View.GONE);
                btn_certain.setVisibility(View.VISIBLE);
                editable = true;// 这个属性控制点按返回按钮弹对话框or直接退出
                enableFields();
                break;
            //确定并提交，校验
            case R.id.btn_certain:
                submitForm();
                break;
            //性别选择男
            case R.id.line_male:
                selectMale();
                break;
            //性别选择女
            case R.id.line_female:
                selectFemale();
                break;
        }
    }
    /**
     * 显示退出确认对话框
     */
    private void showExitDialog() {
        // The dialog takes string resources for its message and its two buttons.
        // ExitDialogListener receives the dialog so it can handle the chosen button.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setup(R.string.my_dialog_nickname_msg,R.string.my_dialog_cancel,R.string.my_dialog_ok, 2, true);
        dialog.setOnDialogClickListener(new ExitDialogListener(this, dialog));
        dialog.show();
    }
    /**
     * 根据身份证来配置生日
     */
    private void applyBirthdayFromCardSafely(String cardNum) {
        // Unlike applyBirthdayFromCard, this has no range clamping and no toast. A century prefix
        // other than 19 or 20 leaves the picker untouched, while a short or non-numeric number
        // falls back to 1990-01-01.
        try {
            String date = cardNum.substring(6, 14);
            // darStr holds the first two digits of the year taken from the card.
            String darStr = date.substring(0, 2);
            if ("19".equals(darStr) || "20".equals(darStr)) {
                // 填充生日选择器上的数据
                int year = Integer.parseInt(date.substring(0, 4));
                int month = Integer.parseInt(date.substring(4, 6));
                int day = Integer.parseInt(date.substring(6, 8));
                birthdayView.setDate(year, month, day);
            }
        } catch (Exception e) {

            e.printStackTrace();
            birthdayView.setDate(1990, 1, 1);
        }
    }
}
