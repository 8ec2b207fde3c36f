/*
 * Shows and edits the signed-in user's profile: nickname, birthday, height, weight and avatar. On
 * creation it fetches the account for the id passed in the intent, and showAccount fills the
 * labels from it. Row clicks open a nickname editor, a date picker, height or weight wheels, or a
 * photo chooser. Picker confirms write into the shared params map, send it to updateUserInfo and
 * set pickerIndex so onSaveResult knows which label to refresh. Avatar changes run from camera or
 * album to the system crop screen, then to a saved bitmap file uploaded through the upload API,
 * with MessageHandler applying the done and failed messages.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.model.Account;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.widget.PickerPopup;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.WheelView;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.adapter.NumericWheelAdapter;
import com.lorrevex.marathonappforandroid.util.DatePickerUtil;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.EventBus;
import com.lorrevex.marathonappforandroid.util.GpxFileUtil;
import com.lorrevex.marathonappforandroid.util.StringUtils;
import com.lorrevex.marathonappforandroid.util.UserManager;
import com.lorrevex.marathonappforandroid.util.bitmap.BitmapLoader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit.mime.TypedFile;

public class MyMessageActivity extends MarathonBaseActivity implements View.OnClickListener, org.hybridsquad.android.library.CropHandler {
    private static final String TAG = MyMessageActivity.class.getName();


    @Bind(R.id.rl_my_nickname)
    RelativeLayout rl_my_nickname;
    @Bind(R.id.rl_my_age)
    RelativeLayout rl_my_age;
    @Bind(R.id.rl_my_height)
    RelativeLayout rl_my_height;
    @Bind(R.id.rl_my_weight)
    RelativeLayout rl_my_weight;
    @Bind(R.id.rl_my_Personinfo)
    RelativeLayout rl_my_Personinfo;
    @Bind(R.id.rl_my_account)
    RelativeLayout rl_my_account;
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.tv_age)
    TextView tv_age;
    @Bind(R.id.tv_height)
    TextView tv_height;
    @Bind(R.id.tv_weight)
    TextView tv_weight;
    @Bind(R.id.my_personal_photo)
    SimpleDraweeView my_personal_photo;


    /**
     * Account API for reading and updating profile fields; uploadFile uses a separate upload API
     * instead.
     */
    private AccountApi userApi;
    private String userId;


    /**
     * Accumulates every confirmed field for the life of the screen and is never cleared, so each
     * save resends earlier values too: confirming height 1.72 and then weight 65.50 sends both
     * keys on the second call.
     */
    Map<String, String> params;
    private SharedPreferences prefs;
    /**
     * Height in whole centimetres taken from the wheel on confirm; the request carries it in
     * metres and the label shows it in cm.
     */
    private int heightValue;
    private String heightText;
    private String weightText;
    /**
     * Birthday as yyyy-MM-dd once the date picker has reported a change; before that it holds the
     * label text or the 1990-9-9 fallback.
     */
    private String birthday;
    /**
     * Sex preference, "1" by default, read once in initData and checked when the wheel adapters
     * are built.
     */
    private String sexValue;
    private String nicknameText;
    /**
     * Set once any save succeeds; onBackPressed then returns result code 77.
     */
    private boolean dataModified;
    /**
     * Which picker confirmed last: 0 birthday, 1 height, 2 weight. onSaveResult reads it to choose
     * the label to refresh.
     */
    private int pickerIndex;

    /**
     * Each popup and its view are inflated on first use and reused afterwards, so the initial
     * values passed to the show methods take effect only the first time.
     */
    private PickerPopup choosePopup;
    private PickerPopup datePopup;
    private PickerPopup heightPopup;
    private PickerPopup weightPopup;
    private View choosePopupView;
    private View datePopupView;
    private View heightPopupView;
    private View weightPopupView;
    /**
     * Reset button of the photo chooser, kept so each showing can hide or show it.
     */
    private Button defaultButton;


    private NumericWheelAdapter heightAdapter;

    private NumericWheelAdapter weightAdapter;
    private NumericWheelAdapter decimalAdapter;

    private WheelView heightWheel;
    private WheelView weightWheel;
    private WheelView decimalWheel;

    private GpxFileUtil imageFileUtil;
    /**
     * Crop-library settings handed to CropHelper through getCropParams; built in onCreate after
     * the views.
     */
    private org.hybridsquad.android.library.CropParams photoHelper;
    /**
     * Request codes 0x12, 0x13 and 0x14 (18, 19 and 20) are for camera, album and crop. The
     * launches in onClick use 128 and 127 instead, and CropHelper.handleResult sees every result first.
     */
    private final int requestCrop = 0x14;
    private final int requestAlbum = 0x13;
    private final int requestCamera = 0x12;
    private Bitmap avatarBitmap;
    /**
     * Holds only a weak reference to the activity; its pending messages are removed in onDestroy.
     */
    final MessageHandler messageHandler = new MessageHandler(this);

    /**
     * Posted to the EventBus in onDestroy.
     */
    boolean changed = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message_ui);
        ButterKnife.bind(this);

        // ButterKnife.bind must come before these steps, because showAccount and the picker code
        // write to the bound views.
        initIntentData();
        initData();
        initViews();
        //初始化拍摄工具
        photoHelper = new org.hybridsquad.android.library.CropParams(this);
    }

    private void initIntentData() {
        // Null if the intent lacks the extra; it is passed on as is to getUserInfo.
        userId = getIntent().getStringExtra("extra_id");

    }

    void initData() {
        userApi = ApiClient.getAccountApi();
        params = new HashMap<>();
        prefs = getSharedPreferences("prefs_mala", Context.MODE_PRIVATE);
        // Read once, so a later change to the preference has no effect until the activity is
        // recreated.
        sexValue = prefs.getString("data_sex", "1");
    }

    void initViews() {
        setTitle(getString(R.string.my_message));
        setBackEnabled(true);
        imageFileUtil = GpxFileUtil.getInstance(MyMessageActivity.this);
        // The adapters are built before any picker can open, because showHeightPicker and
        // showWeightPicker hand them to the wheels.
        loadUserInfo();
        initHeightAdapter();
        initWeightAdapters();
    }

    @OnClick(R.id.rl_my_account)
    void rl_my_account() {
        // Falls back to an empty nickname when UserManager holds no account.
        Navigator.startAccountActivity(this, UserManager.getAccount() != null ? UserManager.getAccount().nickname : "");
    }

    @OnClick(R.id.rl_head_portrait)
    void rl_head_portrait() {

        final String userPhoto = DeviceUtil.getIcon(MyMessageActivity.this);
        // showAccount stores pref_icon_default when the account has no icon, so the reset button
        // is hidden for that marker or an empty value and shown only when a real avatar is stored.
        if (!"".equals(userPhoto) && !"pref_icon_default".equals(userPhoto)) {
            showPhotoChooser(false);
        } else {
            showPhotoChooser(true);
        }


    }

    @OnClick(R.id.rl_my_nickname)
    void rl_my_nickname() {
        // The current label text is passed to the editor as its starting value.
        nicknameText = tv_nickname.getText().toString();
        Navigator.startNicknameEdit(this, nicknameText);

    }

    @OnClick(R.id.rl_my_age)
    void rl_my_age() {
        showBirthdayPicker();
    }

    @OnClick(R.id.rl_my_height)
    void rl_my_height() {
        // The label ends in a two-character unit: "172 cm" becomes "172 " and then 172 after trim.
        // Any parse failure, such as an empty label, opens the picker at 170.
        try {
            // 去掉末尾两位单位后解析
            showHeightPicker((int) (Double.parseDouble(tv_height.getText().toString().substring(0, tv_height.getText().toString().length() - 2).trim())));
        } catch (Exception e) {
            showHeightPicker(170);
            e.printStackTrace();
        }

    }

    @OnClick(R.id.rl_my_weight)
    void rl_my_weight() {
        // From "65.5 kg" the number 65.5 becomes 6550 after scaling by 100. Dividing by 100 gives
        // 65 for the whole-kilogram wheel, and %100/10 gives 5 for the decimal wheel. A parse
        // failure falls back to 65 and 0.
        try {
            // 整数部分与第一位小数分别交给两个轮盘
            showWeightPicker((int) ((Double.parseDouble(tv_weight.getText().toString().substring(0, tv_weight.getText().toString().length() - 2).trim())) * 100) / 100,

                    (int) ((Double.parseDouble(tv_weight.getText().toString().substring(0, tv_weight.getText().toString().length() - 2).trim())) * 100) % 100 / 10);
        } catch (Exception e) {
            showWeightPicker(65, 0);
            e.printStackTrace();
        }
    }


    @OnClick(R.id.rl_my_Personinfo)
    void rl_my_Personinfo() {
        Navigator.startPersonInfo(this);

    }

    @Override
    public void onClick(View v) {
        // Runs for every button routed here, the picker buttons included, before the id is
        // checked.
        photoHelper.refreshUri();
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (choosePopup != null && choosePopup.isShowing()) {
                    choosePopup.dismiss();
                }
                break;
            case R.id.btn_default:
                // choosePopup needs no null check in this and the next two branches, because these
                // buttons exist only inside its inflated view.
                userApi.resetField("icon", new DefaultIconCallback(this, this));
                choosePopup.dismiss();
                break;
            case R.id.btn_camera:
                photoHelper.enable = true;
                photoHelper.compress = false;
                startActivityForResult(org.hybridsquad.android.library.CropHelper.buildCameraIntent(photoHelper), 128);
                choosePopup.dismiss();
                break;
            case R.id.btn_album:
                photoHelper.enable = true;
                photoHelper.compress = false;

                startActivityForResult(org.hybridsquad.android.library.CropHelper.buildGalleryIntent(photoHelper), 127);

                choosePopup.dismiss();
                break;
            // 生日选择弹窗
            case R.id.btn_cancel1:
                if (datePopup != null && datePopup.isShowing()) {
                    datePopup.dismiss();
                }
                break;
            case R.id.btn_confirm1:
                pickerIndex = 0;
                //保存
                Log.i("xi", "birthday:" + birthday);
                params.put("birthday", birthday);
                saveUserInfo(params);
                datePopup.dismiss();
                break;
            // 身高选择弹窗
            case R.id.btn_cancel2:
                if (heightPopup != null && heightPopup.isShowing()) {
                    heightPopup.dismiss();
                }
                break;
            case R.id.btn_confirm2:
                pickerIndex = 1;
                // The wheel gives centimetres, and dividing by 100.0 sends metres: 172 becomes
                // "1.72".
                heightValue = heightWheel.getCurrentValue();
                heightText = "" + heightValue / 100.0;
                Log.i("xi", "height:" + heightText);
                params.put("height", heightText);
                saveUserInfo(params);
                heightPopup.dismiss();
                break;
            // 体重选择弹窗
            case R.id.btn_cancel3:
                if (weightPopup != null && weightPopup.isShowing()) {
                    weightPopup.dismiss();
                }
                break;
            case R.id.btn_confirm3:
                pickerIndex = 2;
                // Builds a two-decimal string from the two wheels: 65 and 5 give "65.50".
                weightText = weightWheel.getCurrentValue() + "." + decimalWheel.getCurrentValue() + "0";

                Log.i("xi", "weight:" + weightText);
                params.put("weight", weightText);
                saveUserInfo(params);
                weightPopup.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * 显示加载失败
     */
    void showLoadError() {
        Log.e("xi", "获取数据失败！");
    }

    /**
     * 获取用户信息
     */
    void loadUserInfo() {
        try {
            // Only exceptions thrown while issuing the request are caught here.
            userApi.getUserInfo(userId, new UserInfoCallback(this, this));
        } catch (Exception e) {
            e.printStackTrace();
            showLoadError();
        }
    }

    /**
     * 更新用户信息
     */
    void saveUserInfo(Map<String, String> params) {
        // Sends the whole params map, not just the field that was just confirmed.
        userApi.updateUserInfo(params, new UpdateCallback(this, this));
    }

    /**
     * 显示用户信息
     */
    void showAccount(final Account account) {
        try {
            // An empty icon stores the pref_icon_default marker, which rl_head_portrait checks to
            // hide the reset button.
            if (StringUtils.isEmpty(account.icon)) {
                DeviceUtil.saveIcon(this, "pref_icon_default");
                my_personal_photo.setImageResource(R.drawable.my_photo_default2);
            } else {
                // 保存头像地址
                DeviceUtil.saveIcon(this, account.icon);
                my_personal_photo.setImageURI(UriUtil.parseUriOrNull(account.icon));
            }
            // A null height or weight leaves the previous label text. The " kg" suffix written
            // here is what rl_my_weight strips before parsing.
            tv_nickname.setText(account.nickname);
            tv_age.setText(account.birthday);
            if (account.height != null)
                tv_height.setText(StringUtils.formatHeight(account.height));
            if (account.weight != null)
                tv_weight.setText(account.weight + " kg");
        } catch (Exception e) {
            e.printStackTrace();
            showLoadError();
        }
    }

    /**
     * 显示保存结果
     *
     * @param result 保存结果
     */
    void onSaveResult(@NonNull com.ralmebex.http.Response<Account> result) {
        // Labels change only when result.isSuccessful() is true. Otherwise the screen keeps the old value,
        // though params still holds the new one.
        if (result.isSuccessful()) {
            dataModified = true;
            // Height is relabelled from heightValue in centimetres, such as "172 cm", although the
            // request carried metres.
            switch (pickerIndex) {
                case 0:
                    tv_age.setText(birthday);
                    break;
                case 1:
                    tv_height.setText(heightValue + " cm");
                    break;
                case 2:
                    tv_weight.setText(weightText + " kg");
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 显示生日选择器
     */
    public void showBirthdayPicker() {
        // The starting date is worked out only when the popup is first built; later showings keep
        // the picker's own state.
        if (datePopup == null) {
            datePopupView = getLayoutInflater().inflate(R.layout.my_pop_datepick, null);
            // buttons
            Button confirm = (Button) datePopupView.findViewById(R.id.btn_confirm1);
            Button cancel = (Button) datePopupView.findViewById(R.id.btn_cancel1);
            DatePicker datePicker = (DatePicker) datePopupView.findViewById(R.id.datepicker);

            DatePickerUtil.applyStyle(this, datePicker);

            // listeners
            confirm.setOnClickListener(this);
            cancel.setOnClickListener(this);

            // 显示当前生日
            String birthdayValue = tv_age.getText().toString();
            // A label without '-', such as an empty one, falls back to 1990-9-9, which init
            // receives as year 1990, month index 8, day 9.
            if (TextUtils.isEmpty(birthdayValue) || !birthdayValue.contains("-")) {
                birthday = "1990-9-9";
            } else {
                birthday = birthdayValue;
            }
            String[] birthdayItems = birthday.split("-");

            // DatePicker months are zero-based, hence the -1. A label part that is not a number
            // throws NumberFormatException here.
            datePicker.init(Integer.parseInt(birthdayItems[0]), Integer.parseInt(birthdayItems[1]) - 1, Integer.parseInt(birthdayItems[2]), this::onDatePicked);
            // popup
            datePopup = new PickerPopup(datePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            datePopup.setOutsideTouchDismiss(true);
            datePopup.setBackground(null);
            datePopup.setAnimation(R.style.popup_in_out);
            datePopup.setOnDismissListener(new BirthdayDismissListener(this));
        }
        // Anchored to the avatar view with bottom, centred gravity, like the other popups.
        datePopup.showAt(my_personal_photo, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Called on each date change. Calendar.set takes the same zero-based month and the formatter
     * prints it one-based and zero-padded, so year 1990, month index 8, day 9 yields "1990-09-09".
     */
    final void onDatePicked(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        birthday = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    private void initHeightAdapter() {
        int minValue, maxValue;
        // Both branches build the same 25 to 206 range with step 1, so sexValue does not change
        // this wheel.
        if ("1".equals(sexValue)) {
            minValue = 25;
            maxValue = 206;
            heightAdapter = new NumericWheelAdapter(minValue, maxValue, 1, null, false);
        } else {
            minValue = 25;
            maxValue = 206;
            heightAdapter = new NumericWheelAdapter(minValue, maxValue, 1, null, false);
        }
    }

    /**
     * 显示身高选择器
     */
    public void showHeightPicker(int initValue) {
        if (heightPopup == null) {
            heightPopupView = getLayoutInflater().inflate(R.layout.my_pop_height, null);
            // buttons
            Button confirm = (Button) heightPopupView.findViewById(R.id.btn_confirm2);
            Button cancel = (Button) heightPopupView.findViewById(R.id.btn_cancel2);
            // 初始化高度轮盘
            heightWheel = (WheelView) heightPopupView.findViewById(R.id.wheel_height);
            heightWheel.setAdapter(heightAdapter);
            // initValue is applied only here, when the popup is first built.
            heightWheel.setCurrentValue(initValue);
            // listeners
            confirm.setOnClickListener(this);
            cancel.setOnClickListener(this);
            // popup
            heightPopup = new PickerPopup(heightPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            heightPopup.setOutsideTouchDismiss(true);
            heightPopup.setBackground(null);
            heightPopup.setAnimation(R.style.popup_in_out);
            heightPopup.setOnDismissListener(new HeightDismissListener(this));
        }
        heightPopup.showAt(my_personal_photo, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initWeightAdapters() {
        int minValue, maxValue;
        if ("1".equals(sexValue)) {
            // The whole-kilogram wheel spans 25 to 206, and the decimal wheel below spans 0 to 9.
            minValue = 25;
            maxValue = 206;
            weightAdapter = new NumericWheelAdapter(minValue, maxValue, 1, null, false);
        } else {
            minValue = 25;
            maxValue = 206;
            weightAdapter = new NumericWheelAdapter(minValue, maxValue, 1, null, false);
        }
        minValue = 0;
        maxValue = 10;
        decimalAdapter = new NumericWheelAdapter(minValue, maxValue, 1, null, false);
    }

    /**
     * 显示体重选择器
     */
    public void showWeightPicker(int initWeightValue, int initDecimalValue) {
        if (weightPopup == null) {
            weightPopupView = getLayoutInflater().inflate(R.layout.my_pop_weight, null);
            // buttons
            Button confirm = (Button) weightPopupView.findViewById(R.id.btn_confirm3);
            Button cancel = (Button) weightPopupView.findViewById(R.id.btn_cancel3);
            weightWheel = (WheelView) weightPopupView.findViewById(R.id.wheel_weight1);
            decimalWheel = (WheelView) weightPopupView.findViewById(R.id.wheel_weight2);
            // 初始化体重轮盘
            weightWheel.setAdapter(weightAdapter);
            // As with the height picker, both starting values are applied only on the first build.
            weightWheel.setCurrentValue(initWeightValue);
            // 初始化小数轮盘
            decimalWheel.setAdapter(decimalAdapter);
            decimalWheel.setCurrentValue(initDecimalValue);
            // listeners
            confirm.setOnClickListener(this);
            cancel.setOnClickListener(this);
            weightPopup = new PickerPopup(weightPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            weightPopup.setOutsideTouchDismiss(true);
            weightPopup.setBackground(null);
            weightPopup.setAnimation(R.style.popup_in_out);
            weightPopup.setOnDismissListener(new WeightDismissListener(this));
        }
        weightPopup.showAt(my_personal_photo, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * hideReset is unboxed in the check below, so it must not be null.
     */
    public void showPhotoChooser(Boolean hideReset) {
        if (choosePopup == null) {
            choosePopupView = getLayoutInflater().inflate(R.layout.my_pop_choose, null);
            // buttons
            defaultButton = (Button) choosePopupView.findViewById(R.id.btn_default);
            Button cameraButton = (Button) choosePopupView.findViewById(R.id.btn_camera);
            Button albumButton = (Button) choosePopupView.findViewById(R.id.btn_album);
            Button cancelButton = (Button) choosePopupView.findViewById(R.id.btn_cancel);
            cameraButton.setText(getString(R.string.event_photographic));
            albumButton.setText(getString(R.string.my_album));
            // listeners
            defaultButton.setOnClickListener(this);
            cameraButton.setOnClickListener(this);
            albumButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            // popup
            choosePopup = new PickerPopup(choosePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            choosePopup.setOutsideTouchDismiss(true);
            choosePopup.setBackground(null);
            choosePopup.setAnimation(R.style.popup_in_out);
            choosePopup.setOnDismissListener(new ChooseDismissListener(this));
        }
        // Visibility is set on every showing because the popup is reused.
        if (hideReset) {
            defaultButton.setVisibility(View.GONE);
        } else {
            defaultButton.setVisibility(View.VISIBLE);
        }
        choosePopup.showAt(my_personal_photo, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void uploadImageFile(String imagePath) {
        // A null path skips the upload, and exceptions from building or sending the file are only
        // logged.
        if (imagePath != null) {
            try {
                uploadFile(new File(imagePath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void uploadFile(File file) {
        // The local upload API shadows the userApi field. A failure thrown while issuing the call
        // posts MESSAGE_AVATAR_FAILED, so the failure toast is shown through the handler.
        TypedFile typedImage = new TypedFile("image/*", file);
        AccountApi userApi = ApiClient.getUploadApi();
        try {
            userApi.uploadIcon(UserManager.getToken(), UserManager.getUserId(), typedImage, new UploadCallback(this, this, file));
        } catch (Exception e) {
            e.printStackTrace();
            messageHandler.sendEmptyMessage(MESSAGE_AVATAR_FAILED);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The crop library sees every result first, and its exceptions are only logged so the
            // switch below still runs.
            org.hybridsquad.android.library.CropHelper.handleResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Cancelled or failed results skip every branch below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestCamera:
                    if (resultCode == RESULT_OK) {
                        startCrop(outputUri, 100);
                    }
                    break;
                case requestAlbum:
                    Uri uri = null;
                    if (data != null) {
                        uri = data.getData();
                        // 裁剪
                        startCrop(uri, 100);
                    }
                    break;
                case requestCrop:
                    if (data != null) {

                        handleCropResult(data);
                    }
                    break;
                case 10000:
                    // Only an empty string is skipped; any other value replaces the nickname
                    // label.
                    String _value = data.getStringExtra("extra_result_ok_single_value");
                    if (!"".equals(_value)) {
                        tv_nickname.setText(_value);
                        tv_nickname.setText(_value);
                    }
                    break;
                default:
                    break;
            }

        }

    }

    private Uri cropUri = null;

    /**
     * Asks the system crop activity for a square JPEG of size by size pixels, written back over
     * the source uri. With return-data false, the image is read back from cropUri rather than from
     * the result intent. If no activity handles the action, the exception is logged and nothing
     * else happens.
     */
    private void startCrop(Uri uri, int size) {
        cropUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("output", uri);
        intent.putExtra("return-data", false);
        try {
            startActivityForResult(intent, requestCrop);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private String avatarPath = "";

    private void handleCropResult(Intent data) {
        if (cropUri != null) {
            // The bitmap is reloaded from cropUri because the crop intent wrote its output there.
            avatarBitmap = BitmapLoader.loadBitmap(cropUri, MyMessageActivity.this);
            avatarPath = imageFileUtil.getInstance(this).saveBitmap(avatarBitmap);
            SharedPreferences prefs = getSharedPreferences("prefs_mala", Context.MODE_PRIVATE);
            String token = prefs.getString("data_token", "");
            String userId = prefs.getString("data_userId", "");
            Map<String, String> iconParams = new HashMap<>();
            iconParams.put("token", token);
            iconParams.put("user_id", userId);
            uploadImageFile(avatarPath);
        }
    }

    /**
     * Runs the same save-and-upload steps as handleCropResult, for the uri that the crop library
     * reports.
     */
    private void uploadBitmapFromUri(Uri uri) {
        if (uri != null) {
            avatarBitmap = BitmapLoader.loadBitmap(uri, MyMessageActivity.this);
            avatarPath = GpxFileUtil.getInstance(this).saveBitmap(avatarBitmap);
            SharedPreferences prefs = getSharedPreferences("prefs_mala", Context.MODE_PRIVATE);
            String token = prefs.getString("data_token", "");
            String userId = prefs.getString("data_userId", "");
            Map<String, String> iconParams = new HashMap<>();
            iconParams.put("token", token);
            iconParams.put("user_id", userId);
            uploadImageFile(avatarPath);
        }
    }

    @Override
    public void onBackPressed() {
        if (dataModified) {
            // 77 is returned only after at least one successful save; otherwise the default result
            // stands.
            setResult(77);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pending avatar messages are removed here, before super.onDestroy, so none is handled
        // after the activity is destroyed.
        org.hybridsquad.android.library.CropHelper.clearCacheDir();

        if (messageHandler != null) {
            messageHandler.removeMessages(MSGWHAT_AVATAR_DONE);
            messageHandler.removeMessages(MESSAGE_AVATAR_FAILED);

        }
        // The changed flag is posted on every destroy, whatever its value.
        EventBus.getInstance().post(new Boolean(changed));
        super.onDestroy();
    }

    /**
     * Forwards the given uri to the bitmap upload path. onCompressed, onFailed and onCancel do nothing here.
     */
    @Override
    public void onPhotoCropped(Uri uri) {
        uploadBitmapFromUri(uri);
    }

    @Override
    public void handleIntent(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCompressed(Uri uri) {
    }

    @Override
    public void onFailed(String failedReason) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public org.hybridsquad.android.library.CropParams getCropParams() {
        // Returns the instance built in onCreate, so the enable and compress flags set in onClick
        // apply to the library's next result.
        return photoHelper;
    }

    /**
     * Static and holding a weak reference, so queued messages do not keep the activity alive.
     */
    static class MessageHandler extends Handler {
        private WeakReference<MyMessageActivity> activityRef;

        public MessageHandler(MyMessageActivity activity) {
            this.activityRef = new WeakReference<MyMessageActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // msg.obj must be the new avatar Uri, and the data bundle must carry icon_url,
                // which becomes the stored icon.
                case MSGWHAT_AVATAR_DONE:
                    final Uri uri = (Uri) msg.obj;
                    activityRef.get().my_personal_photo.setImageURI(uri);
                    DeviceUtil.saveIcon(activityRef.get(), msg.getData().getString("icon_url"));
                    break;
                case MESSAGE_AVATAR_FAILED:
                    MarathonApp.showToast(R.string.my_modify_head_failure);
                    break;

                default:
                    break;
            }


        }
    }

    /**
     * Message codes for MessageHandler, kept apart from the request codes even where a value
     * coincides.
     */
    static final int MESSAGE_AVATAR_FAILED = 21;
    static final int MSGWHAT_AVATAR_DONE = 20;
    private Uri outputUri = null;
}
