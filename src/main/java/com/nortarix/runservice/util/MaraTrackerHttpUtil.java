/*
 * Lazily created singleton that builds ApiService proxies. Each createService call builds a new
 * OkHttpClient with 15 s connect and read timeouts, a 60 s write timeout and connection retry. It
 * can add an interceptor that reports HTTP 401 to a callback and one that sets a fixed header on
 * every request, then wraps the client in a Retrofit that uses Gson. Services built by separate
 * calls therefore do not share a client.
 */
package com.nortarix.runservice.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import function.AccessInvalidCallback;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * API HTTP请求单例
 */
public class MaraTrackerHttpUtil {

    // 网络请求默认参数
    private static final int HTTP_CODE_ACCESS_INVALID = 401;
    private static final String MARA_BASE_URL = "https://api.cloud.example";
    private static final int CONNECT_TIMEOUT = 15;
    private static final int READ_TIMEOUT = 15;
    private static final int WRITE_TIMEOUT = 60;

    private static MaraTrackerHttpUtil singleton;

    // 单例模式
    private MaraTrackerHttpUtil() {
    }

    // 获取对象接口
    public static MaraTrackerHttpUtil getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from creating two instances.
        if (singleton == null) {
            synchronized (MaraTrackerHttpUtil.class) {
                if (singleton == null) {
                    singleton = new MaraTrackerHttpUtil();
                }
            }
        }
        return singleton;
    }

    @NonNull
    private Retrofit getRetrofit(String headerName, String headerValue, @Nullable AccessInvalidCallback<Void> callback) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)            // 允许的读取时间
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)      // 允许的连接时间
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)          // 允许的写入时间
                .retryOnConnectionFailure(true);                   // 设置断线重连

        // Added first, this interceptor wraps the header one, so the 401 check sees the response
        // to the request that carried the header.
        if (callback != null) {
            builder.addInterceptor(getTokenValidationInterceptor(callback));
        }

        // Both values must be non-empty; createService() passes "" so no header is set.
        if (!TextUtils.isEmpty(headerName) && !TextUtils.isEmpty(headerValue)) {
            builder.addInterceptor(getUserAgentInterceptor(headerName, headerValue));
        }

        return new Retrofit.Builder()
                .baseUrl(MARA_BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @NonNull
    private static Interceptor getTokenValidationInterceptor(@Nullable AccessInvalidCallback<Void> callback) {
        return chain -> {
            Response response;
            if (chain.request() != null) {
                response = chain.proceed(chain.request());
            } else {
                return null;
            }
            // The callback runs only as a side effect. Its exceptions are printed and swallowed,
            // and the 401 response still reaches the caller.
            if (response.code() == HTTP_CODE_ACCESS_INVALID && callback != null) {
                try {
                    callback.accept(null);                  // 服务器返回401时通知回调
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return response;
        };
    }

    @NonNull
    private static Interceptor getUserAgentInterceptor(String headerName, String headerValue) {
        return chain -> {
            if (chain.request() != null) {
                // header() replaces any value already set under that name rather than adding a
                // second one.
                return chain.proceed(chain.request().newBuilder()
                        .header(headerName, headerValue)            // 设置请求头
                        .build());
            }
            return null;
        };
    }

    /**
     * 配置默认的okHttp参数
     */
    public ApiService createService() {
        return getRetrofit("", "", null).create(ApiService.class);
    }

    public ApiService createService(String headerName, String headerValue, @Nullable AccessInvalidCallback<Void> callback) {
        return getRetrofit(headerName, headerValue, callback).create(ApiService.class);
    }
}
