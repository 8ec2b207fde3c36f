/*
 * Loads the signed-in user's saved registration record, shows it as a read-only form, and lets the
 * user switch to editing and post the changes back. The options for the birthday and five
 * drop-down pickers are read from a bundled JSON asset before the views exist. The stored record
 * is fetched on a background thread and applied on the UI thread, which then creates the pickers.
 * Text fields, the chosen sex and the picker contents are compared against the loaded map or the
 * defaults when the user leaves, to decide whether to ask for confirmation. Saving gathers every
 * field into one JSON string and posts it with the same token and user id.
 */
package com.lanvarex.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.bean.PersonalInformationModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.PersonalInformationJson;
import com.lanvarex.utils.DoubleDialog;
import com.lorrevex.marathonappforandroid.util.IoUtils;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lanvarex.wedget.personalInformation.ApplyDateView;
import com.lanvarex.wedget.personalInformation.ApplyDropDownView;
import com.lorrevex.marathonappforandroid.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

@EActivity(R.layout.activity_personal_information)
public class ActivityPersonalInformation extends BaseActivity {

    /**
     * Prefixed to every log message, so its trailing space separates it from the text that
     * follows.
     */
    private static final String TAG = "ActivityPersonalInformation ";
    /**
     * Each alias below is a key used in three places: the server record's field alias in
     * personalMap, the JSON sent on save, and the comparisons made when leaving the screen.
     */
    private final String alias_name = "name";//姓名
    private final String alias_nation = "nation";//民族
    private final String alias_blood = "blood_type";//血型
    private final String alias_card_num = "id_card_num";//身份证号
    private final String alias_phone = "phone";//电话号码
    private final String alias_email = "email";//邮箱
    private final String alias_address = "address";//居住地址
    private final String alias_emergency_name = "emergency";//紧急联系人
    private final String alias_emergency_relation = "kin";//紧急联系人关系
    private final String alias_emergency_phone = "emergency_phone";//紧急联系人电话
    private final String alias_emergency_address = "emergency_address";//紧急联系人地址
    private final String alias_sex = "sex";//性别
    private final String alias_birthday = "birthday";//出生日期
    private final String alias_education = "education_status";//教育程度
    private final String alias_cloth_size = "clothes_size";//衣服尺寸
    private final String alias_country = "country";//国家
    private final String alias_card_type = "credentials_type";//证件类型
    @ViewById
    TextView tv_center;
    @ViewById
    Button btn_certain;
    @ViewById
    FrameLayout top_head_container;
    @ViewById
    TextView title_recent;
    @ViewById
    TextView finish_line;
    @ViewById
    EditText et_username;
    @ViewById
    LinearLayout line_male;
    @ViewById
    LinearLayout line_female;
    @ViewById
    ImageView iv_male;
    @ViewById
    ImageView iv_female;
    @ViewById
    TextView tv_male;
    @ViewById
    TextView tv_female;
    @ViewById
    EditText et_nation;
    @ViewById
    EditText et_card_num;
    @ViewById
    EditText et_phone;
    @ViewById
    EditText et_email;
    @ViewById
    EditText et_address;
    @ViewById
    EditText et_emergency_name;
    @ViewById
    EditText et_emergency_relation;
    @ViewById
    EditText et_emergency_phone;
    @ViewById
    EditText et_emergency_address;
    @ViewById
    LinearLayout line_birthday;
    @ViewById
    LinearLayout line_cloth_size;
    @ViewById
    LinearLayout line_education;
    @ViewById
    LinearLayout line_country;
    @ViewById
    LinearLayout line_card_type;
    @ViewById
    LinearLayout line_blood;

    /**
     * Set only when a load returns no records, from the parser's status; it stays 0 otherwise. The
     * value 4 puts the form into editing mode with the save button shown, and selects the
     * defaults-based check when leaving.
     */
    int status;

    /**
     * Records parsed from the last load; only their alias and content are used, copied into
     * personalMap.
     */
    List<PersonalInformationModle> personalInformationModles;
    /**
     * Holds the currently selected sex as the literal text that is saved and compared. It starts
     * as the female value, matching what setSex selects when the loaded value is not the male one.
     */
    private String StrSex = "女";
    /**
     * The five option lists are filled by getAllList from the asset file; index 0 of each is the
     * fallback selection, so each list must exist and be non-empty before its picker is built.
     */
    private List<String> dataBlood;//血型
    private List<String> dataCardType;//证件类型
    private List<String> dataClothSize;//尺寸
    private List<String> dataCountry;//国家
    private List<String> dataEducation;//教育程度
    /**
     * Alias to content from the last successful load. It stays null after a failed or empty load,
     * and the non-editing branch of the back check then treats the form as unchanged.
     */
    Map<String, String> personalMap;
    /**
     * These picker fields are replaced by new instances each time their set... builder runs.
     * setDisable, setEnable, the back check and submit all read whichever instance is current.
     */
    ApplyDateView applyDateView;//日期滚轮
    ApplyDropDownView applyBloodView;
    ApplyDropDownView applyCardTypeView;
    ApplyDropDownView applyClothesSizeView;
    ApplyDropDownView applyCountryView;
    ApplyDropDownView applyEducationView;
    /**
     * Shared by every drop-down picker, which receives it in its constructor; it is created on the
     * thread that constructs the activity.
     */
    private Handler mHandler = new Handler();

    /**
     * Runs after injection and before any views are bound, so it only starts the progress bar and
     * loads the option lists. If the asset cannot be read, the lists stay null.
     */
    @AfterInject
    void init() {
        ProgressDialogUtil.startProgressBar(this, "");
        String jsonStr;
        try {
            // The asset holds a data_list array of objects with field_name and options, which
            // getAllList turns into the five option lists.
            jsonStr = IoUtils.inputStream2String(getResources().getAssets().open("apply_data/dynamic_apply_list.json"));
            getAllList(jsonStr);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once the views are bound; hides the keyboard, sets the title texts, and hides both the
     * edit and save buttons until a load result decides which one to show. tv_center stays visible
     * until getResult or loadPersonalInformationFailure hides it.
     */
    @AfterViews
    void initView() {
        //让输入法默认不弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        title_recent.setText("个人报名表");
        finish_line.setText("编辑");
        finish_line.setVisibility(View.GONE);
        btn_certain.setVisibility(View.GONE);
        top_head_container.setVisibility(View.VISIBLE);
        tv_center.setVisibility(View.VISIBLE);
        // Starts the fetch of the stored record; every outcome reaches either getResult or
        // loadPersonalInformationFailure, and both stop the progress bar started in init.
        loadData(Url.user_getusersigninfocache);
    }

    /**
     * Without a network connection the request is skipped and the failure path builds the default
     * form immediately.
     */
    private void loadData(String url) {
        if (hasNetWork()) {
            getPersonalInformation(url);
        } else {
            loadPersonalInformationFailure(Url.no_network);
        }
    }

    @Background
    void getPersonalInformation(String url) {
        try {
            // Token and user id come from private preferences; a missing entry is sent as an empty
            // string rather than being skipped.
            SharedPreferences preferences = getSharedPreferences("App_mala", MODE_PRIVATE);
            String token = preferences.getString("data_token", "");
            String user_id = preferences.getString("data_userId", "");
            NameValuePair nameValuePairToken = new BasicNameValuePair("token", token);
            NameValuePair nameValueUserId = new BasicNameValuePair("user_id", user_id);
            String result = HttpUtil.postByHttpClient(this, url, nameValuePairToken, nameValueUserId);
            Log.i("dawn", TAG + "load personal information url = " + url + " user_id = " + user_id);
            Log.i("dawn", TAG + "load personal information result = " + result);
            // An empty response is reported as error_result, while any exception, including a
            // network failure inside postByHttpClient, is reported as error_json.
            if (!StringUtils.isEmpty(result)) {
                getResult(result);
            } else {
                loadPersonalInformationFailure(Url.error_result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadPersonalInformationFailure(Url.error_json);
        }
    }

    /**
     * Parses the server response on the UI thread. With at least one record it fills the form and
     * switches to read-only mode. With none it takes the parser's status and message and falls
     * through to the failure path.
     */
    @UiThread
    void getResult(String result) {
        personalInformationModles = PersonalInformationJson.instance(this).readJsonPersonalInformationsModles(result);
        if (personalInformationModles != null && personalInformationModles.size() != 0) {
            try {
                // A later record with the same alias overwrites an earlier one, so the last value
                // wins.
                personalMap = new HashMap<>();
                for (int i = 0; i < personalInformationModles.size(); i++) {
                    PersonalInformationModle personalInformationModle = personalInformationModles.get(i);
                    personalMap.put(personalInformationModle.getField_alias(), personalInformationModle.getField_content());
                }

                // Null or empty contents become an empty string, which matches mapText so that an
                // untouched empty field counts as unchanged in the back check.
                et_username.setText(StringUtils.isEmpty(personalMap.get(alias_name)) ? "" : personalMap.get(alias_name));//姓名
                et_nation.setText(StringUtils.isEmpty(personalMap.get(alias_nation)) ? "" : personalMap.get(alias_nation));//民族
                et_card_num.setText(StringUtils.isEmpty(personalMap.get(alias_card_num)) ? "" : personalMap.get(alias_card_num));//身份证号
                et_phone.setText(StringUtils.isEmpty(personalMap.get(alias_phone)) ? "" : personalMap.get(alias_phone));//电话
                et_email.setText(StringUtils.isEmpty(personalMap.get(alias_email)) ? "" : personalMap.get(alias_email));//邮箱
                et_address.setText(StringUtils.isEmpty(personalMap.get(alias_address)) ? "" : personalMap.get(alias_address));//居住地址
                et_emergency_name.setText(StringUtils.isEmpty(personalMap.get(alias_emergency_name)) ? "" : personalMap.get(alias_emergency_name));//紧急情况联系人
                et_emergency_relation.setText(StringUtils.isEmpty(personalMap.get(alias_emergency_relation)) ? "" : personalMap.get(alias_emergency_relation));//紧急情况联系人关系
                et_emergency_phone.setText(StringUtils.isEmpty(personalMap.get(alias_emergency_phone)) ? "" : personalMap.get(alias_emergency_phone));//紧急情况联系人电话
                et_emergency_address.setText(StringUtils.isEmpty(personalMap.get(alias_emergency_address)) ? "" : personalMap.get(alias_emergency_address));//紧急情况联系人地址
                // Any value other than the male text, including null, selects female.
                setSex(personalMap.get(alias_sex));//性别

                // The pickers are built here and added to their containers; this has to happen
                // before setDisable below, which dereferences every picker field.
                line_birthday.addView(setBirthday(personalMap.get(alias_birthday)));//出生日期
                line_blood.addView(setBlood(personalMap.get(alias_blood)));//血型
                line_education.addView(setEducation(personalMap.get(alias_education)));//教育程度
                line_cloth_size.addView(setClothSize(personalMap.get(alias_cloth_size)));//衣服尺寸
                line_country.addView(setCountry(personalMap.get(alias_country)));//国家
                line_card_type.addView(setCardType(personalMap.get(alias_card_type)));//证件类型

                // Read-only mode: the edit button becomes visible, save stays hidden, and every
                // input is disabled until finish_line is clicked.
                ProgressDialogUtil.stopProgressBar();
                finish_line.setVisibility(View.VISIBLE);
                btn_certain.setVisibility(View.GONE);
                // If anything above throws, the catch sends the form to the failure path, which
                // clears these containers before adding fresh default pickers.
                setDisable();// 设置输入框不可点击
                tv_center.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                loadPersonalInformationFailure(Url.error_json);
            }
        } else {
            // The parser's status is kept in the field because the failure path and the back check
            // branch on it.
            status = PersonalInformationJson.instance(this).status;
            String message = PersonalInformationJson.instance(this).message;
            // Status 1 with no records is reported with the generic load error rather than the
            // server message.
            if (status == 1) message = Url.error_load;
            Log.e("dawn", TAG + "get personal information message = " + message);
            loadPersonalInformationFailure(message);
        }
    }

    /**
     * 设置输入框不可点击
     */
    private void setDisable() {
        // Turns off the ten text fields, both sex rows and all six pickers. The picker fields must
        // already be assigned, so this may only run after the pickers have been built.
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

        applyDateView.setEnable(false);//出生日期
        applyEducationView.setEnable(false);//教育程度
        applyClothesSizeView.setEnable(false);//衣服尺寸
        applyCountryView.setEnable(false);//国家
        applyCardTypeView.setEnable(false);//证件类型
        applyBloodView.setEnable(false);//血型
    }

    /**
     * 设置输入框可点击
     */
    private void setEnable() {
        // The exact mirror of setDisable, used when the user starts editing or when the form opens
        // in editing mode.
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

        applyDateView.setEnable(true);//出生日期
        applyEducationView.setEnable(true);//教育程度
        applyClothesSizeView.setEnable(true);//衣服尺寸
        applyCountryView.setEnable(true);//国家
        applyCardTypeView.setEnable(true);//证件类型
        applyBloodView.setEnable(true);//血型
    }

    /**
     * Scans data_list and copies the options array of the five recognised field names into new
     * lists; any other field name is ignored.
     */
    private void getAllList(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            // A missing key or a non-string option throws, and the catch leaves any lists built
            // before the failure in place while the rest stay null.
            JSONArray arr = json.getJSONArray("data_list");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.getJSONObject(i);
                String fieldName = o.getString("field_name");
                if ("education_status".equals(fieldName)) {
                    JSONArray educationAry = o.getJSONArray("options");
                    // A fresh list is made per matching entry, so a repeated field name replaces
                    // the earlier options instead of appending to them.
                    dataEducation = new ArrayList<>();
                    for (int j = 0; j < educationAry.length(); j++) {
                        dataEducation.add(educationAry.getString(j));
                    }
                } else if ("clothes_size".equals(fieldName)) {
                    JSONArray clothesSizeAry = o.getJSONArray("options");
                    dataClothSize = new ArrayList<>();
                    for (int j = 0; j < clothesSizeAry.length(); j++) {
                        dataClothSize.add(clothesSizeAry.getString(j));
                    }
                } else if ("country".equals(fieldName)) {
                    JSONArray countryAry = o.getJSONArray("options");
                    dataCountry = new ArrayList<>();
                    for (int j = 0; j < countryAry.length(); j++) {
                        dataCountry.add(countryAry.getString(j));
                    }
                } else if ("credentials_type".equals(fieldName)) {
                    JSONArray cardTypeAry = o.getJSONArray("options");
                    dataCardType = new ArrayList<>();
                    for (int j = 0; j < cardTypeAry.length(); j++) {
                        dataCardType.add(cardTypeAry.getString(j));
                    }
                } else if ("blood_type".equals(fieldName)) {
                    JSONArray bloodAry = o.getJSONArray("options");
                    dataBlood = new ArrayList<>();
                    for (int j = 0; j < bloodAry.length(); j++) {
                        dataBlood.add(bloodAry.getString(j));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only an exact match with the male text selects male; null, empty or any other text selects
     * female.
     */
    private void setSex(String sex) {
        if ("男".equals(sex)) {
            selectMale();
        } else {
            selectFemale();
        }
    }

    /**
     * Highlights the female row in red, resets the male row, and records the female text in
     * StrSex, which is the value saved and compared.
     */
    public void selectFemale() {
        iv_female.setImageResource(R.drawable.img_radio_select_red);
        iv_male.setImageResource(R.drawable.img_radio_normal);
        tv_female.setTextColor(getResources().getColor(R.color.personal_context_red));
        tv_male.setTextColor(getResources().getColor(R.color.content_text));
        StrSex = "女";
    }

    /**
     * Highlights the male row in blue, resets the female row, and records the male text in StrSex.
     */
    public void selectMale() {
        iv_female.setImageResource(R.drawable.img_radio_normal);
        iv_male.setImageResource(R.drawable.img_radio_select_blue);
        tv_female.setTextColor(getResources().getColor(R.color.content_text));
        tv_male.setTextColor(getResources().getColor(R.color.personal_context_blue));
        StrSex = "男";
    }

    //出生日期
    private ApplyDateView setBirthday(String date) {
        // Builds a new date picker, stores it in applyDateView and returns it to be added to
        // line_birthday. An empty date, a date not split into exactly three parts, or a
        // non-numeric part all fall back to 1990, 1, 1.
        Log.i("dawn", TAG + " date = " + date);
        applyDateView = new ApplyDateView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        applyDateView.setTitle(getResources().getString(R.string.personal_information_birthday));
        if (StringUtils.isEmpty(date)) {
            applyDateView.setDatas(1990, 1, 1);//初始默认日期
        } else {
            // For example "2010-11-11" splits into 2010, 11 and 11, while "1990/1/1" gives a
            // single part and so takes the default.
            String[] ary = date.split("-");
            if (ary != null && ary.length == 3) {
                try {
                    applyDateView.setDatas(Integer.parseInt(ary[0]), Integer.parseInt(ary[1]), Integer.parseInt(ary[2]));//初始默认日期
                } catch (Exception e) {
                    // A part such as "ab" makes parseInt throw, which is caught here and also
                    // falls back to the default date.
                    e.printStackTrace();
                    applyDateView.setDatas(1990, 1, 1);//初始默认日期
                }
            } else {
                applyDateView.setDatas(1990, 1, 1);//初始默认日期
            }
        }
        applyDateView.setLayoutParams(params);
        return applyDateView;
    }

    //血型
    private ApplyDropDownView setBlood(String blood) {
        // Builds a new blood type picker and stores it in applyBloodView. The allDatas map has a
        // single entry keyed by the field alias; setContent uses the same key.
        Log.i("dawn", TAG + " blood = " + blood);
        applyBloodView = new ApplyDropDownView(this, mHandler);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        applyBloodView.setTitle(getResources().getString(R.string.personal_information_blood));
        Map<String, List<String>> allDatas = new HashMap<>();
        allDatas.put("blood_type", dataBlood);
        applyBloodView.setallDatas(allDatas);
        // A value found in dataBlood is selected as is; an empty value or one not in the list
        // selects dataBlood.get(0). For example, with options A, B, AB, O the stored value "AB" is
        // kept, while "X" shows A.
        if (!StringUtils.isEmpty(blood)) {
            boolean hasEducation = false;
            for (int i = 0; i < dataBlood.size(); i++) {
                if (blood.equals(dataBlood.get(i))) {
                    applyBloodView.setContent("blood_type", blood);
                    hasEducation = true;
                    break;
                }
            }
            if (!hasEducation) applyBloodView.setContent("blood_type", dataBlood.get(0));

        } else {
            applyBloodView.setContent("blood_type", dataBlood.get(0));
        }
        applyBloodView.setLayoutParams(params);
        return applyBloodView;
    }

    //教育程度
    private ApplyDropDownView setEducation(String education) {
        // Same pattern as setBlood for education: an exact match keeps the stored value, anything
        // else selects the first education option.
        Log.i("dawn", TAG + " education = " + education);
        applyEducationView = new ApplyDropDownView(this, mHandler);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        applyEducationView.setTitle(getResources().getString(R.string.personal_information_education));
        Map<String, List<String>> allDatas = new HashMap<>();
        allDatas.put("education_status", dataEducation);
        applyEducationView.setallDatas(allDatas);
        if (!StringUtils.isEmpty(education)) {
            boolean hasEducation = false;
            for (int i = 0; i < dataEducation.size(); i++) {
                if (education.equals(dataEducation.get(i))) {
                    applyEducationView.setContent("education_status", education);
                    hasEducation = true;
                    break;
                }
            }
            if (!hasEducation) applyEducationView.setContent("education_status", dataEducation.get(0));
        } else {
            applyEducationView.setContent("education_status", dataEducation.get(0));
        }
        applyEducationView.setLayoutParams(params);
        return applyEducationView;
    }

    //国家
    private ApplyDropDownView setCountry(String country) {
        // Same pattern as setBlood for the country list; an unknown or empty country selects the
        // first entry of dataCountry.
        Log.i("dawn", TAG + " country = " + country);
        applyCountryView = new ApplyDropDownView(this, mHandler);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        applyCountryView.setTitle(getResources().getString(R.string.personal_information_coutry));
        Map<String, List<String>> allDatas = new HashMap<>();
        allDatas.put("country", dataCountry);
        applyCountryView.setallDatas(allDatas);
        if (!StringUtils.isEmpty(country)) {
            boolean hasEducation = false;
            for (int i = 0; i < dataCountry.size(); i++) {
                if (country.equals(dataCountry.get(i))) {
                    applyCountryView.setContent("country", country);
                    hasEducation = true;
                    break;
                }
            }
            if (!hasEducation) applyCountryView.setContent("country", dataCountry.get(0));
        } else {
            applyCountryView.setContent("country", dataCountry.get(0));
        }
        applyCountryView.setLayoutParams(params);
        return applyCountryView;
    }

    //证件类型
    private ApplyDropDownView setCardType(String cardType) {
        // Same pattern as setBlood for credential types; the back check in editing mode treats the
        // first entry as the untouched default.
        Log.i("dawn", TAG + " cardtype = " + cardType);
        applyCardTypeView = new ApplyDropDownView(this, mHandler);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        applyCardTypeView.setTitle(getResources().getString(R.string.personal_information_card_type));
        Map<String, List<String>> allDatas = new HashMap<>();
        allDatas.put("credentials_type", dataCardType);
        applyCardTypeView.setallDatas(allDatas);
        if (!StringUtils.isEmpty(cardType)) {
            boolean hasEducation = false;
            for (int i = 0; i < dataCardType.size(); i++) {
                if (cardType.equals(dataCardType.get(i))) {
                    applyCardTypeView.setContent("credentials_type", cardType);
                    hasEducation = true;
                    break;
                }
            }
            if (!hasEducation) applyCardTypeView.setContent("credentials_type", dataCardType.get(0));
        } else {
            applyCardTypeView.setContent("credentials_type", dataCardType.get(0));
        }
        applyCardTypeView.setLayoutParams(params);
        return applyCardTypeView;
    }

    //衣服尺寸
    private ApplyDropDownView setClothSize(String clothSize) {
        // Same pattern as setBlood for clothes sizes; the first entry of dataClothSize is both the
        // fallback and the value that counts as untouched.
        Log.i("dawn", TAG + " clothsize = " + clothSize);
        applyClothesSizeView = new ApplyDropDownView(this, mHandler);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        applyClothesSizeView.setTitle(getResources().getString(R.string.personal_information_cloth_size));
        Map<String, List<String>> allDatas = new HashMap<>();
        allDatas.put("clothes_size", dataClothSize);
        applyClothesSizeView.setallDatas(allDatas);
        if (!StringUtils.isEmpty(clothSize)) {
            boolean hasEducation = false;
            for (int i = 0; i < dataClothSize.size(); i++) {
                if (clothSize.equals(dataClothSize.get(i))) {
                    applyClothesSizeView.setContent("clothes_size", clothSize);
                    hasEducation = true;
                    break;
                }
            }
            if (!hasEducation) applyClothesSizeView.setContent("clothes_size", dataClothSize.get(0));
        } else {
            applyClothesSizeView.setContent("clothes_size", dataClothSize.get(0));
        }
        applyClothesSizeView.setLayoutParams(params);
        return applyClothesSizeView;
    }

    /**
     * Shared end point for a failed, empty or unparseable load: stops the progress bar, shows the
     * message (or the generic load error when null), and rebuilds every picker with default
     * values.
     */
    @UiThread
    void loadPersonalInformationFailure(String msg) {
        ProgressDialogUtil.stopProgressBar();
        showCustomToast(msg == null ? Url.error_load : msg);
        // Each container is cleared before its new picker is added, so it holds exactly one picker
        // even when getResult had already added some before throwing. The text fields are left as
        // they were.
        line_birthday.removeAllViews();
        line_birthday.addView(setBirthday(""));//出生日期
        line_blood.removeAllViews();
        line_blood.addView(setBlood(""));//血型
        line_education.removeAllViews();
        line_education.addView(setEducation(""));//教育程度
        line_cloth_size.removeAllViews();
        line_cloth_size.addView(setClothSize(""));//衣服尺寸
        line_country.removeAllViews();
        line_country.addView(setCountry(""));//国家
        line_card_type.removeAllViews();
        line_card_type.addView(setCardType(""));//证件类型
        // Status 4 opens the form for editing with the save button. Any other status, including
        // the initial 0 after a network or parse error, shows the read-only form with the edit
        // button.
        if (status == 4) {
            btn_certain.setVisibility(View.VISIBLE);
            finish_line.setVisibility(View.GONE);
            setEnable();// 设置输入框可点击
        } else {
            btn_certain.setVisibility(View.GONE);
            finish_line.setVisibility(View.VISIBLE);
            setDisable();// 设置输入框不可点击
        }
        tv_center.setVisibility(View.GONE);
    }

    /**
     * Handles the back control: leaves directly when nothing has been entered or changed,
     * otherwise asks for confirmation through showBackDialog.
     */
    @Click
    void top_head_container(View v) {
        // In the editing mode opened by status 4 there is no loaded record, so the form counts as
        // untouched only when every field still holds its default.
        if (status == 4) {
            try {
                // Defaults are: all ten text fields empty, female selected, the date content
                // "1990-1-1", and each drop-down on index 0 of its option list. Any exception,
                // such as a null option list, leaves without asking.
                if (StringUtils.isEmpty(et_card_num.getText().toString())
                        && StringUtils.isEmpty(et_email.getText().toString())
                        && StringUtils.isEmpty(et_address.getText().toString())
                        && StringUtils.isEmpty(et_emergency_address.getText().toString())
                        && StringUtils.isEmpty(et_emergency_name.getText().toString())
                        && StringUtils.isEmpty(et_emergency_phone.getText().toString())
                        && StringUtils.isEmpty(et_emergency_relation.getText().toString())
                        && StringUtils.isEmpty(et_username.getText().toString())
                        && StringUtils.isEmpty(et_nation.getText().toString())
                        && StringUtils.isEmpty(et_phone.getText().toString())
                        && "女".equals(StrSex)
                        && "1990-1-1".equals(applyDateView.getContent())
                        && dataBlood.get(0).equals(applyBloodView.getContent())
                        && dataCardType.get(0).equals(applyCardTypeView.getContent())
                        && dataClothSize.get(0).equals(applyClothesSizeView.getContent())
                        && dataCountry.get(0).equals(applyCountryView.getContent())
                        && dataEducation.get(0).equals(applyEducationView.getContent())) {
                    doBack(v);
                } else {
                    showBackDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
                doBack(v);
            }
        } else {
            try {
                // Compares the form with the loaded map: a text field differs when its text is not
                // equal to mapText. Because && binds tighter than ||, each sex, date or picker
                // test only counts when the stored value is non-empty, so a picker that was filled
                // in from a blank record does not trigger the dialog.
                if (personalMap != null && (
                        !et_card_num.getText().toString().equals(mapText(alias_card_num))
                                || !et_email.getText().toString().equals(mapText(alias_email))
                                || !et_address.getText().toString().equals(mapText(alias_address))
                                || !et_emergency_address.getText().toString().equals(mapText(alias_emergency_address))
                                || !et_emergency_name.getText().toString().equals(mapText(alias_emergency_name))
                                || !et_emergency_phone.getText().toString().equals(mapText(alias_emergency_phone))
                                || !et_emergency_relation.getText().toString().equals(mapText(alias_emergency_relation))
                                || !et_username.getText().toString().equals(mapText(alias_name))
                                || !et_nation.getText().toString().equals(mapText(alias_nation))
                                || !et_phone.getText().toString().equals(mapText(alias_phone))
                                || !StringUtils.isEmpty(personalMap.get(alias_sex)) && !StrSex.equals(personalMap.get(alias_sex))
                                || !StringUtils.isEmpty(personalMap.get(alias_birthday)) && !applyDateView.getContent().equals(personalMap.get(alias_birthday))
                                || !StringUtils.isEmpty(personalMap.get(alias_blood)) && !applyBloodView.getContent().equals(personalMap.get(alias_blood))
                                || !StringUtils.isEmpty(personalMap.get(alias_card_type)) && !applyCardTypeView.getContent().equals(personalMap.get(alias_card_type))
                                || !StringUtils.isEmpty(personalMap.get(alias_cloth_size)) && !applyClothesSizeView.getContent().equals(personalMap.get(alias_cloth_size))
                                || !StringUtils.isEmpty(personalMap.get(alias_country)) && !applyCountryView.getContent().equals(personalMap.get(alias_country))
                                || !StringUtils.isEmpty(personalMap.get(alias_education)) && !applyEducationView.getContent().equals(personalMap.get(alias_education))
                )) {
                    showBackDialog();
                } else {
                    doBack(v);
                }
            } catch (Exception e) {
                e.printStackTrace();
                doBack(v);
            }

        }
    }

    /**
     * Returns the loaded value for an alias, or an empty string when the alias is absent or null,
     * so that it can be compared with EditText text.
     */
    private String mapText(String alias) {
        String value = personalMap.get(alias);
        return value == null ? "" : value;
    }

    /**
     * Confirms leaving with unsaved edits: the right button finishes the activity, while the left
     * button and the cancel action only close the dialog.
     */
    private void showBackDialog() {
        final DoubleDialog dialog = new DoubleDialog(this);
        dialog.setDialog("返回会失去已编辑信息，确定要返回吗？", "取消", "确定", 2, true);
        dialog.setOnDialogClickListener(new DoubleDialog.OnDialogClickListener() {
            @Override
            public void onRightClick(View view) {
                finish();
            }

            @Override
            public void onLeftClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onCencelClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Tapping a sex row only changes the highlight and StrSex; while the rows are disabled by
     * setDisable the click is not delivered.
     */
    @Click
    void line_male(View v) {
        selectMale();
    }

    @Click
    void line_female(View v) {
        selectFemale();
    }

    /**
     * The save button is visible only in editing mode, either after finish_line is clicked or when
     * the load status was 4.
     */
    @Click
    void btn_certain(View v) {
        submitPersonalInformation();
    }

    /**
     * Switches from read-only to editing: hides the edit button, shows save and enables every
     * input.
     */
    @Click
    void finish_line(View v) {
        finish_line.setVisibility(View.GONE);
        btn_certain.setVisibility(View.VISIBLE);
        setEnable();
    }

    /**
     * Collects all seventeen fields, the six picker contents, ten text values and StrSex, into one
     * map keyed by the aliases the server uses.
     */
    private void submitPersonalInformation() {
        Map<String, String> personalSave = new HashMap<>();
        personalSave.put(alias_birthday, applyDateView.getContent());//出生日期 2010-11-11
        personalSave.put(alias_blood, applyBloodView.getContent());//血型
        personalSave.put(alias_card_num, et_card_num.getText().toString());//身份证号
        personalSave.put(alias_card_type, applyCardTypeView.getContent());//证件类型
        personalSave.put(alias_cloth_size, applyClothesSizeView.getContent());//衣服尺寸
        personalSave.put(alias_country, applyCountryView.getContent());//国家
        personalSave.put(alias_education, applyEducationView.getContent());//教育程度
        personalSave.put(alias_email, et_email.getText().toString());//邮箱
        personalSave.put(alias_address, et_address.getText().toString());//居住地址
        personalSave.put(alias_emergency_address, et_emergency_address.getText().toString());//紧急联系人地址
        personalSave.put(alias_emergency_name, et_emergency_name.getText().toString());//紧急联系人
        personalSave.put(alias_emergency_phone, et_emergency_phone.getText().toString());//紧急联系人电话
        personalSave.put(alias_emergency_relation, et_emergency_relation.getText().toString());//紧急联系人关系
        personalSave.put(alias_name, et_username.getText().toString());//姓名
        personalSave.put(alias_nation, et_nation.getText().toString());//民族
        personalSave.put(alias_phone, et_phone.getText().toString());//电话
        personalSave.put(alias_sex, StrSex);//性别 男 女
        // The map is turned into one JSON string and sent as the single fields parameter; HashMap
        // gives no fixed key order.
        String personalStr = StringUtils.simpleMapToJsonStr(personalSave);
        saveData(Url.user_setusersigninfocache, personalStr);
    }

    /**
     * Without a network the save is not attempted and only the failure toast is shown, leaving the
     * form as entered.
     */
    private void saveData(String url, String personalStr) {
        if (hasNetWork()) {
            setPersonalInformation(url, personalStr);
        } else {
            setPersonalInformationFailure(Url.no_network);
        }
    }

    /**
     * Posts the fields on a background thread with the same token and user id as the load; empty
     * responses and exceptions are reported the same way as for the load.
     */
    @Background
    void setPersonalInformation(String url, String personalStr) {
        try {
            SharedPreferences preferences = getSharedPreferences("App_mala", MODE_PRIVATE);
            String token = preferences.getString("data_token", "");
            String user_id = preferences.getString("data_userId", "");
            NameValuePair nameValuePairToken = new BasicNameValuePair("token", token);
            NameValuePair nameValueUserId = new BasicNameValuePair("user_id", user_id);
            NameValuePair nameValuePersonal = new BasicNameValuePair("fields", personalStr);
            String result = HttpUtil.postByHttpClient(this, url, nameValuePairToken, nameValueUserId, nameValuePersonal);
            Log.i("dawn", TAG + "set personal information url = " + url + " user_id = " + user_id + " personal str = " + personalStr);
            Log.i("dawn", TAG + "set personal information result = " + result);
            // A non-empty body is handed to the UI-thread handler, which reads its status and
            // message.
            if (!StringUtils.isEmpty(result)) {
                getSetPersonalInformationResult(result);
            } else {
                setPersonalInformationFailure(Url.error_result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setPersonalInformationFailure(Url.error_json);
        }
    }

    /**
     * Reads status and message from the save response; status 1 confirms with a toast and closes
     * the screen.
     */
    @UiThread
    void getSetPersonalInformationResult(String result) {
        try {
            JSONObject submitJson = new JSONObject(result);
            // This local status shadows the field, so the result of a save never changes the mode
            // used by the back check.
            int status = submitJson.getInt("status");
            String msg = submitJson.getString("message");
            // Any other status shows the server message. A body missing either key throws and is
            // reported as error_json.
            if (status == 1) {
                showShortToast("保存成功");
                finish();
            } else {
                setPersonalInformationFailure(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setPersonalInformationFailure(Url.error_json);
        }
    }

    /**
     * Stops the progress bar and shows the message, or the generic load error when null; the form
     * stays editable so the user can try to save again.
     */
    @UiThread
    void setPersonalInformationFailure(String msg) {
        ProgressDialogUtil.stopProgressBar();
        showCustomToast(msg == null ? Url.error_load : msg);
    }
}
