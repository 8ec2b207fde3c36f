/*
 * Authenticates the app and device with a remote service and uploads run records,
 * whitespace-stripped track JSON and gzip-compressed diagnostic logs for a native tracking engine.
 * maraAuthGet has the engine build an authentication URI, fetches it synchronously, stores the
 * returned AuthenticationBean and has the engine turn it into a result code, which
 * handleAuthResult maps to a flag and a message. That stored bean supplies the upload URLs and
 * user token, so createRun, save and uploadRunLog all stop early until authentication has stored
 * one. Files are staged in a directory under the app's files dir whose path ensureCachePath
 * records in engineCachePath, the same path handed to the engine. The device is identified to the
 * server only by an MD5 digest of ANDROID_ID or of a generated id that is persisted.
 */
package com.nortarix.runservice.engine;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.nortarix.runservice.bean.AuthResultBean;
import com.nortarix.runservice.bean.AuthenticationBean;
import com.nortarix.runservice.bean.MaraCloudRunRecordResultBean;
import com.nortarix.runservice.util.GZIPUtil;
import com.nortarix.runservice.util.MD5;
import com.nortarix.runservice.util.MaraLogger;
import com.nortarix.runservice.util.MaraTrackerHttpUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.function.ThrowingConsumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class declares no constructor, so callers assign mContext, maraTrackerHttpUtil and the
 * static nortaRixEngine before calling any method that uses them.
 */
@SuppressWarnings("all")
public class MaraBaseTrackerManager {
    //存储json文件夹路径 在files路径下创建
    private static final String CACHE_FOLDER_PATH = "/nortarix/nativeRunJson/";
    /**
     * 在线认证成功
     */
    public static final int AUTH_ONLINE_SUCCESS = 0;
    /**
     * 在线认证失败
     */
    public static final int AUTH_ONLINE_FAIL = 1;
    /**
     * 离线认证成功
     */
    public static final int AUTH_OFFLINE_SUCCESS = 2;
    /**
     * 离线认证失败
     */
    public static final int AUTH_OFFLINE_FAIL = 3;
    /**
     * 发生错误
     */
    public static final int AUTH_ERROR = -1;
    private static final String AUTH_ONLINE_SUCCESS_STR = "在线身份验证通过";
    private static final String AUTH_ONLINE_FAIL_STR = "在线身份验证不通过";
    private static final String AUTH_OFFLINE_SUCCESS_STR = "离线身份验证通过";
    private static final String AUTH_OFFLINE_FAIL_STR = "离线身份验证不通过";
    public static final String AUTH_ERROR_STR = "发生错误";


    private static final String NORTARIX_KEY = "com.nortarix.sdk.key";
    private static final String PREF_NAME = "mara_tracker_pref";
    private static final String PREF_KEY_DEVICE_ID = "device_id";
    private static final String ANONYMOUS_DEVICE_ID = "android-device-";

    /**
     * Static, so every manager instance shares one engine; deleteLog skips its engine step while
     * this is null, but maraAuthGet does not check it.
     */
    public static NortaRixEngine nortaRixEngine;
    /**
     * generateUserId fills this lazily, but maraAuthGet hashes whatever value it holds without
     * that lazy fill.
     */
    public String androidID;
    public MaraTrackerHttpUtil maraTrackerHttpUtil;
    /*servers 返回的 json文件 的授权信息*/
    public AuthenticationBean authenticationBean;
    //init 返回值是否成功
    public int initEngineStatus;
    //日志文件上传的 code  真实需要上传为1
    private static final int NEED_UP = 1;
    public Context mContext;
    private static final String FEATURE_TAG_KEY_LEET = "feature_tag_key_leet";
    private static final String LOG_EXT = "log";
    //认证结果
    public boolean authResult;

    //数据session
    public static final int SESSION_ID = 42195;

    /**
     * @param rawData   路径数据json 文件
     * @param sportType 运动类型
     * @param scope     标签
     * @return Stream 对象
     */
    public Observable<Response<MaraCloudRunRecordResultBean>> createRun(String rawData, String sportType, String scope, String bundle) {
        // Runs on subscription. Empty rawData or no stored authentication stops before any request
        // is built.
        return Observable.create(subscriber -> {
            if (TextUtils.isEmpty(rawData) || authenticationBean == null) {
                subscriber.onNext(null);
                return;
            }
            byte[] bytes = GZIPUtil.compress(rawData);
            if (bytes == null) {
                subscriber.onNext(null);
                return;
            }
            RequestBody data = RequestBody.create(MediaType.parse("application/octet-stream"), bytes);
            // The device id is sent only as the digest from generateUserId, and the outdoor part
            // is always the text "1".
            RequestBody androidId = RequestBody.create(MediaType.parse("text/plain"), generateUserId());
            RequestBody bundleBody = RequestBody.create(MediaType.parse("text/plain"), bundle);
            RequestBody isOutdoorBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(1));
            RequestBody packageName = RequestBody.create(MediaType.parse("text/plain"), mContext.getPackageName());
            // The lambda passed to createService starts a fresh authentication with empty
            // handlers, and MaraTrackerHttpUtil decides when it fires. maraAuth evaluates
            // maraAuthGet eagerly, so that blocking request runs on the thread that invokes the
            // lambda, not on Schedulers.io().
            maraTrackerHttpUtil.createService(sportType, scope, request -> {
                maraAuth().subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe((authResultBean) -> {

                        }, (throwable) -> {

                        });
            }).uploadRunRecord(authenticationBean.getRecord_upload_url(),
                    authenticationBean.getUser_token(),
                    androidId,
                    bundleBody,
                    isOutdoorBody,
                    packageName,
                    data).enqueue(new Callback<MaraCloudRunRecordResultBean>() {
                @Override
                public void onResponse(@NonNull Call<MaraCloudRunRecordResultBean> call, @NonNull Response<MaraCloudRunRecordResultBean> response) {
                    // Any HTTP response is emitted as a value, error statuses included, so
                    // subscribers check the status themselves.
                    subscriber.onNext(response);
                    subscriber.onComplete();
                }

                @Override
                public void onFailure(@NonNull Call<MaraCloudRunRecordResultBean> call, @NonNull Throwable t) {
                    // Transport failures arrive as onError, so subscribers need an error handler.
                    subscriber.onError(t);
                    MaraLogger.e(t);
                }
            });
        });
    }


    /**
     * 获取cache目录
     * return  File
     */
    public File ensureCachePath() {
        // getAbsolutePath drops the trailing slash of CACHE_FOLDER_PATH, so engineCachePath
        // becomes "<files>/nortarix/nativeRunJson" and callers add File.separator themselves.
        File directory = new File(mContext.getFilesDir().getAbsolutePath() + CACHE_FOLDER_PATH);
        // Stays true when the directory already exists. If mkdirs fails, engineCachePath keeps its
        // previous value, which may still be null.
        boolean isDirectoryCreated = true;
        if (!directory.exists()) {
            isDirectoryCreated = directory.mkdirs();
        }
        //防止 engineCachePath 不更新
        if (isDirectoryCreated) {
            engineCachePath = directory.getAbsolutePath();
        }
        return directory;
    }

    /**
     * @param file 日志文件
     */
    private void deleteFile(File file) {
        if (!file.delete()) {
            MaraLogger.e("run data, delete log file fail");
        } else {
            MaraLogger.e("run data, delete log file ok");
        }
    }


    /**
     * Written only by ensureCachePath, which each reader calls first so the path matches the
     * directory on disk.
     */
    public String engineCachePath;

    /**
     * 删除日志缓存
     *
     * @param file 缓存文件
     */
    private void deleteLog(File file) {
        //删除引擎日志文件
        if (nortaRixEngine != null) {
            ensureCachePath();
            int deleteLog = nortaRixEngine.maraDelTrackerLogFile(engineCachePath, SESSION_ID);
            MaraLogger.e("run data, delete engine log=" + deleteLog);
        }
        //删除其他日志
        deleteFile(file);
    }



    /**
     * @param file
     * @param uploadFinishedCallback
     * @DESCRIPTION
     * 上服务器文件
     */
    private void doUploadFile(File file, @NonNull ThrowingConsumer<Boolean> uploadFinishedCallback) {

        // This early return never runs uploadFinishedCallback, so the caller's delete steps are
        // skipped for this file. authenticationBean is dereferenced directly, so callers
        // null-check it first.
        if (file == null || TextUtils.isEmpty(authenticationBean.getDiagnosis_upload_url())) {
            return;
        }
        RequestBody androidId = RequestBody.create(MediaType.parse("text/plain"), generateUserId());
        RequestBody appId = RequestBody.create(MediaType.parse("text/plain"), mContext.getPackageName());
        byte[] buffer = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // For a local file, available() gives its remaining length, so the buffer holds the
            // whole file. An empty file yields a zero-length body.
            buffer = new byte[fis.available()];
            while (fis.read(buffer) > 0) {
                //读取文件内容到buffer
            }
        } catch (IOException e) {
            MaraLogger.e(e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    MaraLogger.e(e);
                }
            }
        }
        // The buffer is null only when opening the file or available() threw. In that case nothing
        // is sent and no callback runs.
        if (buffer == null) {
            return;
        }
        RequestBody data = RequestBody.create(MediaType.parse("application/octet-stream"), buffer);
        maraTrackerHttpUtil.createService()
                .uploadLog(authenticationBean.getDiagnosis_upload_url(),
                        authenticationBean.getUser_token(),
                        androidId,
                        appId,
                        data).enqueue(new Callback<ResponseBody>() {
            // A successful HTTP status is reported as true; an error status or a transport
            // failure reports false.
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Exceptions thrown by the callback are printed here so they cannot escape into
                // Retrofit's callback.
                try {
                    uploadFinishedCallback.accept(response.isSuccessful());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                try {
                    uploadFinishedCallback.accept(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MaraLogger.e(t);
            }
        });
    }

    private String generateUserId() {
        // The raw id is resolved once and cached, but the digest is recomputed on every call. A
        // missing MD5 algorithm yields an empty string.
        if (TextUtils.isEmpty(androidID)) {
            androidID = getDeviceIdentity(mContext);
        }
        String androidIdMd5 = "";
        try {
            androidIdMd5 = MD5.MD5_32bit(androidID);
        } catch (NoSuchAlgorithmException e) {
            MaraLogger.e(e);
        }
        return androidIdMd5;
    }

    /**
     * 用以上传记录
     *
     * @param jsonString 轨迹json
     */

    public void save(String jsonString) {
        // The just("") stream only moves this work onto an io thread. Nothing is returned to the
        // caller, and errors go to MaraLogger.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe((param) -> {
                    // The JSON is cached and uploaded only when the server asked for records,
                    // meaning need_upload_record equals NEED_UP. Otherwise it is dropped.
                    if (authenticationBean == null || authenticationBean.getNeed_upload_record() != NEED_UP) {
                        return;
                    }
                    //缓存 轨迹json
                    ensureCachePath();

                    File mTrackDir = new File(engineCachePath);
                    String mFileName = FEATURE_TAG_KEY_LEET + System.currentTimeMillis() + ".txt";
                    String trackDataFilePath = engineCachePath + File.separator + mFileName;
                    File trackDataFile = new File(trackDataFilePath);
                    try {
                        // Because \s already covers \r and \n, every whitespace character is
                        // removed, including spaces inside string values: { "a b": 1 } becomes
                        // {"ab":1}.
                        String trimmedJson = jsonString.replaceAll("\r|\n|\\s", "");
                        FileOutputStream fileOutputStream = new FileOutputStream(trackDataFile);
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                        bufferedOutputStream.write(trimmedJson.getBytes());
                        bufferedOutputStream.flush();
                        bufferedOutputStream.close();
                        //目录为空则返回
                        File[] files = mTrackDir.listFiles();
                        if (files == null || files.length == 0) {
                            return;
                        }
                        for (File file : files) {
                            //跳过不需要上传的文件
                            if (!file.getName().contains(FEATURE_TAG_KEY_LEET)) {
                                continue;
                            }
                            // Only a successful upload deletes the file; a failure leaves it for
                            // the next save.
                            doUploadFile(file, (code) -> {
                                if (code) {
                                    file.delete();
                                }
                            });
                        }
                    } catch (Exception e) {
                        MaraLogger.e(e);
                    }
                }, MaraLogger::e);
    }

    /**
     * 上传日志
     */
    public void uploadRunLog() {
        if (authenticationBean == null) {
            return;
        }
        if (TextUtils.isEmpty(authenticationBean.getDiagnosis_upload_url())) {
            return;
        }
        File dir = ensureCachePath();
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        for (final File file : files) {
            String fileName = file.getName();
            // Takes the text after the last dot, so "a.run.log" gives "log". A name with no dot
            // yields the whole name, so a file named exactly "log" also matches, while the tagged
            // .txt files from save are skipped.
            String fileExt = fileName.substring(fileName.lastIndexOf('.') + 1);
            if (!LOG_EXT.equals(fileExt)) {
                continue;
            }
            // A null means compression failed, and the original is left in place for a later call.
            File mTmpFile = GZIPUtil.compress(file);
            if (mTmpFile == null) {
                continue;
            }
            // The callback ignores the success flag, so the original log, the engine's session
            // logs and the compressed copy are removed even after a failed upload.
            doUploadFile(mTmpFile, (code) -> {
                deleteLog(file);
                deleteFile(mTmpFile);
            });
            MaraLogger.i("uploadRunLog Name: " + mTmpFile.getName());
        }
    }

    public String getDeviceIdentity(Context context) {
        String result = "";
        try {
            result = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            MaraLogger.e("not able to get device ID, fallback to generate");
        }

        // The fallback id is generated once and persisted with an asynchronous apply, so later
        // calls return the same "android-device-" value. ANDROID_ID is read from the passed
        // context, but the preferences come from mContext.
        if (TextUtils.isEmpty(result) && mContext != null) {
            SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            result = pref.getString(PREF_KEY_DEVICE_ID, "");
            if (TextUtils.isEmpty(result)) {
                result = ANONYMOUS_DEVICE_ID + System.currentTimeMillis();
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(PREF_KEY_DEVICE_ID, result).apply();
            }
        }
        return result;
    }


    public String getMetadataApplicationId() {
        String metaDataApplicationId = "";
        try {
            ApplicationInfo applicationInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            if (bundle != null) {
                // Bundle.getString returns null when the key is absent, so this method can return
                // null as well as an empty string.
                metaDataApplicationId = bundle.getString(NORTARIX_KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            MaraLogger.e("NortaRix key read fail");
        }
        return metaDataApplicationId;
    }

    /**
     * 获取认证结果
     *
     * @param authResultBean
     */
    public void handleAuthResult(AuthResultBean authResultBean, @NonNull MaraAuthenticationCallBack callBack) {

        int result = authResultBean.getResultCode();
        String message = "";

        // Only codes 0 and 2 set authResult, and unknown codes leave the message empty. For
        // example, code 3 yields AUTH_OFFLINE_FAIL_STR but leaves authResult unchanged, so it
        // stays true if an earlier call succeeded.
        switch (result) {
            case AUTH_ONLINE_SUCCESS:
                authResult = true;
                message = AUTH_ONLINE_SUCCESS_STR;
                break;
            case AUTH_ONLINE_FAIL:
                message = AUTH_ONLINE_FAIL_STR;
                break;
            case AUTH_OFFLINE_SUCCESS:
                authResult = true;
                message = AUTH_OFFLINE_SUCCESS_STR;
                break;
            case AUTH_OFFLINE_FAIL:
                message = AUTH_OFFLINE_FAIL_STR;
                break;
            case AUTH_ERROR:
                message = AUTH_ERROR_STR;
                break;
            default:
                break;
        }

        MaraLogger.i("auth authResult:" + result + ", reason" + message);
        callBack.authResult(authResult, message, authResultBean.getThrowable());
    }

    public Observable<AuthResultBean> maraAuth() {
        // Observable.just takes a value that is already computed, so the blocking maraAuthGet runs
        // on the caller's thread as soon as maraAuth is called, and subscribeOn cannot move it.
        return Observable.just(maraAuthGet());
    }


    /**
     * 执行认证
     */
    private AuthResultBean maraAuthGet() {
        AuthResultBean authResultBean = new AuthResultBean();
        int authResult;
        try {
            String srcApplicationId = getMetadataApplicationId();
            // Refreshes engineCachePath, which the engine receives with each result evaluation
            // below.
            ensureCachePath();
            String packageId = mContext.getPackageName();
            String androidIdMd5 = MD5.MD5_32bit(androidID);
            // NullPointerException is not among the caught types, so an unassigned nortaRixEngine
            // propagates out through maraAuth.
            String requestURI = nortaRixEngine.maraGetAuthenticationURI(packageId, srcApplicationId, androidIdMd5);
            Response<AuthenticationBean> response = maraTrackerHttpUtil.createService().authentication(requestURI).execute();
            // Only status 200 with a body counts. Any other status leaves authenticationBean
            // unchanged and gives the engine null.
            if (response.code() == 200 && response.body() != null) {
                authenticationBean = response.body();
                if (authenticationBean != null) {
                    authResult = nortaRixEngine.maraGetAuthenticationResult(authenticationBean.getAuthentication_result(), engineCachePath);
                } else {
                    authResult = nortaRixEngine.maraGetAuthenticationResult(null, engineCachePath);
                }
            } else {
                authResult = nortaRixEngine.maraGetAuthenticationResult(null, engineCachePath);
            }
        } catch (SocketTimeoutException | UnknownHostException exception) {
            //服务器连接不上
            MaraLogger.e(exception);
            // An unreachable server still lets the engine evaluate null, so the code may be an
            // offline one. The exception is kept for handleAuthResult's callback.
            authResult = nortaRixEngine.maraGetAuthenticationResult(null, engineCachePath);
            authResultBean.setThrowable(exception);
        } catch (IOException | NoSuchAlgorithmException exception) {
            // Other I/O errors and a missing MD5 algorithm skip the engine entirely and report
            // AUTH_ERROR.
            authResult = AUTH_ERROR;
            authResultBean.setThrowable(exception);
            MaraLogger.e(exception);
        }
        authResultBean.setResultCode(authResult);
        return authResultBean;
    }

}
