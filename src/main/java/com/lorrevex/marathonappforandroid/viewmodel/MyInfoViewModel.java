/*
 * Backs a profile-editing screen by holding the user's hero record and mirroring its fields into
 * observable values that the layout binds to. The constructor uses the cached account record or
 * fetches it, then populateFields fills the fields. Each change handler opens a dialog, and its
 * save method sends one field through postHeroField. On success the whole profile is fetched again
 * and repopulated. The avatar flow runs from a one-time notice through a storage permission check
 * and a gallery or camera pick, then handleIntent, compression on an IO thread, an OSS upload and
 * finally posting the returned URL as headImg.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.qw.soul.permission.SoulPermission;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.bean.hero.HeroResponseBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyInfoBinding;
import com.lorrevex.marathonappforandroid.network.ApiService;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.ImageCompressUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.ImagePickerUtils;
import com.lorrevex.marathonappforandroid.util.OssUploadFileUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.UriUtils;
import com.lorrevex.marathonappforandroid.view.activity.MyInfoActivity;
import com.lorrevex.marathonappforandroid.widget.CameraPermissionDialog;
import com.lorrevex.marathonappforandroid.widget.StoragePermissionDialog;
import com.lorrevex.marathonappforandroid.widget.dialog.DialogUtils;

import fieldcallback.BirthdayFieldCallback;
import fieldcallback.GenderFieldCallback;
import fieldcallback.UnitFieldCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import logging.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.function.ThrowingConsumer;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

public class MyInfoViewModel extends BaseViewModel {

    /**
     * Set when the camera is opened and read back in handleIntent for result 5001, so it must
     * survive until the activity result arrives.
     */
    public String cameraImagePath;
    /**
     * Taken from the binding and reused both to show the avatar and, through its measured width
     * and height, as the compression target size.
     */
    public final ImageView avatarView;

    public final ObservableField<String> nickname = new ObservableField<>();
    public final ObservableField<String> gender = new ObservableField<>();
    public final ObservableField<String> weight = new ObservableField<>();
    public final ObservableField<String> height = new ObservableField<>();
    public final ObservableField<String> birthday = new ObservableField<>();
    /**
     * Holds the slogan; unlike the other fields it is set directly, so a null slogan clears it.
     */
    public final ObservableField<String> profileText = new ObservableField<>();
    /**
     * True when the hero is either VIP or a merchant, so one badge view covers both cases.
     */
    public final ObservableBoolean isVip = new ObservableBoolean();

    public ApiService apiService;
    public MyInfoActivity activity;
    public HeroBean hero;
    public ActivityMyInfoBinding binding;

    /**
     * The binding and avatar view are assigned before any load, because populateFields may run
     * inside this constructor and draws into avatarView.
     */
    public MyInfoViewModel(MyInfoActivity activity, ActivityMyInfoBinding binding) {
        this.activity = activity;
        this.binding = binding;
        this.avatarView = binding.imgAvatar;

        apiService = HttpUtils.createService();

        // A cached record without a hero counts as missing and triggers a network fetch instead.
        HeroResponseBean heroInfo = AccountUtils.getInstance().getHeroInfo();
        if (heroInfo == null || heroInfo.getHero() == null) {
            loadHeroInfo();
        } else {
            hero = heroInfo.getHero();
            populateFields();
        }
    }

    /**
     * Shows the loading indicator, fetches on an IO thread and delivers on the main thread. A
     * failure closes the screen, and a response with no hero does too, because populateFields
     * handles that case.
     */
    public final void loadHeroInfo() {
        activity.showLoading();
        apiService.getHeroInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HeroResponseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HeroResponseBean value) {
                        // Dismissed before populating, so the indicator is cleared even when
                        // populateFields then finishes the activity.
                        activity.dismissLoading();
                        hero = value.getHero();
                        populateFields();
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        ToastUtil.showToast(R.string.my_info_get_failed);
                        activity.finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Values that are empty or the text "null" are skipped by setFieldIfPresent, so a missing
     * value leaves whatever the field already showed.
     */
    public final void populateFields() {
        if (hero == null) {
            ToastUtil.showToast(R.string.my_info_get_failed);
            activity.finish();
            return;
        }

        setFieldIfPresent(nickname, hero.getNickname());
        isVip.set(hero.isVip() || hero.isMerchant());
        if (hero.isMerchant()) {
            binding.ivVip.setImageResource(R.drawable.ic_merchant_big);
        }
        profileText.set(hero.getSlogan());

        String genderValue = "";
        // Sex codes map as 1 to man and 2 to woman; any other code gives an empty string, which
        // leaves the gender field unchanged.
        if (hero.getSex() == 1) {
            genderValue = activity.getString(R.string.man);
        } else if (hero.getSex() == 2) {
            genderValue = activity.getString(R.string.woman);
        }
        setFieldIfPresent(gender, genderValue);

        // The birthday is in seconds since the epoch, so it is scaled to milliseconds; for example
        // 946684800 becomes 946684800000 ms, which is 2000-01-01 in UTC, though the formatter uses
        // the default time zone.
        if (hero.getBirthday() != 0) {
            Date date = new Date();
            date.setTime(hero.getBirthday() * 1000L);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String birthText = dateFormat.format(date);
            setFieldIfPresent(birthday, birthText);
        }

        if (hero.getHeight() > 0) {
            // An int joined with the unit string; a height of 175 shows as 175 followed by the
            // unit text, which changeHeight later strips off again.
            setFieldIfPresent(height, hero.getHeight() + activity.getString(R.string.height_unit));
        }

        if (hero.getWeight() > 0) {
            setFieldIfPresent(weight, hero.getWeight() + activity.getString(R.string.weight_unit));
        }

        // With no image URL the avatar view keeps whatever drawable it already has.
        if (!TextUtils.isEmpty(hero.getHeadImg())) {
            ImageLoadUtil.getInstance().setCircleImage(activity, hero.getHeadImg(),
                    R.drawable.ic_avatar_default, avatarView);
        }
    }

    /**
     * Opens an input dialog prefilled with the current slogan, and the entered text is saved
     * unchanged as the slogan field.
     */
    public void profile(View view) {
        DialogUtil.showInputDialog(activity, activity.getString(R.string.my_info_profile),
                activity.getString(R.string.dialog_save), activity.getString(R.string.dialog_cancel),
                activity.getString(R.string.my_info_profile_hint), profileText.get(), 20,
                this::saveProfile);
    }

    private void saveProfile(String text) {
        saveHeroField("slogan", text, profileText, null);
    }

    public void changeNickname(View view) {
        // A null view means no click happened, so no dialog is opened; the other change handlers
        // use the same guard.
        if (view == null)
            return;
        DialogUtil.showInputDialog(activity, activity.getString(R.string.my_info_nickname),
                activity.getString(R.string.dialog_save),
                activity.getString(R.string.dialog_cancel),
                activity.getString(R.string.my_info_nickname_hint),
                nickname.get(),
                this::saveNickname);
    }

    private void saveNickname(String text) {
        // Invalid nicknames are rejected locally with a toast and never sent.
        if (!isValidString(text)) {
            ToastUtil.showToast(R.string.my_info_nickname_invalid);
            return;
        }

        saveHeroField("nickname", text, nickname, null);
    }

    /**
     * Deletes every character outside ASCII letters, digits and the CJK range U+4E00 to U+9FA5,
     * then trims. The input is valid only if nothing was removed. For example, "Run 1" becomes
     * "Run1" and fails, while an empty string passes.
     */
    public static boolean isValidString(String str) throws PatternSyntaxException {
        Pattern p = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        String after =  m.replaceAll("").trim();
        return after.equals(str);
    }

    public void changeBirthday(View view) {
        if (view == null)
            return;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        // Parses the shown text back into a Date so the calendar opens on the current birthday. If
        // parsing fails the error is logged and the dialog gets null.
        if (!TextUtils.isEmpty(birthday.get())) {
            try {
                date = simpleDateFormat.parse(birthday.get());
            } catch (ParseException e) {
                Logger.logErrorMessage("changeBirthday error");
            }
        }

        DialogUtil.showCalendarDialog(activity, activity.getString(R.string.my_info_birthday),
                activity.getString(R.string.dialog_save),
                activity.getString(R.string.dialog_cancel), date,
                date1 -> saveBirthday(simpleDateFormat, date1));
    }

    private void saveBirthday(SimpleDateFormat simpleDateFormat, Date date) {
        // Milliseconds are cut down to whole seconds with integer division, for example
        // 946684800123 becomes "946684800", matching the seconds unit read in populateFields.
        String time = String.valueOf(date.getTime() / 1000);
        saveHeroField("birthday", time, birthday, new BirthdayFieldCallback(simpleDateFormat, date));
    }

    public void changeGender(View view) {
        if (view == null)
            return;
        List<String> genderList = new ArrayList<>();
        final String man = activity.getString(R.string.man);
        genderList.add(man);
        genderList.add(activity.getString(R.string.woman));

        // The current gender text is passed in so the dialog can preselect it among the two
        // options.
        DialogUtil.showListDialog(activity, activity.getString(R.string.my_info_gender),
                activity.getString(R.string.dialog_save),
                activity.getString(R.string.dialog_cancel), genderList, gender.get(),
                s -> saveGender(man, s));
    }

    private void saveGender(String man, String gender) {
        // Only an exact match with the man label gives 1; any other selection is sent as 2.
        String sex = String.valueOf(man.equals(gender) ? 1 : 2);
        saveHeroField("sex", sex, this.gender, new GenderFieldCallback(this));
    }

    public void changeHeight(View view) {
        if (view == null)
            return;
        String unit = activity.getString(R.string.height_unit);
        List<String> heightList = new ArrayList<>();
        // Builds the options 140 to 220 inclusive, 81 entries in all.
        int i = 140;
        while (i <= 220) {
            heightList.add(String.valueOf(i));
            ++i;
        }

        String selectedText;
        String heightText = height.get();
        // An empty height preselects 170; otherwise the unit text is removed so the value matches
        // a list entry such as "175".
        if (TextUtils.isEmpty(heightText)) {
            selectedText = String.valueOf(170);
        } else {
            selectedText = heightText.replace(unit, "");
        }
        DialogUtil.showListDialog(activity, activity.getString(R.string.my_info_height),
                activity.getString(R.string.dialog_save),
                activity.getString(R.string.dialog_cancel), heightList, selectedText,
                s -> saveHeight(unit, s));
    }

    private void saveHeight(String unit, String height) {
        saveHeroField("height", height, this.height, new UnitFieldCallback(height, unit));
    }

    public void changeWeight(View view) {
        if (view == null)
            return;
        String unit = activity.getString(R.string.weight_unit);

        List<String> weightList = new ArrayList<>();
        // Builds the options 40 to 150 inclusive, 111 entries in all.
        int i = 40;
        while (i <= 150) {
            weightList.add(String.valueOf(i));
            ++i;
        }

        String selectedText;
        String weightText = weight.get();
        // An empty weight preselects 60; otherwise the unit text is stripped to match a list
        // entry.
        if (TextUtils.isEmpty(weightText)) {
            selectedText = String.valueOf(60);
        } else {
            selectedText = weightText.replace(unit, "");
        }
        DialogUtil.showListDialog(activity, activity.getString(R.string.my_info_weight),
                activity.getString(R.string.dialog_save),
                activity.getString(R.string.dialog_cancel), weightList, selectedText,
                s -> saveWeight(unit, s));
    }

    private void saveWeight(String unit, String weight) {
        saveHeroField("weight", weight, this.weight, new UnitFieldCallback(weight, unit));
    }

    public final void setFieldIfPresent(ObservableField<String> observableField, String value) {
        // The literal text "null" is treated like an empty value.
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return;
        }
        observableField.set(value);
    }

    public void changeAvatar(View view) {
        if (view == null)
            return;

        SpUtil spUtil = SpUtil.getInstance();
        // The flag is stored only inside the notice's confirm listener, so the notice keeps
        // appearing on later taps until that listener has run once.
        boolean isCunChu = spUtil.getBoolean("CUN_CHU", false);
        if (!isCunChu) {
            DialogUtils dialogUtils = new DialogUtils();
            dialogUtils.showDialogNotice(activity, activity.getResources().getString(R.string.permission_cunchu), new DialogUtils.OnlickObjectLinter() {
                @Override
                public void ObjectLinter(Object type) {
                    spUtil.setBoolean("CUN_CHU", true);
                    showAvatarPicker();
                }
            });
        } else {
            showAvatarPicker();
        }

    }

    /**
     * Requests write access to storage first. On grant it shows a picker dialog whose gallery and
     * camera options share one click listener; on denial it shows the storage permission dialog
     * instead.
     */
    public final void showAvatarPicker() {
        SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new CheckRequestPermissionListener() {
                    @Override
                    public void onPermissionOk(Permission permissionResult) {
                        final View avatarView = View.inflate(activity,
                                R.layout.dialog_content_avatar, null);
                        final AlertDialog avatarDialog = DialogUtil.getCustomViewDialog(activity,
                                activity.getString(R.string.select_my_info_avatar),
                                "",
                                activity.getString(R.string.dialog_cancel), avatarView);
                        View.OnClickListener optionClickListener = v -> onOptionClicked(avatarDialog, v);

                        final View fromGallery = avatarView.findViewById(R.id.tv_gallery);
                        fromGallery.setOnClickListener(optionClickListener);

                        final View fromCamera = avatarView.findViewById(R.id.tv_camera);
                        fromCamera.setOnClickListener(optionClickListener);
                        avatarDialog.show();
                    }

                    @Override
                    public void onPermissionDenied(Permission permissionResult) {
                        new StoragePermissionDialog(activity,false).setHandlerIntentListener(activity);
                    }

                    // Dismisses the picker after either option is clicked; the camera path may
                    // still show its own notice before opening the camera.
                    private void onOptionClicked(AlertDialog avatarDialog, View v) {
                        if (v.getId() == R.id.tv_gallery) {
                            ImagePickerUtils.openLocalImage(activity);
                        } else if (v.getId() == R.id.tv_camera) {
                            SpUtil spUtil = SpUtil.getInstance();
                            // Works like the storage notice in changeAvatar: a separate flag, set
                            // only on confirm, gates a one-time camera notice.
                            boolean isXiangJi = spUtil.getBoolean("XIANG_JI", false);
                            if (!isXiangJi) {
                                DialogUtils dialogUtils = new DialogUtils();
                                dialogUtils.showDialogNotice(activity, activity.getResources().getString(R.string.permission_xiangji), new DialogUtils.OnlickObjectLinter() {
                                    @Override
                                    public void ObjectLinter(Object type) {
                                        spUtil.setBoolean("XIANG_JI", true);
                                        changeImgCamera();
                                    }
                                });
                            } else {
                                changeImgCamera();
                            }
                        }
                        avatarDialog.dismiss();
                    }
                });
    }

    /**
     * 相机权限申请
     */
    public void changeImgCamera() {
        // On grant, the path returned for the new photo is kept in cameraImagePath so handleIntent
        // can find the file once the camera returns.
        SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CAMERA, new CheckRequestPermissionListener() {
            @Override
            public void onPermissionOk(Permission granted) {
                cameraImagePath = ImagePickerUtils.openCameraImage(activity);
            }

            @Override
            public void onPermissionDenied(Permission denied) {
                new CameraPermissionDialog(activity,false).setHandlerIntentListener(activity);
            }
        });
    }

    public void handleIntent(Intent data, int resultCode) {
        String cameraPath = null;
        // 5001: photo taken with the camera, 5002: image picked from the gallery
        if (resultCode == 5001) {
            cameraPath = cameraImagePath;
            // The media scanner is told about the new photo before it is uploaded.
            FileUtils.notifySystemToScan(cameraPath);
        } else if (resultCode == 5002) {
            // Reading the Uri dereferences data, so this result code needs a non-null Intent.
            Uri uri = data.getData();
            if (uri == null) {
                ToastUtil.showToast(R.string.upload_file_failed);
            } else {
                cameraPath = UriUtils.uri2Path(uri, activity);
            }
        }
        // For any other result code, or a missing Uri, the path stays null and uploadAvatarImage
        // returns at once.
        uploadAvatarImage(cameraPath);
    }

    public final void uploadAvatarImage(final String imagePath) {
        if (TextUtils.isEmpty(imagePath))
            return;

        // The view size is read on the calling thread before the work is scheduled, and it becomes
        // the compression target.
        final int imgWidth = avatarView.getWidth();
        final int imgHeight = avatarView.getHeight();

        // The MD5 is computed synchronously on the calling thread and passed along to the upload.
        final String fileMD5ToString = FileUtils.getFileMD5ToString(imagePath);

        try {
            // The map step comes before observeOn, so compression runs on the thread given to
            // subscribeOn, not on the one chosen by observeOn.
            Observable.just(imagePath).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(s -> buildCompressedBody(imagePath, imgWidth, imgHeight, s))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RequestBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RequestBody value) {
                            uploadAvatarFileToOss(imagePath, fileMD5ToString, value);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.logError("my info set avatar", e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            Logger.logError("requestBody ", e);
        }
    }

    /**
     * A null body means nothing was produced, so no upload starts.
     */
    public final void uploadAvatarFileToOss(String path, String md5, RequestBody reqBody) {
        if (reqBody == null) {
            return;
        }

        // The file type is the text after the last dot, for example "jpg" for a path ending in
        // photo.jpg; a path with no dot gives the whole path.
        String fileType = path.substring(path.lastIndexOf('.') + 1);
        OssUploadFileUtil.requestUploadFileWithPath(path, "user",
                "pic", md5, fileType, reqBody, false,
                new OssUploadFileUtil.FileUploadCallbackListener() {
                    @Override
                    public void uploadFileSuccess(String fileUrl) {
                        // Loading is still showing at this point; saveHeadImg or the post it
                        // starts dismisses it.
                        saveHeadImg(fileUrl);
                    }

                    @Override
                    public void uploadFileFailed(String message, int code) {
                        // Moves the dismiss and toast onto the main thread through a one-item
                        // Observable.
                        Observable.just("")
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(String value) {
                                        activity.dismissLoading();
                                        ToastUtil.showToast(message);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Logger.logException(e);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }

                    @Override
                    public void uploadFileStart() {
                        // Shows the loading indicator that the success or failure path later
                        // dismisses.
                        activity.showLoading();
                    }
                });
    }

    public final void saveHeadImg(String headImg) {
        // An empty URL ends the flow here, so this clears the loading indicator that
        // uploadFileStart turned on.
        if (TextUtils.isEmpty(headImg)) {
            activity.dismissLoading();
            return;
        }

        postHeroField("headImg", headImg, null, null, this::showHeadImage);
    }

    public static RequestBody buildCompressedBody(String path, int imgWidth, int imgHeight,
                                                  String s) throws Exception {
        // Compresses the image toward the avatar view's size and wraps the bytes as a binary
        // octet-stream body.
        byte[] compressBitmapToStream = ImageCompressUtil.getInstance().bitmapToCompress(path, imgWidth, imgHeight);
        return RequestBody.create(MediaType.parse("application/octet-stream"),
                compressBitmapToStream);
    }

    public final void showHeadImage(HeroResponseBean response) {
        // Draws the new avatar only when the response has a hero with a non-empty image URL.
        if (response.getHero() != null && !TextUtils.isEmpty(response.getHero().getHeadImg())) {
            ImageLoadUtil.getInstance().setCircleImage(activity, response.getHero().getHeadImg(),
                    R.drawable.ic_avatar_default, avatarView);
        }
    }

    /**
     * Sends one field with no success consumer; the callback is passed through unchanged.
     */
    public final void saveHeroField(String field, String value, ObservableField<String> nextField,
                                    final FieldUpdateCallback callback) {
        postHeroField(field, value, nextField, callback, null);
    }

    public final void postHeroField(String field, String value, ObservableField<String> nextField,
                                    final FieldUpdateCallback callback, final ThrowingConsumer<HeroResponseBean> onSuccess) {
        // An empty field name sends no request, so no loading indicator is dismissed either.
        if (TextUtils.isEmpty(field)) {
            return;
        }

        // Each request carries exactly one key; for example saving height 175 sends a map with
        // height mapped to "175".
        Map<String, String> args = new HashMap<>();
        args.put(field, value);
        apiService.setHeroInfo(args).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<HeroResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HeroResponseBean value) {
                // loadHeroInfo shows the loading indicator again right after this and dismisses it
                // when the refreshed profile arrives.
                activity.dismissLoading();
                // Fetch the profile again instead of updating the single field
                loadHeroInfo();
            }

            @Override
            public void onError(Throwable e) {
                // The toast shows the message parsed from the error; loading is dismissed, and the
                // bound field keeps its old value because no refetch happens.
                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                activity.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Declares no methods; the callback objects built in the save methods are passed as this type.
     */
    public interface FieldUpdateCallback {
    }

}
