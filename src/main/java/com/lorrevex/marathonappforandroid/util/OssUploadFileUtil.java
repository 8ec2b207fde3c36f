package com.lorrevex.marathonappforandroid.util;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.h5.UploadFileH5Bean;
import com.lorrevex.marathonappforandroid.bean.oss.OssSignatureBean;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;

import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Uploads a file: the server first says where (v1/oss/signature). Open 1 puts the file into the
 * Aliyun OSS bucket with the temporary credentials given; otherwise the body goes to the app's
 * own server (v2/oss/upload). The listener hears the start on the caller's thread, the result on
 * a background thread.
 */
public class OssUploadFileUtil {

    public interface FileUploadCallbackListener {
        void uploadFileStart();

        void uploadFileFailed(String message, int code);

        void uploadFileSuccess(String url);
    }

    public static final int CODE_SIGNATURE_FAILED = 1;
    public static final int CODE_UPLOAD_FAILED = 2;

    /**
     * @param scope       the owner of the file ("user", "match", "app"...)
     * @param tag         the folder ("pic", "application", "ground"...)
     * @param fileType    the file extension
     * @param serverOnly  true skips the signature and uploads to the app's server
     */
    public static void requestUploadFileWithPath(String path, String scope, String tag, String md5, String fileType,
                                                 RequestBody requestBody, boolean serverOnly,
                                                 FileUploadCallbackListener listener) {
        listener.uploadFileStart();
        Schedulers.io().scheduleDirect(() -> {
            OssSignatureBean signature = null;
            if (!serverOnly) {
                try {
                    signature = HttpUtils.createService().getOssSignature(scope, tag, md5, fileType).blockingFirst();
                } catch (Exception e) {
                    listener.uploadFileFailed(ErrorUtils.parseErrorMessage(e), CODE_SIGNATURE_FAILED);
                    return;
                }
            }
            if (null != signature && OssSignatureBean.USE_ALIYUN_OSS_UPLOAD == signature.getOpen()) {
                uploadToOss(path, signature, listener);
            } else {
                uploadToServer(scope, tag, fileType, requestBody, listener);
            }
        });
    }

    private static void uploadToOss(String path, OssSignatureBean signature, FileUploadCallbackListener listener) {
        try {
            OssSignatureBean.CredentialsBean credentials = signature.getCredentials();
            OSS oss = new OSSClient(NortaRixApplication.getAppContext(), signature.getEndpoint(),
                    new OSSStsTokenCredentialProvider(credentials.getAccessKeyId(), credentials.getAccessKeySecret(),
                            credentials.getSecurityToken()));
            oss.putObject(new PutObjectRequest(signature.getBucket(), signature.getResource(), path));
            listener.uploadFileSuccess(signature.getDomain() + "/" + signature.getResource());
        } catch (Exception e) {
            listener.uploadFileFailed(TextUtils.isEmpty(e.getMessage()) ? "上传失败" : e.getMessage(), CODE_UPLOAD_FAILED);
        }
    }

    private static void uploadToServer(String scope, String tag, String fileType, RequestBody requestBody,
                                       FileUploadCallbackListener listener) {
        try {
            UploadFileH5Bean result = HttpUtils.createService().uploadfile(scope, tag, fileType, requestBody).blockingFirst();
            if (null == result || TextUtils.isEmpty(result.getUrl())) {
                listener.uploadFileFailed("上传失败", CODE_UPLOAD_FAILED);
            } else {
                listener.uploadFileSuccess(result.getUrl());
            }
        } catch (Exception e) {
            listener.uploadFileFailed(ErrorUtils.parseErrorMessage(e), CODE_UPLOAD_FAILED);
        }
    }
}
