/*
 * Builds the app's Retrofit services over OkHttp and handles account-level HTTP results. Every
 * client first stamps each request through addRequestHeaders. It then passes the request to the
 * shared authInterceptor, which on a 401 refreshes the token under a class lock and re-sends, and
 * on a 431 broadcasts an account event. createNoticeService and createService share the single
 * disk cache from cache(), while createService(String) builds a client without one. All services
 * convert JSON with the lazily built Gson from getGson, whose loose number deserializers turn
 * unparseable numbers into zero.
 */
package com.lorrevex.marathonappforandroid.network;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.AuthTokenBean;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.NetworkTypeUtil;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.SystemUtil;
import com.umeng.analytics.AnalyticsConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import logging.Logger;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class HttpUtils {

    /**
     * Action and extra key of the intent sent by sendAccountEvent; a receiver must filter on this
     * action and read the int event under BROADCAST_KEY_EVENT.
     */
    public static final String BROADCAST_FILTER = "broadcast_filter_account";
    public static final String BROADCAST_KEY_EVENT = "event";
    /**
     * Sent when a 401 arrives with no stored refresh token, or when the token refresh itself
     * errors.
     */
    public static final int EVENT_SHOULD_LOG_OFF = 1024;
    //登录后,token过期
    public static final int EVENT_LOGGING_IN_BECAME_INVALID = 2048;

    /**
     * Filled on the first getGson call and reused by every Retrofit built here.
     */
    public static Gson gson;

    /**
     * Only forwards to sendAccountEvent; the refresh observer calls this name.
     */
    public static void postAccountEvent(final int event) {
        sendAccountEvent(event);
    }

    /** The response cache over the app's cache directory; a second cache over the same directory breaks its writes. */
    public static Cache cache;

    /** The one response cache of the app's cache directory (a new one once that directory changes, as with a new application). */
    public static synchronized Cache cache() {
        java.io.File directory = NortaRixApplication.getAppContext().getCacheDir();
        if (cache == null || !cache.directory().equals(directory)) {
            // Capped at 10 * 1024 * 1024 = 10,485,760 bytes. Because the directories are compared,
            // a call with the same cache dir returns the existing instance instead of opening a
            // second one.
            cache = new Cache(directory, 10 * 1024 * 1024);
        }
        return cache;
    }

    /**
     * Same client settings as createService, but against the fixed base URL set in
     * createNoticeRetrofit.
     */
    public static ApiService createNoticeService() {
        return createNoticeRetrofit().create(ApiService.class);
    }

    /**
     * Each call builds a new client; all of them share the one response cache (cache()).
     */
    public static ApiService createService() {
        return createApiRetrofit().create(ApiService.class);
    }

    //构建公用Retrofit
    @NonNull
    public static Retrofit createNoticeRetrofit() {

        final Interceptor header = createUserAgentInterceptor();
        // Application interceptors run in the order added: the header interceptor stamps the
        // request first, authInterceptor then sends it and reacts to 401 or 431, and the logger
        // sees the stamped request. Stetho is a network interceptor, so it sees each request
        // actually sent, a retry included.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .cache(cache())
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)  //重试连接失败的可能性
                .addInterceptor(header)
                .addInterceptor(authInterceptor)
                .addInterceptor(new HttpLoggingInterceptor()
                                        .setLevel(NortaRixCommon.DEMO ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE)
                )
                .addNetworkInterceptor(new StethoInterceptor()) //添加Stetho拦截器，用于调试
                .build();

        return new Retrofit.Builder()
                .baseUrl("https://public-res.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * Sent through the application context, so it can be called from OkHttp's threads without an
     * Activity.
     */
    public static void sendAccountEvent(final int event) {
        Intent intent = new Intent().setAction(BROADCAST_FILTER)
                                    .putExtra(BROADCAST_KEY_EVENT, event);
        NortaRixApplication.getAppContext().sendBroadcast(intent);
    }

    public static Gson getGson() {
        if (gson == null) {
            // Both boxed and primitive types are registered because Gson picks adapters by exact
            // type. With them, a long field holding "abc" reads as 0 instead of failing the whole
            // response.
            gson = new GsonBuilder().registerTypeAdapter(Long.class, new LooseJsonLongDeserializer())
                                    .registerTypeAdapter(long.class, new LooseJsonLongDeserializer())
                                    .registerTypeAdapter(Double.class, new LooseJsonDoubleDeserializer())
                                    .registerTypeAdapter(double.class, new LooseJsonDoubleDeserializer())
                                    .create();
        }

        return gson;
    }

    /**
     * 构建业务Retrofit
     */
    @NonNull
    public static Retrofit createApiRetrofit() {

        final Interceptor header = createUserAgentInterceptor();
        OkHttpClient client = new OkHttpClient().newBuilder()
                .cache(cache())
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)  //重试连接失败的可能性
                .addInterceptor(header)
                .addInterceptor(authInterceptor)
                .addInterceptor(new HttpLoggingInterceptor()
                                        .setLevel(NortaRixCommon.DEMO ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE)
                )
                .addNetworkInterceptor(new StethoInterceptor()) //添加Stetho拦截器，用于调试
                .build();

        // The base URL is read from ConstantsValueUrl on each call, so a changed API address
        // applies only to services created afterwards.
        return new Retrofit.Builder()
                .baseUrl(ConstantsValueUrl.getBaseUrlApi())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * 创建根据url请求数据
     */
    @NonNull
    public static Retrofit createRetrofitForUrl(String baseUrl) {

        final Interceptor header = createUserAgentInterceptor();
        // Unlike the two builders above, this client has no response cache.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)  //重试连接失败的可能性
                .addInterceptor(header)
                .addInterceptor(authInterceptor)
                .addInterceptor(new HttpLoggingInterceptor()
                                        .setLevel(NortaRixCommon.DEMO ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE)
                )
                .addNetworkInterceptor(new StethoInterceptor()) //添加Stetho拦截器，用于调试
                .build();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * Builds a fresh client and Retrofit on every call; Retrofit rejects a base URL whose path
     * does not end in "/".
     */
    public static ApiService createService(String baseUrl) {
        return createRetrofitForUrl(baseUrl).create(ApiService.class);
    }

    @NonNull
    public static Interceptor createUserAgentInterceptor() {
        // Returns a new lambda on each call; the lambda only delegates to addRequestHeaders.
        return chain -> addRequestHeaders(chain);
    }

    /**
     * header() replaces any header of the same name, so a User-Agent or token set by the caller is
     * overwritten. The token is read from AccountUtils at send time. City falls back to an empty
     * string when CITY_AD_CODE was never stored, and Timestamp is the send time in milliseconds.
     */
    public static Response addRequestHeaders(Interceptor.Chain chain) throws IOException {
        if (chain.request() == null) return null;

        Request originRequest = chain.request();
        //添加请求头
        Request requestWithUserAgent = originRequest.newBuilder()
                .header("User-Agent", userAgentJson())
                .header(NortaRixCommon.AUTHORIZATIONNAME, AccountUtils.getInstance().getUserToken())
                .header("Timestamp", String.valueOf(System.currentTimeMillis()))
                .header("Network", NetworkTypeUtil.getNetworkType())
                .header("City", SpUtil.getInstance().getString("CITY_AD_CODE", ""))
                .build();

        return chain.proceed(requestWithUserAgent);
    }

    @NonNull
    public static final Interceptor authInterceptor = chain -> {
        return handleAuthResponse(chain);
    };

    /**
     * Set before the class lock is taken and cleared by the thread that did the refresh. A thread
     * that waited on the lock meanwhile finds it cleared and only re-sends with the token just
     * stored.
     */
    public static boolean refreshing;

    /**
     * Sends the request first, then looks at the status. On a 401 with a refresh token it
     * refreshes and re-sends; a 401 without one triggers log-off and returns as is. A 401 of the
     * token call itself returns as is. A 431
     * broadcasts that the login became invalid and returns the response unchanged.
     */
    public static Response handleAuthResponse(Interceptor.Chain chain) throws IOException {
        if (chain.request() == null) return null;
        Request request = chain.request();
        // The request is sent before any check, so the status below belongs to the real response.
        Response response = chain.proceed(request);
        AccountUtils util = AccountUtils.getInstance();
        switch (response.code()) {
            case 401:
                // TextUtils.isEmpty treats a null refresh token the same as an empty one.
                if (TextUtils.isEmpty(util.getRefreshToken())) {
                    sendAccountEvent(EVENT_SHOULD_LOG_OFF);
                } else if (!request.url().encodedPath().endsWith("/v1/oauth2/access_token")) {
                    refreshing = true;
                    // The lock on HttpUtils.class is shared by all clients, so only one thread at
                    // a time can run the refresh block, whichever client it came from.
                    synchronized (HttpUtils.class) {
                        if (refreshing) {
                            // onNext stores the new tokens through saveAccount; onError broadcasts
                            // log-off. The refresh goes through createService, so it also passes
                            // through this interceptor, which returns its 401 as is.
                            createService().refreshToken("refresh_token", NortaRixCommon.AUTH_CLIENT_ID, NortaRixCommon.AUTH_CLIENT_KEY, AccountUtils.getInstance().getRefreshToken())
                                          .subscribe(new Observer<AuthTokenBean>() {
                                              @Override
                                              public void onSubscribe(Disposable d) {

                                              }

                                              @Override
                                              public void onNext(AuthTokenBean authTokenBean) {
                                                  AccountUtils.getInstance().saveAccount(authTokenBean);
                                              }

                                              @Override
                                              public void onError(Throwable e) {
                                                  HttpUtils.postAccountEvent(EVENT_SHOULD_LOG_OFF);
                                              }

                                              @Override
                                              public void onComplete() {

                                              }
                                          });
                            // With RxJava2CallAdapterFactory.create() the call runs synchronously
                            // on the subscribing thread. So by this point the new token is saved,
                            // or log-off has been broadcast, before the request is rebuilt below.
                            refreshing = false;
                        }

                        //重新设置新的token
                        request = request.newBuilder()
                                         .removeHeader(NortaRixCommon.AUTHORIZATIONNAME)
                                         .header(NortaRixCommon.AUTHORIZATIONNAME, AccountUtils.getInstance().getUserToken())
                                         .build();
                        //用最新的request请求处理获取刷新后的新数据
                        response.close();
                        // The retry continues from this interceptor's place in the chain, so the
                        // header interceptor does not run again: only the token changes, and
                        // Timestamp and the other headers keep their first values. If the refresh
                        // failed, the re-send still uses whatever token AccountUtils holds.
                        return chain.proceed(request);
                    }
                }
                // Reached when there was no refresh token or the token call itself got the 401; the
                // original 401 is returned.
                break;
            case 431:
                // The 431 response still goes back to the caller; the broadcast is the only extra
                // effect.
                sendAccountEvent(EVENT_LOGGING_IN_BECAME_INVALID);
                break;
        }
        return response;
    }

    /**
     * The JSON text becomes the User-Agent header value. If a put throws, the error is logged and
     * the object is returned with only the fields put before it.
     */
    public static String userAgentJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "Android");
            jsonObject.put("appID", NortaRixApplication.getAppContext()
                                                      .getPackageName());
            jsonObject.put("app-version", SystemUtil.getAppVersionName(NortaRixApplication.getAppContext()));
            jsonObject.put("app-version-code", SystemUtil.getAppVersionCode(NortaRixApplication.getAppContext()));
            jsonObject.put("app-version-build", "4.7.73");
            jsonObject.put("unique", SystemUtil.getPhoneUniquenessString(NortaRixApplication.getAppContext()));
            jsonObject.put("idfa", SystemUtil.getIMEI());
            jsonObject.put("device-model", Build.MODEL);
            jsonObject.put("os-version", "android" + Build.VERSION.SDK_INT);
            jsonObject.put("os-version-code", Build.VERSION.SDK_INT);
            jsonObject.put("channel", AnalyticsConfig.getChannel(NortaRixApplication.getAppContext()));
            // Written as width*height; for example, a 1080 by 2340 screen gives "1080*2340".
            jsonObject.put("resolution", ScreenUtil.getScreenWidth() + "*" + ScreenUtil.getScreenHeight());
            jsonObject.put("company", "examplecorp");
            jsonObject.put("emui_version", NortaRixApplication.getEmuiVersion());
        } catch (final JSONException e) {
            Logger.logError("http e:", e);
        }
        return jsonObject.toString();
    }


    /**
     * for live show
     */
    public static String userAgentJson(String liveShowKey) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "Android");
            jsonObject.put("appID", NortaRixApplication.getAppContext()
                                                      .getPackageName());
            jsonObject.put("app-version", SystemUtil.getAppVersionName(NortaRixApplication.getAppContext()));
            jsonObject.put("app-version-code", SystemUtil.getAppVersionCode(NortaRixApplication.getAppContext()));
            jsonObject.put("app-version-build", "4.7.73");
            jsonObject.put("unique", SystemUtil.getPhoneUniquenessString(NortaRixApplication.getAppContext()));
            jsonObject.put("idfa", SystemUtil.getIMEI());
            jsonObject.put("device-model", Build.MODEL);
            jsonObject.put("os-version", "android" + Build.VERSION.SDK_INT);
            jsonObject.put("os-version-code", Build.VERSION.SDK_INT);
            jsonObject.put("channel", AnalyticsConfig.getChannel(NortaRixApplication.getAppContext()));
            jsonObject.put("resolution", ScreenUtil.getScreenWidth() + "*" + ScreenUtil.getScreenHeight());
            jsonObject.put("company", "examplecorp");
            jsonObject.put("emui_version", NortaRixApplication.getEmuiVersion());
            jsonObject.put("X-NORTARIX-LIVESHOW-KEY", liveShowKey);
        } catch (final JSONException e) {
            Logger.logError("http e:", e);
        }
        return jsonObject.toString();
    }

}
