/*
 * Drives the form for adding a race achievement. The user picks a year, which loads that year's
 * matches from the server, then a match (from a search screen or typed in), a category, date,
 * finish time and a certificate image, and save posts all of it as a multipart request.
 * loadMatchesByYear fills matchNames, matchesByName and categoriesByMatch through
 * updateMatchLists, and selectMatch and loadCategories read those maps to fill categories and
 * prefill the date. The certificate is compressed off the main thread and uploaded, and its
 * returned URL is stored in certificatePath, which save then sends. Dialog and screen results come
 * back through callbacks and handleIntent rather than through return values.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.achievement.AchievementCert;
import com.lorrevex.marathonappforandroid.bean.achievement.AchievementMatchesResponse;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyAchievementAddBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DateFormatUtil;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.ImageCompressUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.ImagePickerUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.OssUploadFileUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.UriUtils;
import com.lorrevex.marathonappforandroid.view.activity.MyAchievementAddActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import logging.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyAchievementAddViewModel extends BaseViewModel {

    public MyAchievementAddActivity activity;
    public ActivityMyAchievementAddBinding binding;
    public final ObservableField<String> year = new ObservableField<>();
    public final ObservableField<String> match = new ObservableField<>();
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> bib = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> category = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> comment = new ObservableField<>();
    /**
     * Finish time in whole seconds, backing the hh:mm:ss text in time; changeTime splits it to
     * seed the time dialog, and setTime overwrites both together.
     */
    public int timeSeconds;

    /**
     * True only while the chosen category equals the literal "其他" (set in selectCategory, cleared
     * in selectMatch), marking that a custom match name is expected in etMatchName.
     */
    public final ObservableBoolean matchName = new ObservableBoolean();
    public final ObservableField<String> etMatchName = new ObservableField<>();

    public final ImageView certImage;
    /**
     * Holds the remote URL from a finished upload, not the local file path; save refuses to submit
     * while it is empty.
     */
    public String certificatePath = "";
    /**
     * Names of the loaded year's matches in server order, handed to the match search screen; a
     * name the server returns twice appears twice here, while matchesByName keeps only the last
     * one.
     */
    public ArrayList<String> matchNames = new ArrayList<>();
    /**
     * Category choices for the current match; loadCategories clears and refills this same list
     * instance, so it is never reassigned.
     */
    public List<String> categories = new ArrayList<>();
    /**
     * Category names grouped by match name; categories whose match id is not among the loaded
     * matches are grouped under the empty-string key.
     */
    public Map<String, List<String>> categoriesByMatch = new HashMap<>();
    public Map<String, AchievementMatchesResponse.AchievementMatch> matchesByName = new HashMap<>();

    public MyAchievementAddViewModel(MyAchievementAddActivity activity, ActivityMyAchievementAddBinding binding) {
        this.activity = activity;
        this.binding = binding;
        this.certImage = binding.imgCertificate;
        matchNames = new ArrayList<>();
        // The first load uses the current year, which hasUnsavedData treats as the untouched
        // default.
        loadMatchesByYear(currentYear());
    }

    /**
     * Returns true when the confirmation dialog is shown and closing is left to its negative
     * button; otherwise finishes at once and returns false.
     */
    public boolean doBack() {
        if (hasUnsavedData()) {
            // The positive button only dismisses the dialog and keeps the form; the negative
            // button finishes the activity and discards the input.
            DialogUtil.show(activity, R.string.dialog_title_tips, R.string.dialog_add_trip_back_confirm,
                    R.string.dialog_add_trip_back_positive, R.string.dialog_add_trip_back_negative,
                    MyAchievementAddViewModel::dismissDialog, this::finishActivity);
            return true;
        }
        activity.finish();
        return false;
    }

    /**
     * GET_IMAGE_FROM_GALLERY results carry a file URI, which is turned into a path and uploaded.
     * REQUEST_ACHIEVEMENT_SEARCH_MATCH results carry the chosen match name in the
     * "trip_match_name" extra. Other request codes are ignored.
     */
    public void handleIntent(Intent data, int requestCode) {
        if (requestCode == ImagePickerUtils.GET_IMAGE_FROM_GALLERY) {
            if (null != data.getData()) {
                // uri2Path converts the picked URI to a file path, which is then compressed and
                // uploaded.
                prepareCertificateUpload(UriUtils.uri2Path(data.getData(), activity));
            } else {
                ToastUtil.showToast(R.string.upload_file_failed);
            }
        } else if (requestCode == Navigator.REQUEST_ACHIEVEMENT_SEARCH_MATCH) {
            // The chosen name goes through selectMatch, which resets the category and reloads the
            // choices for this match.
            String matchNameTemp = data.getExtras().getString("trip_match_name");
            selectMatch(matchNameTemp);
        }
    }

    public void selectCertificate(View view) {
        ImagePickerUtils.openLocalImage(activity);
    }

    /**
     * Validates in a fixed order and stops at the first empty required field with its own toast,
     * so only one error shows per tap; the comment field is neither required nor sent.
     */
    public void save(View view) {
        if (null == view) {
            return;
        }
        if (TextUtils.isEmpty(match.get())) {
            ToastUtil.showToast(R.string.achievement_error_no_match);
            return;
        }
        if (TextUtils.isEmpty(category.get())) {
            ToastUtil.showToast(R.string.achievement_error_no_category);
            return;
        }
        // For the default group category the typed match name becomes mandatory, because it
        // replaces the category in the request.
        if (activity.getString(R.string.achievement_group_default).equals(category.get()) && TextUtils.isEmpty(etMatchName.get())) {
            ToastUtil.showToast(R.string.achievement_error_no_match_name);
            return;
        }
        if (TextUtils.isEmpty(date.get())) {
            ToastUtil.showToast(R.string.achievement_error_no_date);
            return;
        }
        if (TextUtils.isEmpty(name.get())) {
            ToastUtil.showToast(R.string.achievement_error_no_name);
            return;
        }
        if (TextUtils.isEmpty(bib.get())) {
            ToastUtil.showToast(R.string.achievement_error_no_bib);
            return;
        }
        if (TextUtils.isEmpty(time.get())) {
            ToastUtil.showToast(R.string.achievement_error_no_time);
            return;
        }
        if (TextUtils.isEmpty(certificatePath)) {
            ToastUtil.showToast(R.string.achievement_error_no_cert);
            return;
        }

        // Picks the text for the fourth part: the typed match name for the default group,
        // otherwise the chosen category.
        ObservableField<String> matchNameTemp = activity.getString(R.string.achievement_group_default).equals(category.get())
                ? etMatchName : category;
        // Parts are positional: name, an empty string, match, match name or category, formatted
        // date, time text, certificate URL and bib, each as text/plain.
        HttpUtils.createService().createUserCertificate(
                RequestBody.create(MediaType.parse("text/plain"),       name.get()),
                RequestBody.create(MediaType.parse("text/plain"),       ""),
                RequestBody.create(MediaType.parse("text/plain"),       match.get()),
                RequestBody.create(MediaType.parse("text/plain"),       matchNameTemp.get()),
                RequestBody.create(MediaType.parse("text/plain"),       DateFormatUtil.formatAchievementDate(date.get())),
                RequestBody.create(MediaType.parse("text/plain"),       time.get()),
                RequestBody.create(MediaType.parse("text/plain"),       certificatePath),
                RequestBody.create(MediaType.parse("text/plain"),       bib.get())
        ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AchievementCert>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AchievementCert string) {
                        ToastUtil.showToast(R.string.achievement_save_ok);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        Logger.logException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void changeYear(View view) {
        List<String> years = new ArrayList<>();
        // Newest first, from the current year down to 1980 inclusive.
        for (int i = Calendar.getInstance().get(Calendar.YEAR); i >= 1980; i--) {
            years.add(String.valueOf(i));
        }
        // The current year value is passed as the preselected item, and the chosen string goes to
        // selectYear.
        DialogUtil.showListDialog(activity,
                activity.getString(R.string.achievement_year),
                activity.getString(R.string.dialog_ok),
                activity.getString(R.string.dialog_cancel),
                years
                , year.get()
                ,
                (item) -> selectYear(item));
    }

    public void changeMatch(View view) {
        if (null == view) {
            return;
        }
        // Match choices come from the year's loaded list, so a year is required first.
        if (TextUtils.isEmpty(year.get())) {
            ToastUtil.showToast(R.string.achievement_select_year_first);
            return;
        }

        // The search screen returns its pick through handleIntent under
        // REQUEST_ACHIEVEMENT_SEARCH_MATCH.
        Navigator.startSubSearchMatchActivity(activity, matchNames, true);
    }

    public void enterMatchName(View view) {
        if (null == view) {
            return;
        }

        if (TextUtils.isEmpty(year.get())) {
            ToastUtil.showToast(R.string.achievement_select_year_first);
            return;
        }

        // A typed name goes through selectMatch like a picked one; if it is not among the loaded
        // matches, the date prefill lookup fails, is logged, and the date keeps its value.
        showMatchNameDialog();
    }

    public void changeCategory(View view) {
        if (null == view) {
            return;
        }

        // categories stays empty until a match has been selected, because only loadCategories
        // fills it.
        if (TextUtils.isEmpty(match.get()) || categories.isEmpty()) {
            ToastUtil.showToast(R.string.achievement_select_match_first);
            return;
        }

        DialogUtil.showListDialog(activity,
                activity.getString(R.string.achievement_category),
                activity.getString(R.string.dialog_ok),
                activity.getString(R.string.dialog_cancel),
                        categories
                        , category.get()
                        ,
                (item) -> selectCategory(item));
    }

    public void changeDate(View view) {
        if (null == view) {
            return;
        }

        // The same formatter parses the current text here and formats the picked date in setDate,
        // so both sides use yyyy-MM-dd.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date initialDate = null;
        try {
            initialDate = sdf.parse(date.get());
        } catch (ParseException | NullPointerException e) {
            Logger.logError("my achieve, date error", e);
        }

        DialogUtil.showCalendarDialog(activity,
                activity.getString(R.string.achievement_date)
                , activity.getString(R.string.dialog_save)
                , activity.getString(R.string.dialog_cancel)
                , initialDate
                ,
                date -> setDate(sdf, date));
    }

    public void changeTime(View view) {
        if (null == view) {
            return;
        }

        // Splits the stored total to seed the dialog, e.g. 3725 seconds gives 1 h, 2 min, 5 s;
        // before any time is set it starts at zero.
        int hour    = timeSeconds / (60 * 60);
        int minutes = (timeSeconds % (60 * 60)) / 60;
        int seconds = timeSeconds % 60;
        DialogUtil.showTimeDialog(activity,
                activity.getString(R.string.achievement_time)
                        , activity.getString(R.string.dialog_save)
                        , activity.getString(R.string.dialog_cancel)
                        , false
                        , hour
                        , minutes
                        , seconds,
                seconds1 -> setTime(seconds1));
    }

    private void selectCategory(String item) {
        category.set(item);
        // The flag follows the literal "其他", which loadCategories also appends to every category
        // list.
        matchName.set("其他".equals(item));
    }

    private void setDate(SimpleDateFormat sdf, Date date) {
        this.date.set(sdf.format(date));
    }

    /**
     * Stores the dialog's total and renders it as zero-padded hh:mm:ss, e.g. 3725 becomes
     * "01:02:05"; hours above 99 print with more digits.
     */
    private void setTime(Integer seconds) {
        timeSeconds     = seconds;
        int hour        = seconds / (60 * 60);
        int minutes     = (seconds % (60 * 60)) / 60;
        int seconds2    = seconds % 60;
        this.time.set(String.format(Locale.getDefault(), "%1$02d:%2$02d:%3$02d", hour, minutes, seconds2));
    }

    private void selectYear(String item) {
        // Zero marks a null or non-numeric item, in which case no request is made and the year
        // stays as it was.
        int yearTmp = 0;
        try {
            yearTmp = Integer.parseInt(item);
        } catch (NullPointerException | NumberFormatException e) {
            Logger.logException(e);
        }
        if (0 != yearTmp) {
            loadMatchesByYear(yearTmp);
        }
    }

    public final int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Shows the loading indicator until a response or error arrives; the year and the resets are
     * applied only on success, so a failed request leaves the previous year and its match lists in
     * place.
     */
    public final void loadMatchesByYear(int year) {
        activity.showLoading();
        HttpUtils.createService().getMatchesByYear((String.valueOf(year)))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AchievementMatchesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AchievementMatchesResponse response) {
                        activity.dismissLoading();
                        // The outer class is named explicitly because the parameter year shadows
                        // the field of the same name.
                        MyAchievementAddViewModel.this.year.set(String.valueOf(year));
                        // A new year invalidates the chosen match and category; date, bib, name
                        // and time are kept.
                        match.set("");
                        category.set("");
                        updateMatchLists(response.getMatches(), response.getMatchTypes());
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void updateMatchLists(List<AchievementMatchesResponse.AchievementMatch> matches
            , List<AchievementMatchesResponse.AchievementMatchType> types) {
        // All three lookups are cleared first, so no entries from the previous year survive even
        // when the new year has no matches.
        matchNames.clear();
        categoriesByMatch.clear();
        matchesByName.clear();
        // Returning here skips the types and leaves categoriesByMatch empty, so loadCategories
        // falls back to the resource array.
        if (null == matches || matches.isEmpty()) {
            return;
        }

        // Maps match id to match name, used to group the categories by match
        Map<String, String> matchMap = new HashMap<>();
        for (AchievementMatchesResponse.AchievementMatch match : matches) {
            matchNames.add(match.getName());
            matchMap.put(match.getId(), match.getName());
            matchesByName.put(match.getName(), match);
        }
        // Example: matches [id "1" named A] and types [matchID "1" named Full, matchID "9" named
        // Half] give {A: [Full], "": [Half]}.
        for (AchievementMatchesResponse.AchievementMatchType type : types) {
            String matchName = matchMap.containsKey(type.getMatchID()) ? matchMap.get(type.getMatchID()) : "";
            List<String> categories;
            if (categoriesByMatch.containsKey(matchName)) {
                categories = categoriesByMatch.get(matchName);
            } else {
                categories = new ArrayList<>();
                categoriesByMatch.put(matchName, categories);
            }
            categories.add(type.getName());
        }
    }

    public final void selectMatch(String matchNameTemp) {
        // Empty or null names, such as a cancelled input, leave the form untouched.
        if (TextUtils.isEmpty(matchNameTemp)) {
            return;
        }
        match.set(matchNameTemp);
        // Clears the dependent choices so that a category from the previous match cannot be saved
        // with the new one.
        category.set("");
        etMatchName.set("");
        matchName.set(false);
        loadCategories(matchNameTemp);
        // prefill the date from the match's competition time
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            AchievementMatchesResponse.AchievementMatch matchTmp = matchesByName.get(matchNameTemp);
            // A name missing from matchesByName gives null here; the resulting exception is caught
            // below, and the date keeps its earlier value.
            Date competitionTime = simpleDateFormat.parse(matchTmp.getCompetitionTime());
            // Keeps only the day part of the competition time, in the yyyy-MM-dd form that
            // changeDate parses.
            date.set(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(competitionTime));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fills the shared categories list for a match. It uses the server categories grouped under
     * that name, or else the achievement_category_values array, and in both cases appends "其他" if
     * it is absent, so the list is never empty afterwards.
     */
    public final void loadCategories(String match) {
        categories.clear();
        if (categoriesByMatch.containsKey(match)) {
            List<String> categoriesTemp = categoriesByMatch.get(match);
            if (categoriesTemp != null) {
                categories.addAll(categoriesTemp);
            }
        }

        if (categories.isEmpty()) {
            for (CharSequence category : activity.getResources().getTextArray(R.array.achievement_category_values)) {
                categories.add(category.toString());
            }
        }
        if (!categories.contains("其他")) {
            categories.add("其他");
        }
    }

    public final void prepareCertificateUpload(final String path) {
        // The MD5 is computed from the original file on the calling thread before compression, so
        // it describes the uncompressed image.
        final String fileMD5 = FileUtils.getFileMD5ToString(path);
        try {
            Observable.just(path)
                    .subscribeOn(Schedulers.newThread())
                    .map(path2 -> compressToRequestBody(path, path2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RequestBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(RequestBody body) {
                            uploadCertificate(path, fileMD5, body);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.logException(e);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void uploadCertificate(String path, String fileMD5, RequestBody body) {
        // A null body ends the upload here without any message.
        if (null == body) {
            return;
        }
        OssUploadFileUtil.requestUploadFileWithPath(path, "app", "userCertificate",
                fileMD5, path.substring(path.lastIndexOf('.') + 1), body, false, new OssUploadFileUtil.FileUploadCallbackListener() {
                    @Override
                    public void uploadFileFailed(final String message, int status) {
                        // Moves the failure to the main thread before touching the loading
                        // indicator and the toast.
                        Observable.just("")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(String s) {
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
                        // The loading indicator shown here is dismissed in both the success and
                        // the failure callback.
                        activity.showLoading();
                    }

                    @Override
                    public void uploadFileSuccess(String imageUrl) {
                        activity.dismissLoading();
                        showCertificate(imageUrl);
                    }
                });
    }

    public final void showCertificate(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // runOnUiThread keeps the binding and image updates on the UI thread whichever thread the
        // callback arrives on; an empty URL is ignored and leaves certificatePath unchanged.
        activity.runOnUiThread(() -> applyCertificate(url));
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void finishActivity(DialogInterface dialog1, int which1) {
        activity.finish();
    }

    /**
     * Counts as dirty when the year differs from the current year or any of the listed text fields
     * holds text; certificatePath, etMatchName and timeSeconds are not consulted, so an uploaded
     * image alone does not bring up the confirmation.
     */
    public final boolean hasUnsavedData() {
        String defaultYear = String.valueOf(currentYear());
        if ((!TextUtils.isEmpty(defaultYear) && !defaultYear.equals(year.get()))
                || !TextUtils.isEmpty(match.get())
                || !TextUtils.isEmpty(category.get())
                || !TextUtils.isEmpty(date.get())
                || !TextUtils.isEmpty(name.get())
                || !TextUtils.isEmpty(bib.get())
                || !TextUtils.isEmpty(time.get())
                || !TextUtils.isEmpty(comment.get()))
            return true;
        return false;
    }

    public static RequestBody compressToRequestBody(String path, String tagFileMD5) throws Exception {
        // Compressed through ImageCompressUtil and wrapped as application/octet-stream; any
        // exception propagates to onError in prepareCertificateUpload.
        byte[] bitmapBytes = ImageCompressUtil.getInstance().bitmapToCompress(path, 1000, 1000);
        return RequestBody.create(MediaType.parse("application/octet-stream"), bitmapBytes);
    }

    private void applyCertificate(String url) {
        certificatePath = url;
        // Hides the add-certificate placeholder once a certificate URL is set.
        binding.vAddCert.setVisibility(View.GONE);
        ImageLoadUtil.getInstance().loadImage(activity, certificatePath, 0, certImage);
    }

    /**
     * Prefills the input with the current match text; the saved text goes through selectMatch.
     */
    public final void showMatchNameDialog() {
        DialogUtil.showInputDialog(activity,
                activity.getString(R.string.achievement_match),
                activity.getString(R.string.dialog_save),
                activity.getString(R.string.dialog_cancel),
                activity.getString(R.string.achievement_match_hint),
                this.match.get(),
                item -> selectMatch(item));
    }
}
