package com.lorrevex.marathonappforandroid.api.service;

import com.lorrevex.marathonappforandroid.api.callback.ApiCallback;
import com.lorrevex.marathonappforandroid.model.Account;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * The logged-in user's profile requests of the older screens (Retrofit 1 makes it).
 */
public interface ApiService {

    /** Changes the fields named (e.g. nickname); answers the account as it is now. */
    @FormUrlEncoded
    @POST("/old/account/update")
    void updateUserInfo(@FieldMap Map<String, String> fields, ApiCallback<Account> callback);

    /** Unbinds a QQ, WeChat or Weibo account; key names its open id and name fields ("qq_open_id,qq"). */
    @FormUrlEncoded
    @POST("/old/user/unbind")
    void unbindAccount(@Field("key") String key, ApiCallback<Account> callback);
}
