/*
 * Drives the form for proposing a new run field: name, type, ticket yes/no, description and
 * optional images. The intent supplies the OSS URL ("data") and the city. A picked image comes
 * back through handleIntent and is compressed on an IO thread. It is then uploaded to OSS, and the
 * returned URL is added to imageAdapter, whose list becomes the images parts. submit validates the
 * fields in a fixed order, sends everything as text multipart parts and closes the screen after a
 * success dialog. doBack asks for confirmation when any text field holds input.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.FieldSubmitImageAdapter;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldSubmitResponse;
import com.lorrevex.marathonappforandroid.databinding.ActivityFieldSubmitBinding;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.ImageCompressUtil;
import com.lorrevex.marathonappforandroid.util.ImagePickerUtils;
import com.lorrevex.marathonappforandroid.util.OssUploadFileUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.UriUtils;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FieldSubmitViewModel extends BaseViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> nameSubtitle = new ObservableField<>();
    public final ObservableField<String> typeName = new ObservableField<>();
    /**
     * Holds one of the strings in yesNoOptions; submit compares it with the first option.
     */
    public final ObservableField<String> ticket = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableField<String> descSubtitle = new ObservableField<>();
    public final ObservableField<String> descCount = new ObservableField<>();
    /**
     * False by default; when true, submit rejects a form with no images.
     */
    public final ObservableBoolean isImageMandatory = new ObservableBoolean(false);

    public BaseActivity activity;
    public ActivityFieldSubmitBinding binding;
    public String city;
    public List<String> yesNoOptions = new ArrayList<>();
    public List<String> typeNames = new ArrayList<>();
    /**
     * Pairs each type display name with the value at the same index of the value array.
     */
    public Map<String, String> typeValueMap = new HashMap<>();
    public FieldSubmitImageAdapter imageAdapter;
    /**
     * Taken from the "data" extra and sent unchanged as the ossUrl part.
     */
    public String ossUrl;

    /**
     * The limits 3–15 for the name and 30–200 for the description appear in the subtitles, the
     * length filters and submit's checks. The filters stop typing past 15 and 200 characters.
     * updateDescCount runs before the watcher is added so the counter shows from the start, and
     * the watcher keeps it current after each edit.
     */
    public FieldSubmitViewModel(BaseActivity activity, ActivityFieldSubmitBinding binding) {
        this.activity = activity;
        this.binding = binding;
        StatusBarUtil.setPaddingSmart(this.activity, binding.rlRoot);
        title.set(this.activity.getString(R.string.field_submit_title));
        nameSubtitle.set(this.activity.getString(R.string.field_submit_name_subtitle_format, 3, 15));
        descSubtitle.set(this.activity.getString(R.string.field_submit_desc_subtitle_format, 30, 200));
        updateDescCount();

        this.binding.edtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        this.binding.edtDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        this.binding.edtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDescCount();
            }
        });

        initData();
    }

    /**
     * A null city becomes "" so the province and city parts in submit get a string. The value
     * array must be at least as long as the name array or the pairing loop fails. The ticket
     * starts at option index 1, and submit sends "0" for anything other than index 0. So the
     * yes/no array needs at least two entries.
     */
    public final void initData() {
        ossUrl = activity.getIntent().getStringExtra("data");
        city = activity.getIntent().getStringExtra("city");
        if (city == null) {
            city = "";
        }
        yesNoOptions = Arrays.asList(activity.getResources().getStringArray(R.array.yes_no_array));
        typeNames = Arrays.asList(activity.getResources().getStringArray(R.array.field_submit_type_name_array));
        List<String> typeValues = Arrays.asList(activity.getResources().getStringArray(R.array.field_submit_type_value_array));
        for (int i = 0; i < typeNames.size(); i++) {
            typeValueMap.put(typeNames.get(i), typeValues.get(i));
        }

        ticket.set(yesNoOptions.get(1));

        imageAdapter = new FieldSubmitImageAdapter(activity, new FieldSubmitImageAdapter.ImageOperationCallback() {
            @Override
            public void onImageClicked(String imgPath) {

            }

            @Override
            public void onImageLongClicked(final String imgPath) {
                // Deletes by path after confirmation, so duplicate paths depend on how removeItem
                // matches.
                DialogUtil.show(activity, 0, R.string.field_submit_image_delete_confirm, R.string.dialog_ok, R.string.dialog_cancel, (dialog, which) -> {
                    imageAdapter.removeItem(imgPath);
                }, null);
            }

            @Override
            public void onNewImageRequested() {
                // handleIntent only acts on request code 5002.
                ImagePickerUtils.openLocalImage(activity);
            }
        });

        binding.rvImages.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvImages.setAdapter(imageAdapter);
    }

    /**
     * Counts the characters in the EditText itself, not in the desc field.
     */
    public final void updateDescCount() {
        descCount.set(activity.getString(R.string.field_submit_desc_count_format, binding.edtDesc.getText().length()));
    }

    /**
     * Only request code 5002 is handled. A result with no URI shows the upload-failed toast, and
     * data itself must not be null.
     */
    public void handleIntent(Intent data, int requestCode) {
        switch (requestCode) {
            case 5002:
                if (data.getData() != null) {
                    onImagesChosen(UriUtils.uri2Path(data.getData(), activity));
                } else {
                    ToastUtil.showToast(R.string.upload_file_failed);
                }
                break;
        }
    }

    /**
     * An empty path is ignored. The MD5 is taken from the original file on the calling thread
     * before compression. The image is then scaled to at most 1000×1000 on an IO thread, wrapped
     * as an octet-stream body and handed to uploadToOss on the main thread. The catch block only
     * sees exceptions thrown while setting up the chain. Errors inside the map step reach onError
     * and are only logged.
     */
    public void onImagesChosen(final String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        final String md5 = FileUtils.getFileMD5ToString(path);
        try {
            Observable.just(path).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(s -> {
                        byte[] fileImage = ImageCompressUtil.getInstance().bitmapToCompress(path, 1000, 1000);
                        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), fileImage);
                        return body;
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RequestBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RequestBody data) {
                            uploadToOss(path, md5, data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * A null body is ignored. The suffix is the text after the last '.': "/sdcard/a.jpg" gives
     * "jpg", and a path with no dot gives the whole path because lastIndexOf returns -1. Start
     * shows the loader and success hides it and adds the URL.
     */
    public final void uploadToOss(final String path, String md5, RequestBody requestBody) {
        if (requestBody == null) {
            return;
        }
        String suffix = path.substring(path.lastIndexOf('.') + 1);
        OssUploadFileUtil.requestUploadFileWithPath(path, "app", "ground", md5, suffix, requestBody, false, new OssUploadFileUtil.FileUploadCallbackListener() {
            @Override
            public void uploadFileStart() {
                activity.showLoading();
            }

            @Override
            public void uploadFileSuccess(String url) {
                activity.dismissLoading();
                addImageOnUiThread(url);
            }

            @Override
            public void uploadFileFailed(final String message, int errorCode) {
                // The failure callback hops to the main thread before hiding the loader and
                // showing the message.
                Observable.just("")
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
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
                                Timber.e(e);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * An empty URL is ignored. The adapter change is posted to the UI thread with runOnUiThread.
     */
    public final void addImageOnUiThread(final String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        activity.runOnUiThread(() -> addImage(path));
    }

    private void addImage(String path) {
        imageAdapter.addData(path);
    }

    /**
     * Checks run in order and the first failure shows a toast and stops: name length 3–15, a
     * chosen type, description length 30–200, then images if they are mandatory. Example: the name
     * "5K" has length 2 and fails the first check.
     */
    public void submit(View view) {
        if (view == null) {
            return;
        }
        final String title = name.get();
        if (title == null || title.length() < 3 || title.length() > 15) {
            ToastUtil.showToast(activity.getString(R.string.field_submit_error_name, 3, 15));
            return;
        }
        if (TextUtils.isEmpty(typeName.get())) {
            ToastUtil.showToast(R.string.field_submit_error_type);
            return;
        }
        final String content = desc.get();
        if (content == null || content.length() < 30) {
            ToastUtil.showToast(activity.getString(R.string.field_submit_error_desc_too_short, 30));
            return;
        }
        if (content.length() > 200) {
            ToastUtil.showToast(activity.getString(R.string.field_submit_error_desc_too_long, 200));
            return;
        }
        List<String> images = imageAdapter.getData();
        if (isImageMandatory.get() && images.isEmpty()) {
            ToastUtil.showToast(R.string.field_submit_error_images);
            return;
        }

        Map<String, RequestBody> params = new HashMap<>();
        // Both province and city receive the same city value, and title and smallTitle both
        // receive the name.
        params.put("province", RequestBody.create(MediaType.parse("text/plain"), city));
        params.put("city", RequestBody.create(MediaType.parse("text/plain"), city));
        params.put("title", RequestBody.create(MediaType.parse("text/plain"), title));
        params.put("smallTitle", RequestBody.create(MediaType.parse("text/plain"), title));

        if (!images.isEmpty()) {
            for (int i = 0; i < images.size(); i++) {
                RequestBody body = RequestBody.create(MediaType.parse("text/plain"), images.get(i));
                // Each image URL becomes its own text part keyed "images[0]", "images[1]" and so
                // on.
                params.put("images[" + i + "]", body);
            }
        }

        params.put("intro", RequestBody.create(MediaType.parse("text/plain"), content));
        // Sends the type's display name as chosen from the dialog.
        params.put("tag", RequestBody.create(MediaType.parse("text/plain"), typeName.get()));
        params.put("ossUrl", RequestBody.create(MediaType.parse("text/plain"), ossUrl));

        // "1" when the ticket equals the first yes/no option, otherwise "0".
        RequestBody needTicket = RequestBody.create(MediaType.parse("text/plain"), yesNoOptions.get(0).equals(ticket.get()) ? "1" : "0");
        params.put("needTicket", needTicket);

        // Both onNext and onError hide this loader.
        activity.showLoading();
        HttpUtils.createService().submitField(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<RunFieldSubmitResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RunFieldSubmitResponse data) {
                        activity.dismissLoading();
                        // Both dialog callbacks finish the activity, so the screen closes however
                        // the success dialog is dismissed.
                        DialogUtil.show(activity, 0, R.string.field_submit_done, R.string.dialog_ok, 0, (dialog, which) -> {
                            activity.finish();
                        }, (dialog, which) -> {
                            activity.finish();
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        // Reports through the base class's showError and also logs the exception.
                        showError(e);
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes the current type to the list dialog and stores the chosen string in typeName.
     */
    public void changeType(View view) {
        if (view == null) {
            return;
        }
        DialogUtil.showListDialog(activity, activity.getString(R.string.field_submit_type), "", "", typeNames, typeName.get(), value -> {
            typeName.set(value);
        });
    }

    /**
     * Same as changeType, for the yes/no ticket choice.
     */
    public void changeTicket(View view) {
        if (view == null) {
            return;
        }
        DialogUtil.showListDialog(activity, activity.getString(R.string.field_submit_ticket), "", "", yesNoOptions, ticket.get(), value -> {
            ticket.set(value);
        });
    }

    /**
     * Returns true when it has shown the confirm dialog, telling the caller to skip default back
     * handling. It returns false when there is nothing to lose.
     */
    public boolean doBack() {
        if (hasUnsavedInput()) {
            DialogUtil.show(activity, R.string.dialog_title_tips, R.string.field_submit_back_confirm, R.string.dialog_ok, R.string.dialog_think_more, (dialog, which) -> {
                onBackConfirmed(dialog, which);
            }, (dialog, which) -> {
                dismissDialog(dialog, which);
            });
            return true;
        }
        return false;
    }

    /**
     * Only name, type and description count as input. A picked image or a changed ticket alone
     * does not trigger the back confirmation.
     */
    public final boolean hasUnsavedInput() {
        if (!TextUtils.isEmpty(name.get())) {
            return true;
        }
        if (!TextUtils.isEmpty(typeName.get())) {
            return true;
        }
        if (!TextUtils.isEmpty(desc.get())) {
            return true;
        }
        return false;
    }

    private void onBackConfirmed(DialogInterface dialog, int which) {
        activity.finish();
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Goes through the activity's back handling instead of finishing directly.
     */
    public void finish(View view) {
        activity.onBackPressed();
    }
}
