package com.lorrevex.marathonappforandroid.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorrevex.marathonappforandroid.bean.ErrorData;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import android.util.Log;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Turns a failed request into a message for the user. An HTTP error carries a JSON body that is
 * read as ErrorData.ErrorBean (code, message, conductor_name, conductor_pic).
 */
public class ErrorUtils {

    /**
     * Reads the error body of an HTTP error. Returns null for other errors or an unreadable body.
     * The body can be read only once, so callers that need both the bean and the message pass the
     * bean to parseErrorMessage(Throwable, ErrorBean).
     */
    public static ErrorData.ErrorBean parseErrorInfo(Throwable e) {
        if (!(e instanceof HttpException)) {
            return null;
        }
        try {
            retrofit2.Response<?> response = ((HttpException) e).response();
            ResponseBody body = null == response ? null : response.errorBody();
            if (null == body) {
                return null;
            }
            return new Gson().fromJson(body.string(), ErrorData.ErrorBean.class);
        } catch (Exception ex) {
            Log.w("ErrorUtils", "parse error body", ex);
        }
        return null;
    }

    public static String parseErrorMessage(Throwable e) {
        return parseErrorMessage(e, parseErrorInfo(e));
    }

    public static String parseErrorMessage(Throwable e, ErrorData.ErrorBean errorBean) {
        if (null != errorBean && !TextUtils.isEmpty(errorBean.getMessage())) {
            return errorBean.getMessage();
        }
        if (e instanceof HttpException) {
            return "请求失败(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        return "请求失败，请稍后重试";
    }
}
